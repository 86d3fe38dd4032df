// Stand-in for Bukkit's CommandSender: prints and keeps its messages; null permissions: all.
package org.bukkit.command;

import java.util.*;
import lombok.*;

@Getter
@RequiredArgsConstructor
public class CommandSender {
    private final String name;
    private final Collection<String> permissions;
    private final List<String> messages = new ArrayList<>();

    public boolean hasPermission(String permission) {
        return permissions == null || permissions.contains(permission);
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }
}
