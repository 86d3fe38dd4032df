// Stand-in for Bukkit's BlockRedstoneEvent.
package org.bukkit.event.block;

import lombok.Value;
import org.bukkit.block.Block;

@Value
public class BlockRedstoneEvent {
    Block block;
    /**
     * There is no setNewCurrent here. Bukkit's new current is settable.
     */
    int oldCurrent, newCurrent;
}
