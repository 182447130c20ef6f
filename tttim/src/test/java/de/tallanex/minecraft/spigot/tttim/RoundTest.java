/*
 * Runs one server for the whole class. It starts after writing a config.yml that holds only
 * arenaloc.y and after removing crackshot.items, then checks what enabling writes back and a full
 * round begun by /start. The second test waits in real time through the countdown and the peace,
 * so it takes at least 38 seconds.
 */
package de.tallanex.minecraft.spigot.tttim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.tallanex.minecraft.spigot.plugin.felix.GPLib.main.MainLib;
import de.tallanex.minecraft.spigot.tttim.main.MainTTT;

import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

/**
 * A round as the players start it, with the arena's height already set in the config.
 */
public class RoundTest {

	static Server server;

	@BeforeClass
	public static void start() throws Exception {
		// plugins/TTT is the data folder of a plug-in named TTT, as JavaPlugin builds it from
		// plugins/NAME.
		Files.createDirectories(Paths.get("plugins/TTT"));
		// Only y is set, so enabling must add the missing arenaloc keys and keep 70.0.
		Files.write(Paths.get("plugins/TTT/config.yml"), Collections.singletonList("arenaloc:\n  y: 70.0"));
		// Removed so that enabling writes it afresh with its default title.
		Files.deleteIfExists(Paths.get("plugins/TTT/crackshot.items"));
		server = Server.start(MainLib.class, MainTTT.class);
	}

	String status(String name) {
		server.status(name);
		return server.log.get(server.log.size() - 1);
	}

	@Test
	public void enablingWritesDefaultsKeepsSetValueAndCreatesItems() throws Exception {
		Map<String, Map<String, Object>> config = new Yaml().load(new FileReader("plugins/TTT/config.yml"));
		// The file ends up with 11 text entries and 4 arenaloc keys, and y keeps 70.0 while the
		// other coordinates default to 0.0, giving the arena world 0.0 70.0 0.0.
		assertEquals(11, config.get("text").size());
		assertEquals("Feel free to play TTT!", config.get("text").get("joinmessage"));
		assertEquals(4, config.get("arenaloc").size());
		assertEquals(70.0, config.get("arenaloc").get("y"));
		assertEquals("world 0.0 70.0 0.0", MainTTT.arena.toString());
		assertEquals(Collections.singletonList("Gauss"), Files.readAllLines(Paths.get("plugins/TTT/crackshot.items")));
	}

	@Test
	public void startCountsDownKeepsPeaceThenTellsRoles() throws Exception {
		List<String> names = Arrays.asList("Alice", "Bob", "Carol");
		for (String name : names) {
			server.join(name);
		}
		server.cmd("Alice", "/start");
		// the countdown runs beside the server thread, which answers at once
		assertTrue(status("Alice").endsWith("at world 0.0 64.0 0.0 inventory []"));
		// Six seconds cover the six countdown broadcasts, from 5 down to NOW.
		Thread.sleep(6000);
		for (String second : Arrays.asList("5", "4", "3", "2", "1", "NOW")) {
			assertTrue(server.log.contains("[Broadcast] Game starts in " + second + " seconds!"));
		}
		for (String name : names) {
			assertTrue(server.log.contains("[" + name + "] 30 Seconds of Peace!"));
			// After the countdown each player stands at the arena, at y 70 instead of the spawn
			// height of 64.
			assertTrue(status(name).endsWith("at world 0.0 70.0 0.0 inventory []"));
		}
		// 32 seconds outlast the 30 seconds of peace, after which the roles are told.
		Thread.sleep(32000);
		Player traitor = MainTTT.traitor.get(0), detective = MainTTT.detective.get(0), innocent = MainTTT.innocent.get(0);
		assertTrue(server.log.contains("[Broadcast] Peaceperiod ended!"));
		// get(0) above needs each list to be non-empty, and the sizes sum to 3, so each role went
		// to exactly one player.
		assertEquals(3, MainTTT.traitor.size() + MainTTT.detective.size() + MainTTT.innocent.size());
		assertTrue(server.log.contains("[" + traitor.getName() + "] You are traitor kill all Inocents!"));
		assertTrue(server.log.contains("[" + detective.getName() + "] You are Detective kill all Traitor!"));
		assertTrue(server.log.contains("[" + innocent.getName() + "] You are Innocent kill all Traitor!"));
		// The player-list name is green for traitor and innocent and blue for the detective.
		assertTrue(status(traitor.getName()).contains(" list §2" + traitor.getName()));
		assertTrue(status(detective.getName()).contains(" list §1" + detective.getName()));
		assertTrue(status(innocent.getName()).contains(" list §2" + innocent.getName()));
	}
}
