// Stand-in for Bukkit's Location.
package org.bukkit;

import lombok.Value;

/**
 * This holds only block coordinates, unlike Bukkit's, which also keeps a world and doubles.
 */
@Value
public class Location {
    int blockX, blockY, blockZ;
}
