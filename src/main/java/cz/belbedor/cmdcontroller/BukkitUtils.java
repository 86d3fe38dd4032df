package cz.belbedor.cmdcontroller;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BukkitUtils {
    /**
     * This method turns & colour codes into Minecraft's.
     */
    public static String colorizer(String text) {
        // Only lowercase codes match, so "&A" stays as is, while "&aHi" becomes "§aHi".
        return text.replaceAll("&([0-9a-fk-or])", "\u00a7$1");
    }

    /**
     * This method checks if the sender is a player, else sends him the message if any.
     */
    public static boolean isPlayer(CommandSender sender, String message) {
        if(sender instanceof Player) {
            return true;
        }
        if(message != null) {
            sender.sendMessage(message);
        }
        return false;
    }

    /**
     * This method checks if the server is on 1.10.
     */
    public static boolean isMC110() {
        // The \D after the minor number keeps "1.100" from matching; "1.10.2-R0.1" matches, but a
        // bare "1.10" does not.
        return Bukkit.getServer().getBukkitVersion().matches("1\\.10\\D.*");
    }

    /**
     * This method checks if the server is on 1.11.
     */
    public static boolean isMC111() {
        return Bukkit.getServer().getBukkitVersion().matches("1\\.11\\D.*");
    }
}
