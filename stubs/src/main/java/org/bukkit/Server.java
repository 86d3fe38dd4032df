// Stand-in for Bukkit's server, the host: loads the jars in plugins/, reads console lines.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import lombok.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

@Getter
@RequiredArgsConstructor
public class Server {
    private final String bukkitVersion;
    private final File folder;
    private final ConsoleCommandSender consoleSender = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, JavaPlugin> commands = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Server server = new Server(args[0], new File("plugins"));
        for (File jar : server.folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::console);
    }

    @SneakyThrows
    public void load(ClassLoader loader) {
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        plugin.setDataFolder(new File(folder, (String) description.get("name")));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, plugin);
        }
        plugin.onEnable();
    }

    /** Takes a console line, as the README tells. */
    public void console(String line) {
        String[] words = line.split(" ");
        if (words[0].equals("join")) {
            players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
        } else if (words[0].equals("as")) {
            dispatchCommand(players.get(words[1]), line.split(" ", 3)[2]);
        } else if (words[0].equals("power")) {
            Location location = new Location(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            pluginManager.callEvent(new BlockRedstoneEvent(new Block(location, new CommandBlock(line.split(" ", 5)[4])), 0, 15));
        } else {
            dispatchCommand(consoleSender, line);
        }
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        JavaPlugin plugin = commands.get(words[0]);
        // For an unknown command Bukkit returns false and tells the sender. This stub logs the
        // line to the console and returns true.
        if (plugin == null) {
            consoleSender.sendMessage(sender.getName() + " issued server command: /" + line);
            return true;
        }
        // Unlike Bukkit, no command permission from plugin.yml is tested before onCommand.
        return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }
}
