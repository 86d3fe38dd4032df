// Stand-in for Bukkit's CommandBlock.
package org.bukkit.block;

import lombok.Value;

@Value
public class CommandBlock implements BlockState {
    String command;
}
