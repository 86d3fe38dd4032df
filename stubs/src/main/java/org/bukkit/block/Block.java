// Stand-in for Bukkit's Block.
package org.bukkit.block;

import lombok.Value;
import org.bukkit.Location;

@Value
public class Block {
    Location location;
    BlockState state;
}
