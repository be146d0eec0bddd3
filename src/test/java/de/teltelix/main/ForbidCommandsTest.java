/*
 * Tests the ForbidCommands plug-in end to end. Each test loads the plug-in into a StandInServer
 * over a temporary plugins folder, types commands as players or as the console, and compares what
 * is printed and what lands in config.yml. Player messages go to standard output, which the tests
 * capture and read back through type, while saved parses the Forbiddencommands key from the config
 * file. Before each test the static forbidden list in ForbidCommand is emptied and a fresh server
 * is started, because that list outlives the plug-in instance. Admin is the only operator, so
 * Admin passes permission checks and Steve does not.
 */
package de.teltelix.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class ForbidCommandsTest {

    /**
     * What Steve sees when a forbidden command is cancelled before the server runs it.
     */
    private static final String BLOCKED = "to Steve: " + Main.prefix + "§4This Command is Disabled\n";
    /**
     * The server's reply when a command reaches it but is not registered, so this output means the
     * block let the command through.
     */
    private static final String PASSED = "to Steve: Unknown command\n";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    @TempDir
    File plugins;
    File config;
    StandInServer server;

    @BeforeEach
    void start() throws Exception {
        System.setOut(new PrintStream(out, true, UTF_8));
        config = new File(plugins, "ForbidCommands/config.yml");
        ForbidCommand.forbiddencommands.clear();
        server = new StandInServer(plugins, List.of("Admin"));
    }

    /**
     * Clears earlier output first so the result holds only the lines this one input produced.
     */
    private String type(String name, String text) throws Exception {
        out.reset();
        server.type(name, text);
        return out.toString(UTF_8);
    }

    private Object saved() throws Exception {
        return new Yaml().<Map<?, ?>>load(Files.readString(config.toPath())).get("Forbiddencommands");
    }

    @Test
    void enableLoadsTheSavedList() throws Exception {
        config.getParentFile().mkdirs();
        // The file is written before the server is rebuilt, since the server built in start had
        // already enabled the plug-in without it.
        Files.writeString(config.toPath(), "Forbiddencommands: [/give]");
        server = new StandInServer(plugins, List.of("Admin"));
        assertEquals(BLOCKED, type("Steve", "/give"));
    }

    @Test
    void forbidSavesAndBlocksAtOnce() throws Exception {
        assertTrue(type("Admin", "/forbidcommand /give").startsWith("to Admin: " + Main.prefix + "The command §c/give §6is blocked now\n"));
        assertEquals(List.of("/give"), saved());
        assertEquals(BLOCKED, type("Steve", "/give"));
    }

    @Test
    void showListsTheEntriesAsStored() throws Exception {
        type("Admin", "/forbidcommand /give");
        type("Admin", "/forbidcommand /Minecraft:Give");
        String header = "to Admin: §a-----------------" + Main.prefix + "List-----------------\n";
        assertEquals(header + "to Admin: §3/give\nto Admin: §3/Minecraft:Give\n" + header, type("Admin", "/showforbiddencommands"));
    }

    @Test
    void allowRemovesOneExactEntryAndUnblocksAtOnce() throws Exception {
        type("Admin", "/forbidcommand /give");
        type("Admin", "/forbidcommand /Give");
        type("Admin", "/forbidcommand /give");
        assertTrue(type("Admin", "/allowcommand /give").startsWith("to Admin: " + Main.prefix + "The command §c/give §6is allowed now\n"));
        // The first of the two /give entries is removed: [/give, /Give, /give] becomes [/Give,
        // /give].
        assertEquals(List.of("/Give", "/give"), saved());
        type("Admin", "/allowcommand /give");
        // Only /Give is left, and it still blocks /give because matching ignores case.
        assertEquals(BLOCKED, type("Steve", "/give"));
        type("Admin", "/allowcommand /Give");
        assertEquals(List.of(), saved());
        assertEquals(PASSED, type("Steve", "/give"));
    }

    @Test
    void blockCancelsOnlyForPlayersWithoutFree() throws Exception {
        type("Admin", "/forbidcommand /give");
        assertEquals(BLOCKED, type("Steve", "/give Steve 1"));
        assertEquals("to Admin: Unknown command\n", type("Admin", "/give Steve 1"));
    }

    @Test
    void labelMatchIgnoresCaseAndNamespaceButNeedsTheWholeLabelAndASlash() throws Exception {
        type("Admin", "/forbidcommand /give");
        type("Admin", "/forbidcommand tp");
        assertEquals(BLOCKED, type("Steve", "/Minecraft:GIVE Steve"));
        assertEquals(PASSED, type("Steve", "/giveall"));
        // The entry saved as tp, without a slash, does not match the typed /tp.
        assertEquals(PASSED, type("Steve", "/tp"));
    }

    @Test
    void commandsAnswerNonOperatorsWrongCountsAndNotTheConsole() throws Exception {
        String[][] cases = {
            {"/forbidcommand /give", "/forbidcommand", "Please use /forbidcommand [/command]"},
            {"/showforbiddencommands", "/showforbiddencommands x", "Please use /showforbiddencommands"},
            {"/allowcommand /give", "/allowcommand /give /tp", "Please use /allowcommand [/command]"}};
        for (String[] c : cases) {
            assertEquals("to Steve: " + Main.prefix + "§4You dont have the permission to execute this command!\n", type("Steve", c[0]));
            assertEquals("to Admin: " + Main.prefix + c[2] + "\n", type("Admin", c[1]));
            assertEquals("", type("console", c[0]));
        }
        // None of these rejected calls saved anything, so the config file was never written.
        assertFalse(config.exists());
    }
}
