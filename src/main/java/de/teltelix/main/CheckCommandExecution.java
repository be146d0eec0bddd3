/*
 * Cancels a player's command before it runs when its label matches an entry of the shared
 * forbidden list, unless the player has FC.free. Both the typed message and each entry go through
 * normalize, so case, surrounding spaces and a namespace prefix before a colon do not affect the
 * match.
 */
package de.teltelix.main;

import java.util.Locale;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CheckCommandExecution implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onCommandExecution(PlayerCommandPreprocessEvent ev) {
        String command = ev.getMessage();
        Player executor = ev.getPlayer();
        if(executor.hasPermission("FC.free")) {
            return;
        }
        if(isForbidden(command)) {
            ev.setCancelled(true);
            executor.sendMessage(Main.prefix+"§4This Command is Disabled");
        }
    }

    private static boolean isForbidden(String command) {
        String message = normalize(command);
        for (String entry : ForbidCommand.forbiddencommands) {
            if (entry == null) {
                continue;
            }
            String forbidden = normalize(entry);
            if (forbidden.isEmpty()) {
                continue;
            }
            // Matching is by whole label: the entry /give blocks /give and /give steve but not
            // /giveall, and since the event message starts with a slash, an entry stored without
            // one never matches.
            if (message.equals(forbidden) || message.startsWith(forbidden + " ")) {
                return true;
            }
        }
        return false;
    }

    private static String normalize(String command) {
        // For example, /Minecraft:Give Steve becomes /give steve: the part up to the colon is cut
        // from the label and the slash is kept.
        String normalized = command.trim().toLowerCase(Locale.ROOT);
        int space = normalized.indexOf(' ');
        String label = space < 0 ? normalized : normalized.substring(0, space);
        String rest = space < 0 ? "" : normalized.substring(space);
        int colon = label.indexOf(':');
        if (colon >= 0) {
            label = (label.startsWith("/") ? "/" : "") + label.substring(colon + 1);
        }
        return label + rest;
    }
}
