/*
 * These tests drive the plugin through console lines sent to the Server stub and check the
 * messages collected by the console and by each player. Each test first deletes the config file.
 * It then starts a 1.11.2 server with an admin who holds cmdc.admin and cmdc.console.exec, and a
 * guest with no permissions. A restart is simulated by building a new server over the same target
 * folder, so state kept in config.yml carries over.
 */
package cz.belbedor.cmdcontroller;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.junit.*;

public class MainTest {
    private final File config = new File("target/CmdController/config.yml");
    private Server server;
    private List<String> console, admin, guest;

    @Before
    public void startNew() {
        // Without this delete, a notifications toggle saved by one test would still be in the
        // config when the next test starts.
        config.delete();
        start("1.11.2-R0.1-SNAPSHOT");
    }

    private void start(String version) {
        server = new Server(version, new File("target"));
        server.load(getClass().getClassLoader());
        server.console("join admin cmdc.admin cmdc.console.exec");
        server.console("join guest");
        // These are the senders' live message lists, so they fill up as commands run. Each start()
        // builds new senders and must refetch them.
        console = server.getConsoleSender().getMessages();
        admin = server.getPlayers().get("admin").getMessages();
        guest = server.getPlayers().get("guest").getMessages();
    }

    @Test
    public void enableWritesDefaultConfig() throws Exception {
        assertEquals("notificationToAdmins: true\n", new String(Files.readAllBytes(config.toPath())));
    }

    @Test
    public void helpIsColouredForPlayersAndRawForConsole() {
        server.console("as admin cmdc help");
        server.console("cmdc");
        assertTrue(admin.get(0).startsWith("\u00a7b\u00a7m---"));
        assertTrue(console.get(0).startsWith("&b&m---"));
    }

    @Test
    public void execIsIssuedByConsole() {
        server.console("as admin cmdc exec say hi there");
        // The stub logs any command that no plugin owns as "issued server command". This exact
        // one-item list shows that say ran as the console and that nothing else reached it.
        assertEquals(Arrays.asList("CONSOLE issued server command: /say hi there"), console);
        assertTrue(admin.get(0).endsWith("executed by console."));
    }

    @Test
    public void helpExecAndNotifyNeedPermission() {
        server.console("as guest cmdc help");
        server.console("as guest cmdc exec say hi there");
        server.console("as guest cmdc notify");
        String refused = BukkitUtils.colorizer("&b[&aCMDC&b] &cYou don't have enough permissions to do this.");
        assertEquals(Collections.nCopies(3, refused), guest);
        server.console("power 1 2 3 say hi");
        // Power is sent after the refusals, so the only console line is the power notification,
        // dispatched once as tellraw for the admin.
        assertEquals(1, console.size());
    }

    @Test
    public void notifyOutlivesRestart() {
        server.console("as admin cmdc notify");
        assertTrue(admin.get(0).endsWith("Notifications were disabled."));
        // The new server reads config.yml from the same folder, so an empty console afterwards
        // shows the disabled state was saved.
        start("1.11.2-R0.1-SNAPSHOT");
        server.console("power 1 2 3 say hi");
        assertTrue(console.isEmpty());
    }

    @Test
    public void risingSignalAtCommandBlockTellsAdminsOnce() {
        // Each start() makes fresh senders, so the assert sees only the current version's output,
        // and the 1.10 and 1.11 paths must give identical JSON.
        for (String version : new String[] {"1.10.2-R0.1-SNAPSHOT", "1.11-R0.1-SNAPSHOT"}) {
            start(version);
            server.console("power 1 -2 3 say \"hi\"");
            // The command say "hi" becomes say \"hi\" inside the JSON string. The coordinates 1 -2
            // 3 appear both in the text and in the /tp click value.
            assertEquals(Arrays.asList("CONSOLE issued server command: /tellraw admin {\"text\":\"\u00a7b[\u00a7aCMDC\u00a7b] \u00a7aCommand block at 1 -2 3: "
                    + "\u00a7rsay \\\"hi\\\"\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/tp 1 -2 3\"}}"), console);
        }
        console.clear();
        // A current going from 15 to 15 is not a rising edge (power lines use 0 to 15), so no
        // notification is expected.
        server.getPluginManager().callEvent(new BlockRedstoneEvent(new Block(new Location(1, 2, 3), new CommandBlock("say hi")), 15, 15));
        assertTrue(console.isEmpty());
    }
}
