// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import lombok.*;
import org.bukkit.*;
import org.bukkit.command.*;

public class JavaPlugin {
    /**
     * Bukkit's JavaPlugin has no public setter for this. Here Server.load sets it.
     */
    @Getter @Setter
    private File dataFolder;

    public Server getServer() {
        return Bukkit.getServer();
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
