package cz.belbedor.cmdcontroller;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class JsonMC1_10 {
    /**
     * This method sends the player a JSON message of the command block that teleports him there.
     */
    public static void tpMessage(Player player, Location loc, String command) {
        String coords = loc.getBlockX() + " " + loc.getBlockY() + " " + loc.getBlockZ();
        // Backslashes are doubled before quotes are escaped, or each added backslash would be
        // doubled again: say "hi" becomes say \"hi\".
        String text = BukkitUtils.colorizer("&b[&aCMDC&b] &aCommand block at " + coords + ": &r")
                + command.replace("\\", "\\\\").replace("\"", "\\\"");
        String json = "{\"text\":\"" + text + "\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/tp " + coords + "\"}}";
        Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), "tellraw " + player.getName() + " " + json);
    }
}
