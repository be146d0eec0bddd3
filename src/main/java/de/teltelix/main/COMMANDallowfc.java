/*
 * Removes a command from the forbidden list when a player with FC.allow runs it with exactly one
 * argument. onCommand checks the sender, permission and argument count, then confirms to the
 * player. saveAllowedCommand then rereads the list from the config, drops the entry, writes and
 * saves the config, and swaps in the new list for the listener.
 */
package de.teltelix.main;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class COMMANDallowfc implements CommandExecutor {

    private static void saveAllowedCommand(String command) {
        System.out.println("Allowing Command " + command);
        FileConfiguration cfg = Main.getPlugin().getConfig();
        ArrayList<String> forbiddencommands =
                (ArrayList<String>) cfg.getStringList("Forbiddencommands");
        // The match is exact and case-sensitive, and only the first occurrence goes; an absent
        // entry leaves the list unchanged, but it is still saved.
        forbiddencommands.remove(command);
        cfg.set("Forbiddencommands", forbiddencommands);
        // keep the in-memory list used by the listener in sync
        ForbidCommand.forbiddencommands = forbiddencommands;
        System.out.println("Saved allowed Command");
        Main.getPlugin().saveConfig();
        System.out.println(forbiddencommands);
    }

    @Override
    public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {

        // Non-player senders get no reply.
        if (executor instanceof Player) {
            Player p = (Player) executor;
            if (p.hasPermission("FC.allow")) {
                if (args.length == 1) {
                    p.sendMessage(Main.prefix+"The command §c" + args[0] + " §6is allowed now");
                    saveAllowedCommand(args[0]);
                } else {
                    p.sendMessage(Main.prefix+"Please use /allowcommand [/command]");
                }
            } else {
                p.sendMessage(Main.prefix+"§4You dont have the permission to execute this command!");
            }
        }
        return true;
    }
}
