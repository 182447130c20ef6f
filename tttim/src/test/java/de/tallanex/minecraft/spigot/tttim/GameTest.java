/*
 * Checks the TTT plug-in's rules on a new server for each test. start clears MainTTT's static
 * lists and flags, starts a server with the given plug-ins and joins Alice, Bob and Carol. round
 * sets the flags of a running round without any countdown. Tests act through the server's helpers
 * and read the outcome from server.log, the players or the world.
 */
package de.tallanex.minecraft.spigot.tttim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.tallanex.minecraft.spigot.plugin.felix.GPLib.main.MainLib;
import de.tallanex.minecraft.spigot.tttim.inits.Ingame;
import de.tallanex.minecraft.spigot.tttim.main.EasyConfig;
import de.tallanex.minecraft.spigot.tttim.main.MainTTT;

import com.shampaggon.crackshot.CSUtility;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Rules of a round whose state the tests set directly; each test has its own server.
 */
public class GameTest {

	Server server;
	Player alice, bob, carol;

	/**
	 * MainTTT's state is static and stays across servers in the same JVM, so it is cleared first;
	 * otherwise players of the last test would stay in the role lists.
	 */
	void start(Class<?>... plugins) throws Exception {
		for (List<?> list : Arrays.asList(MainTTT.ingame, MainTTT.traitor, MainTTT.detective, MainTTT.innocent, MainTTT.chests)) {
			list.clear();
		}
		MainTTT.points.clear();
		MainTTT.gameruns = false;
		MainTTT.peace = true;
		MainTTT.getItems = false;
		server = Server.start(plugins);
		for (String name : Arrays.asList("Alice", "Bob", "Carol")) {
			server.join(name);
		}
		alice = server.getPlayer("Alice");
		bob = server.getPlayer("Bob");
		carol = server.getPlayer("Carol");
	}

	@Before
	public void start() throws Exception {
		start(MainLib.class, MainTTT.class);
	}

	@After
	public void stop() {
		server.shutdown();
	}

	/**
	 * Sets the flags a running round has, with peace as given; role lists stay empty until a test
	 * fills them.
	 */
	void round(boolean peace) {
		MainTTT.gameruns = true;
		MainTTT.getItems = true;
		MainTTT.peace = peace;
	}

	/**
	 * server.status appends the player's status to the log, so the last log line is returned.
	 */
	String status(String name) {
		server.status(name);
		return server.log.get(server.log.size() - 1);
	}

	@Test
	public void joinBeforeRoundPreparesPlayerAndQuitTakesOut() {
		assertTrue(server.log.contains("[Alice] Feel free to play TTT!"));
		assertTrue(status("Alice").startsWith("[status] Alice ADVENTURE health 40.0/40.0 "));
		assertTrue(status("Alice").endsWith("inventory []"));
		assertTrue(MainTTT.ingame.contains(alice));
		server.quit("Alice");
		assertFalse(MainTTT.ingame.contains(alice));
	}

	@Test
	public void hitsAreCancelledDuringPeaceAndLandAfterIt() {
		round(true);
		server.hit("Alice", "Bob", 5);
		assertEquals(40, bob.getHealth(), 0);
		MainTTT.peace = false;
		server.hit("Alice", "Bob", 5);
		assertEquals(35, bob.getHealth(), 0);
	}

	/**
	 * During a round a plain login is refused, while the ttt.joinWhilePlaying permission lets the
	 * player in as a spectator.
	 */
	@Test
	public void loginDuringRoundIsRefusedOrSpectates() {
		round(false);
		server.join("Dave");
		assertTrue(server.log.contains("Login refused for Dave: §2Already Playing, sorry!"));
		assertNull(server.getPlayer("Dave"));
		server.join("Eve", "ttt.joinWhilePlaying");
		assertTrue(status("Eve").startsWith("[status] Eve SPECTATOR "));
	}

	@Test
	public void chestGivesItemAndTurnsToAir() {
		round(false);
		server.setblock(1, 64, 1, Material.CHEST);
		server.click("Alice", 1, 64, 1);
		PlayerInventory inventory = alice.getInventory();
		// The chest gives one random item, so each possible item passes; && binds tighter than ||,
		// so the bow counts only together with 32 arrows.
		assertTrue(inventory.contains(new ItemStack(Material.STONE_SWORD)) || inventory.contains(new ItemStack(Material.WOOD_SWORD))
				|| inventory.contains(new ItemStack(Material.BOW)) && inventory.contains(new ItemStack(Material.ARROW, 32)));
		assertEquals(Material.AIR, Bukkit.getWorld("world").getBlockAt(1, 64, 1).getType());
	}

	@Test
	public void withCrackShotChestGivesGauss() throws Exception {
		// The server from the before-method lacks CrackShot, so it is shut down and a new one
		// started with CSUtility loaded.
		server.shutdown();
		start(MainLib.class, CSUtility.class, MainTTT.class);
		round(false);
		server.setblock(1, 64, 1, Material.CHEST);
		server.click("Alice", 1, 64, 1);
		// The Gauss title arrives as the item type that CrackShot's config names for it, here BOW.
		assertTrue(status("Alice").endsWith("inventory [BOW x1]"));
		assertEquals(Material.AIR, Bukkit.getWorld("world").getBlockAt(1, 64, 1).getType());
	}

	@Test
	public void traitorHittingTraitorIsCancelledAndTold() {
		round(false);
		MainTTT.traitor.addAll(Arrays.asList(alice, bob));
		server.hit("Alice", "Bob", 5);
		assertEquals(40, bob.getHealth(), 0);
		assertTrue(server.log.contains("[Alice] Dont hit the Traitor, you are a traitor too!"));
	}

	@Test
	public void traitorEarnsPointForKillAndBuysOnce() {
		round(false);
		MainTTT.traitor.add(alice);
		// 5 and then 35 damage bring Bob from 40 health to zero, so the second hit kills and earns
		// Alice one point.
		server.hit("Alice", "Bob", 5);
		server.hit("Alice", "Bob", 35);
		assertTrue(server.log.contains("[Alice] You have 1 points!"));
		// With one point the second buy gets nothing, so the inventory holds a single iron sword.
		server.cmd("Alice", "/b 1");
		server.cmd("Alice", "/b 1");
		assertTrue(status("Alice").endsWith("inventory [IRON_SWORD x1]"));
	}

	@Test
	public void rolesOfOnePlayerEndAtTraitor() throws Exception {
		// Only Alice stays in the game; Ingame's private whoiswho task is read by reflection and
		// run at once to hand out roles.
		MainTTT.ingame.retainAll(Arrays.asList(alice));
		Field whoiswho = Ingame.class.getDeclaredField("whoiswho");
		whoiswho.setAccessible(true);
		((Runnable) whoiswho.get(new Ingame())).run();
		assertEquals(Arrays.asList(alice), MainTTT.traitor);
		assertTrue(MainTTT.detective.isEmpty());
	}

	@Test
	public void easyConfigSkipsLineWithoutColonAndKeepsColonsOfValue() throws Exception {
		// The empty line has no colon and is skipped, and a line splits only at its first colon,
		// so the url keeps its own colons.
		Files.write(Paths.get("easy.conf"), Arrays.asList("a:1", "", "url:http://host:80"));
		EasyConfig config = new EasyConfig(new File("easy.conf"), new File("."));
		config.load();
		assertEquals("1", config.conf.get("a"));
		assertEquals("http://host:80", config.conf.get("url"));
	}

	@Test
	public void lastTraitorDeathEndsRoundAndServer() {
		round(false);
		MainTTT.traitor.add(alice);
		MainTTT.innocent.add(bob);
		MainTTT.detective.add(carol);
		// Bob opens a chest first, so the test can see it turn back into a chest when the round
		// ends.
		server.setblock(1, 64, 1, Material.CHEST);
		server.click("Bob", 1, 64, 1);
		// 40 damage kills Alice at full health, and as the only traitor her death ends the round.
		server.hit("Bob", "Alice", 40);
		assertTrue(server.log.containsAll(Arrays.asList("[Broadcast] A traitor was killed!", "[Broadcast] Innocents won!", "Stopping server")));
		assertTrue(status("Alice").startsWith("[status] Alice SPECTATOR "));
		assertEquals(Material.CHEST, Bukkit.getWorld("world").getBlockAt(1, 64, 1).getType());
	}

	@Test
	public void movingFeedsAndDroppedItemIsRemoved() {
		// Food drops to 5, and a move fills it back to 20.
		server.food("Alice", 5);
		server.move("Alice");
		assertTrue(status("Alice").contains(" food 20 "));
		alice.getInventory().addItem(new ItemStack(Material.BOW));
		server.drop("Alice", Material.BOW);
		assertTrue(server.log.contains("Item BOW x1 removed"));
	}
}
