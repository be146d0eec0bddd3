/*
 * Adds a command to the forbidden list when a player with FC.forbid runs it with exactly one
 * argument, and holds that list in a static field that the listener reads. loadForbiddencommands
 * fills the field from the config at startup. saveForbiddenCommand rereads the config list,
 * appends the entry, stores and saves it, and leaves the field pointing at the updated list.
 */
package de.teltelix.main;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ForbidCommand implements CommandExecutor
{
    /**
     * Shared with the listener and the allow command, each of which assigns a new list here
     * instead of editing this one.
     */
    public static ArrayList<String> forbiddencommands = new ArrayList<>();

    public static void loadForbiddencommands() {
        FileConfiguration cfg = Main.getPlugin().getConfig();
        forbiddencommands = (ArrayList<String>) cfg.getStringList("Forbiddencommands");
    }

    private static void saveForbiddenCommand(String command) {
        System.out.println("Forbidding Command " + command);
        FileConfiguration cfg = Main.getPlugin().getConfig();
        forbiddencommands = (ArrayList<String>) cfg.getStringList("Forbiddencommands");
        // There is no duplicate check, so forbidding a command twice lists it twice, and allowing
        // it then takes two calls.
        forbiddencommands.add(command);
        cfg.set("Forbiddencommands", forbiddencommands);
        System.out.println("Saved forbidden Command");
        Main.getPlugin().saveConfig();
        System.out.println(forbiddencommands);
    }

    @Override
    public boolean onCommand(CommandSender executor, Command command, String label, String[] args)
    {

        if (executor instanceof Player)
        {
            Player p = (Player) executor;
            if (p.hasPermission("FC.forbid"))
            {
                if (args.length == 1)
                {
                    p.sendMessage(Main.prefix+"The command §c" + args[0] + " §6is blocked now");
                    saveForbiddenCommand(args[0]);
                } else {
                    p.sendMessage(Main.prefix+"Please use /forbidcommand [/command]");
                }
            } else {
                p.sendMessage(Main.prefix+"§4You dont have the permission to execute this command!");
            }
        }
        return true;
    }

}
