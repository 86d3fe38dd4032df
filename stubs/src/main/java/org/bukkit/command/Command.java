// Stand-in for Bukkit's Command.
package org.bukkit.command;

import lombok.Value;

@Value
public class Command {
    String name;
}
