// Stands in for a Bukkit server, which no registry here serves: loads the plug-in and runs what players type.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<String> operators;
    private final JavaPlugin plugin;

    public StandInServer(File pluginsFolder, List<String> operators) throws Exception {
        this.operators = operators;
        Map<String, Object> description;
        try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new PluginCommand());
        }
        Bukkit.pluginManager = new PluginManager();
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")), commands);
        plugin.onEnable();
    }

    public void type(String name, String text) throws Exception {
        CommandSender sender = Bukkit.getConsoleSender();
        if (!name.equals("console")) {
            // Player text without a leading slash is dropped, where Bukkit would treat it as chat.
            if (!text.startsWith("/")) {
                return;
            }
            sender = new Player(name, operators.contains(name));
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent((Player) sender, text);
            Bukkit.getPluginManager().callEvent(event);
            if (event.isCancelled()) {
                return;
            }
        }
        String[] words = text.replaceFirst("^/", "").split(" ");
        // The label is looked up exactly as typed, while Bukkit's command map lowercases it and
        // also accepts a plugin-name prefix.
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
            return;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("plugins"), List.of(args));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] parts = in.nextLine().split(" ", 2);
            if (parts.length == 2) {
                server.type(parts[0], parts[1]);
            }
        }
        server.plugin.onDisable();
    }
}
