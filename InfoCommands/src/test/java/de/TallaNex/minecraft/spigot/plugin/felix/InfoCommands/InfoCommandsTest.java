/*
 * Tests InfoCommands running with GPLib and PlaceholderAPI on the test Server. Each test writes a
 * config and a scripts file, starts a server with Alice on it, types commands as her and compares
 * every printed line in server.log. In a scripts line such as "/discord;Join us, %player_name%!",
 * the command before the semicolon is answered with the text after it, as the expected log shows.
 * The server is shut down after each test so that the next one starts fresh.
 */
package de.TallaNex.minecraft.spigot.plugin.felix.InfoCommands;

import static org.junit.Assert.assertEquals;

import de.TallaNex.minecraft.spigot.plugin.felix.InfoCommands.main.MainInfo;
import de.tallanex.minecraft.spigot.plugin.felix.GPLib.main.MainLib;

import me.clip.placeholderapi.PlaceholderAPI;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Test;

public class InfoCommandsTest {

	Server server;

	/**
	 * A server with GPLib, PlaceholderAPI and InfoCommands, the given config and one scripts line, and
	 * Alice on it.
	 */
	void start(String config) throws Exception {
		new File("plugins/InfoCommands").mkdirs();
		Files.write(Paths.get("plugins/InfoCommands/config.yml"), Collections.singletonList(config));
		new File("scripts").mkdirs();
		Files.write(Paths.get("scripts/infocommands.scripts"), Arrays.asList("/discord;Join us, %player_name%!"));
		server = Server.start(MainLib.class, PlaceholderAPI.class, MainInfo.class);
		server.join("Alice");
	}

	@After
	public void stop() {
		// Disables the plug-ins, the last enabled first, and stops the server's main thread.
		server.shutdown();
	}

	@Test
	public void scriptsCommandIsAnsweredWithPlaceholdersFilled() throws Exception {
		start("placeapi: true");
		server.cmd("Alice", "/discord");
		server.cmd("Alice", "/other");
		// The second line comes from the server itself: no handler cancelled "/other", so the
		// player is told it is unknown.
		assertEquals(Arrays.asList("[Alice] Join us, Alice!", "[Alice] Unknown command."), server.log);
	}

	@Test
	public void withoutPlaceapiTextComesAsWritten() throws Exception {
		start("placeapi: false");
		server.cmd("Alice", "/discord");
		// With placeapi off, the placeholder is not filled in.
		assertEquals(Arrays.asList("[Alice] Join us, %player_name%!"), server.log);
	}

	@Test
	public void reloadReadsNewLinesAndBareCommandGivesUsage() throws Exception {
		start("placeapi: true");
		// The line is appended after start, so the reply to /rules shows that the reload read the
		// new line, and /discord stays in the file.
		Files.write(Paths.get("scripts/infocommands.scripts"), Arrays.asList("/rules;Be nice"), StandardOpenOption.APPEND);
		server.cmd("Alice", "/infocommands reload");
		server.cmd("Alice", "/rules");
		server.cmd("Alice", "/infocommands");
		assertEquals(Arrays.asList("[Alice] Reloaded!", "[Alice] Be nice", "[Alice] /infocommands reload"), server.log);
	}
}
