/*
 * Runs the plugin through Server console lines joined by semicolons, with a fresh temporary server
 * folder for each test, and asserts on a player's printed state and messages. Player.toString
 * gives name, level, flight flags and the open menu with its filled slots, so one substring checks
 * several of these at once.
 */
package me.universe.xpfly;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

// Each test types console lines on the stand-in server.
public class XPflyTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;

	@Before
	public void start() throws Exception {
		// FlyingPlayers is static and outlives each Server, so names from an earlier test would
		// otherwise carry over.
		Main.FlyingPlayers.clear();
		// Each test gets an empty folder, so enabling Main again writes the default config there.
		server = new Server(new File("target/classes"), folder.getRoot());
	}
	// Checks the state and messages of the player that the last of the lines names.
	private void check(String expected, String lines) {
		Player player = null;
		// The result of the last line is the player checked; a last line naming no player leaves
		// it null, and building the assert message then throws.
		for (String line : lines.split(";")) player = server.run(line);
		// For Bob at level 5 with no menu open and one message, the text is Bob: level 5 [§cToo
		// little XP.].
		assertTrue(player + " " + player.messages, (player + " " + player.messages).contains(expected));
		// Any exception that Server.report caught fails the test even when the text matched.
		assertTrue(server.errors.isEmpty());
	}
	private static String menu(String name, int level) {
		// menu("Steve", 6) gives join Steve 6 xpfly.use;Steve /xpfly;Steve, which ends on a bare
		// name line, so a caller's appended " click 12" turns that line into Steve click 12.
		return "join " + name + " " + level + " xpfly.use;" + name + " /xpfly;" + name;
	}
	private File config() {
		return new File(folder.getRoot(), "plugins/XPfly/config.yml");
	}
	@Test
	public void startSavesTheDefaultConfig() {
		assertTrue(config().exists());
	}
	@Test
	public void xpflyNeedsPermission() {
		check("Steve: level 6, menu XPfly\n", menu("Steve", 6));
		check("Bob: level 9 [§cNo permission to use XPfly]", "join Bob 9;Bob /xpfly");
	}
	@Test
	public void greenWoolFliesAboveMinimalXP() {
		check("Steve: level 6, may fly, flying [§aYou fly.]", menu("Steve", 6) + " click 12");
		check("Bob: level 5 [§cToo little XP.]", menu("Bob", 5) + " click 12");
	}
	@Test
	public void redWoolStopsFlight() {
		check("Steve: level 6 [§aYou fly., §cYou stopped flying.]", menu("Steve", 6) + " click 12;Steve /xpfly;Steve click 14");
	}
	@Test
	public void panesAndBookStayInTheMenu() {
		// Server.run clears the slot of any click left uncancelled, so slot 0 still being listed
		// shows that the pane click was cancelled.
		check("\n  0: STAINED_GLASS_PANE:14 \" \" []\n", menu("Steve", 6) + " click 0;Steve click 4");
		// Wool placed in slot 3 of the open menu is then clicked, and the book in slot 4 must
		// still be listed afterwards.
		server.run("Steve").getOpenInventory().setItem(3, new ItemStack(Material.WOOL, 1));
		check("\n  4: BOOK_AND_QUILL:0 \"§bXP-fly\" [", "Steve click 3");
	}
	@Test
	public void chargesFlyersUntilMinimalXPOrLanding() {
		// Gone quits after clicking to fly, Alex lands after 60 seconds at level 14, and Steve,
		// starting at 9, is stopped at level 3 with Out of XP by the 90th second.
		check("Steve: level 3 [§aYou fly., §cOut of XP.]", menu("Gone", 20) + " click 12;" + menu("Alex", 20) + " click 12;" + menu("Steve", 9) + " click 12;quit Gone;wait 60;Alex land;wait 30;Steve");
		check("Alex: level 14 [§aYou fly., §cYou stopped flying.]", "Alex");
		// Quitting, landing and running out of XP must each leave no name behind.
		assertTrue(Main.FlyingPlayers.isEmpty());
	}
	@Test
	public void opflyFliesFreeWithBypass() {
		check("Admin: level 9, may fly, flying []", "join Admin 9 xpfly.bypass;Admin /opfly;wait 30;Admin");
		check("Bob: level 9 [§cNo permission!]", "join Bob 9 xpfly.use;Bob /opfly");
	}
	@Test
	public void settingsComeFromTheSavedConfig() throws Exception {
		// Only XP-to-fly, Minimal-XP and the Fly message are set, and start then builds a new
		// Server that enables Main against this file.
		Files.write(config().toPath(), "XP-to-fly: 2\nMinimal-XP: 1\nMessages:\n  Fly: '&eUp'\n".getBytes());
		start();
		check("Steve: level 0, may fly, flying [§eUp]", menu("Steve", 2) + " click 12;wait 30;Steve");
		check("secconds: §b2]", "Steve /xpfly");
	}
}
