/*
 * Pings online admins when a command block first receives redstone power, if notifications are on.
 * Each rising power edge on a command block sends a per-version message built from the block's
 * location and stored command.
 */
package cz.belbedor.cmdcontroller;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CommandBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockRedstoneEvent;

public class Listeners implements Listener {
    /**
     * Read once when the listener is built, so Main must set its instance before constructing this
     * class, as onEnable does.
     */
    private Main plugin = Main.getInstance();


    @EventHandler
    public void redstoneChanges(BlockRedstoneEvent e) {
        Block block = e.getBlock();
        // Only the edge from unpowered (0) to powered fires. A change from 5 to 10, or a drop to
        // 0, sends nothing.
        if ((e.getOldCurrent() == 0) && (e.getNewCurrent() > 0) && block != null) {
            BlockState state = block.getState();
            if (state != null && state instanceof CommandBlock){
                CommandBlock cb = (CommandBlock) state;
                if(plugin.config.getBoolean("notificationToAdmins")) {
                    for (Player player : plugin.getServer().getOnlinePlayers()) {
                        if(player.hasPermission("cmdc.admin")) {
                            Location loc = block.getLocation();
                            // The two version checks are independent, so a player gets one message
                            // for each check that returns true.
                            if (BukkitUtils.isMC110())
                                JsonMC1_10.tpMessage(player, loc, cb.getCommand());
                            if (BukkitUtils.isMC111())
                                JsonMC1_11.tpMessage(player, loc, cb.getCommand());
                        }
                    }
                }
            }
        }
    }
}
