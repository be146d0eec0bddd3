/*
 * Starts the plugin: it stores the instance, loads the forbidden list, binds the three command
 * executors and registers the command listener.
 */
package de.teltelix.main;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Put at the front of the plugin's chat messages.
     */
    public static String prefix = "§8[§bForbidCommands§8] §6";
    private static Main plugin;
    @Override
    public void onEnable()
    {
        // This must come before loading, since loadForbiddencommands reaches the config through
        // getPlugin.
        plugin = this;
        ForbidCommand.loadForbiddencommands();
        Bukkit.getConsoleSender().sendMessage(prefix+"loading Plugin");
        getCommand("forbidcommand").setExecutor(new ForbidCommand());
        getCommand("showforbiddencommands").setExecutor(new COMMANDshowfc());
        getCommand("allowcommand").setExecutor(new COMMANDallowfc());

        //Registering Listeners:

        Bukkit.getPluginManager().registerEvents(new CheckCommandExecution(), this);

    }

    @Override
    public void onDisable()
    {

    }
    public static Main getPlugin() {
        return plugin;
    }

}
