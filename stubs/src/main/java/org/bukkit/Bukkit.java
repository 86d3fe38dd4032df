// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import lombok.*;
import org.bukkit.command.CommandSender;

public class Bukkit {
    /**
     * Bukkit's setServer throws once a server is set. This one just replaces it.
     */
    @Getter @Setter
    private static Server server;

    public static boolean dispatchCommand(CommandSender sender, String line) {
        return server.dispatchCommand(sender, line);
    }
}
