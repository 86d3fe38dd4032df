/*
 * Entry point of the plugin: it loads or creates config.yml, registers the redstone listener and
 * handles the cmdc command. The notificationToAdmins flag in the shared config is read by the
 * listener and toggled by the notify subcommand, which saves it back to config.yml. The exec
 * subcommand rebuilds the remaining arguments into one command line and dispatches it as the
 * console.
 */
package cz.belbedor.cmdcontroller;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public File configFile;
    public FileConfiguration config;
    /**
     * Set in onEnable and read by Listeners through getInstance. It stays null until the plugin is
     * enabled.
     */
    private static Main instance;

    public void onEnable() {
        // Must come before new Listeners(), whose field initializer reads getInstance.
        instance = this;
        loadConfig();
        getServer().getPluginManager().registerEvents(new Listeners(), this);
    }

    /**
     * This method is for Config loadup
     */
    private void loadConfig() {
        if(!getDataFolder().exists()) {
            getDataFolder().mkdir();
        }
        configFile = new File(getDataFolder(), "config.yml");
        // An empty file loads as an empty configuration, so the default below is always filled in
        // on first start.
        if(!configFile.exists()) {
            try {
                configFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        config = YamlConfiguration.loadConfiguration(configFile);
        // An existing value, true or false, is kept. Only a missing key becomes true.
        if(!config.contains("notificationToAdmins")) {
            config.set("notificationToAdmins", true);
        }

        // Saving here writes the default back, so a fresh config.yml ends up holding
        // notificationToAdmins: true.
        try {
            config.save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method execute all commands for this plugin.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if(cmd.getName().equalsIgnoreCase("cmdc")) {
            // With two or more arguments, only exec is accepted. Any other first word shows help
            // without a permission check.
            if(args.length >= 2) {
                if(args[0].equalsIgnoreCase("exec")) {
                    if(sender.hasPermission("cmdc.console.exec")) {
                        String command = "";
                        ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                        // Starts at index 1 to skip the word exec. For example, /cmdc exec say hi
                        // gives args [exec, say, hi] and builds "say hi".
                        for(int i = 1; i < args.length; i++) {
                            if(i > 1) {
                                command += " ";
                            }
                            command += args[i];
                        }
                        // Runs with the console's rights, so the sender needs only
                        // cmdc.console.exec to run any console command. The confirmation is sent
                        // regardless of the dispatch result.
                        Bukkit.dispatchCommand(console, command);
                        sender.sendMessage(BukkitUtils.colorizer("&b[&aCMDC&b] &aYour command was been executed by console."));
                    } else {
                        sender.sendMessage(BukkitUtils.colorizer("&b[&aCMDC&b] &cYou don't have enough permissions to do this."));
                    }
                } else {
                    getHelpMessage(sender);
                }
            } else if(args.length == 1) {
                if(args[0].equalsIgnoreCase("notify")) {
                    if(sender.hasPermission("cmdc.admin")) {
                        // toChange is the inverse of the stored flag, and a missing key reads as
                        // false, which would turn notifications on.
                        boolean toChange = true;
                        if(config.getBoolean("notificationToAdmins")) {
                            toChange = false;
                        }
                        // Saved right away, so the choice outlives a restart.
                        config.set("notificationToAdmins", toChange);
                        try {
                            config.save(configFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if(toChange) {
                            sender.sendMessage(BukkitUtils.colorizer("&b[&aCMDC&b] &aNotifications were enabled."));
                        } else {
                            sender.sendMessage(BukkitUtils.colorizer("&b[&aCMDC&b] &aNotifications were disabled."));
                        }
                    } else {
                        sender.sendMessage(BukkitUtils.colorizer("&b[&aCMDC&b] &cYou don't have enough permissions to do this."));
                    }
                }
                else if(args[0].equalsIgnoreCase("help")) {
                    if(sender.hasPermission("cmdc.admin")) {
                        getHelpMessage(sender);
                    } else {
                        sender.sendMessage(BukkitUtils.colorizer("&b[&aCMDC&b] &cYou don't have enough permissions to do this."));
                    }
                } else {
                    // An unknown single argument shows help even without cmdc.admin, unlike an
                    // explicit help.
                    getHelpMessage(sender);
                }
            } else {
                getHelpMessage(sender);
            }
            // Every cmdc path returns true, so the server never prints the command's usage text.
            return true;
        }
        // Reached only for commands of other names.
        return false;
    }

    /**
     * This method shows information in colors for players and without colors for console.
     */
    public void getHelpMessage(CommandSender sender) {
        StringBuilder builder = new StringBuilder();
        builder.append("&b&m----------------&r &aCmdController&r &b&m----------------\n");
        builder.append("&b/cmdc notify - &aEnables/Disables notifications.\n");
        builder.append("&b/cmdc exec <command> - &aExecutes command as console.\n");
        builder.append("&b/cmdc help - &aShows this menu.\n");

        String message = null;

        // Colour codes are translated only when isPlayer returns true. Otherwise the raw & codes
        // are sent unchanged.
        if(BukkitUtils.isPlayer(sender, null)) {
            message = BukkitUtils.colorizer(builder.toString());
        } else {
            message = builder.toString();
        }
        sender.sendMessage(message);
    }

    /**
     * This method is for getting instance of this class
     */
    public static Main getInstance() {
        return instance;
    }
}
