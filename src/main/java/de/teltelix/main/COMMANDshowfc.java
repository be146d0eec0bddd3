/*
 * Lists the forbidden commands to a player who holds FC.showforbid and gives no arguments. Entries
 * are read fresh from the plugin config, not from the listener's in-memory list, and sent one per
 * line between two identical header lines.
 */
package de.teltelix.main;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class COMMANDshowfc implements CommandExecutor {

    public static void showForbiddencommands(Player p) {
        FileConfiguration cfg = Main.getPlugin().getConfig();
        ArrayList<String> forbiddencommands =
                (ArrayList<String>) cfg.getStringList("Forbiddencommands");
        p.sendMessage("§a-----------------"+Main.prefix+"List-----------------");
        // An empty list still prints both header lines with nothing between them.
        for(String command : forbiddencommands) {
            p.sendMessage("§3" + command);
        }
        p.sendMessage("§a-----------------"+Main.prefix+"List-----------------");
    }

    @Override
    public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {

        // Console senders get no output; returning true keeps Bukkit from printing usage text.
        if(executor instanceof Player) {
            Player p = (Player) executor;
            if(p.hasPermission("FC.showforbid")) {
                if(args.length == 0) {
                    showForbiddencommands(p);
                } else {
                    p.sendMessage(Main.prefix+"Please use /showforbiddencommands");
                }
            } else {
                p.sendMessage(Main.prefix+"§4You dont have the permission to execute this command!");
            }
        }
        return true;
    }
}
