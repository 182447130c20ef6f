/*
 * Tests GPLib's helpers against the working directory. Enabling the plug-in on the test Server
 * writes an info file, a list file and a map file are read back from text, the time helpers format
 * and split dates, a class is looked up by name, and a text body is posted over HTTP. The tests
 * share nothing in memory, but they write under the current directory (plugins/GPLib, lists,
 * map.txt), so each deletes or overwrites its file first. The HTTP test answers from a local JDK
 * HttpServer and then aims at a port with nothing listening on it.
 */
package de.tallanex.minecraft.spigot.plugin.felix.GPLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs.Calendar;
import de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs.MyArrayListFile;
import de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs.MyHashmapFile;
import de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs.Time;
import de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs.findClass;
import de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs.sendtophp;
import de.tallanex.minecraft.spigot.plugin.felix.GPLib.main.MainLib;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Scanner;

import org.bukkit.Server;
import org.junit.Test;

public class GPLibTest {

	@Test
	public void enablingWritesInfoFile() throws Exception {
		// The old file is deleted first so that the line count checks a file written by this
		// enabling and not one left over.
		new File("plugins/GPLib/info.txt").delete();
		// Server's constructor enables the plug-ins, so the file is written by the time start
		// returns; shutdown then disables them again.
		Server.start(MainLib.class).shutdown();
		assertEquals(6, Files.readAllLines(new File("plugins/GPLib/info.txt").toPath()).size());
	}

	@Test
	public void arrayListFileSavesAndLoadsLines() {
		// With no file, load must give an empty list, which the next assertion checks.
		new File("lists/list.txt").delete();
		MyArrayListFile file = new MyArrayListFile(new File("lists/list.txt"), new File("lists"));
		file.load();
		assertTrue(file.list.isEmpty());
		file.list = new ArrayList<>(Arrays.asList("one", "two two"));
		file.save();
		file.load();
		assertEquals(Arrays.asList("one", "two two"), file.list);
	}

	@Test
	public void hashmapFileLaterLineOfKeyWinsAndLineWithoutValueIsSkipped() throws Exception {
		// The expected map is a=3 and b=2 with size 2: the second "a" line replaces the first, and
		// the empty line and "c" add nothing.
		Files.write(new File("map.txt").toPath(), Arrays.asList("a;1", "", "c", "b;2", "a;3"));
		MyHashmapFile file = new MyHashmapFile(new File("map.txt"), new File("."));
		file.load();
		assertEquals("3", file.list.get("a"));
		assertEquals("2", file.list.get("b"));
		assertEquals(2, file.list.size());
	}

	@Test
	public void timeAndCalendar() {
		assertTrue(Time.getTime().matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d:\\d\\d"));
		// GregorianCalendar counts months from 0, so 11 is December, and getMonth is expected to
		// give 12.
		Calendar calendar = new Calendar(new GregorianCalendar(2024, 11, 5, 13, 4, 9).getTime());
		assertEquals(12, calendar.getMonth());
		assertEquals(2024, calendar.getYear());
		assertEquals(13, calendar.getHour());
		assertEquals(4, calendar.getMinute());
		assertEquals(9, calendar.getSecond());
		long start = System.currentTimeMillis();
		// The check only needs at least 50 ms to pass, since the thread may wake late.
		Time.WaitMillis(50);
		assertTrue(System.currentTimeMillis() - start >= 50);
	}

	@Test
	public void findClassGivesClassOrNull() {
		assertEquals(String.class, new findClass("java.lang.String").getMyClass());
		// An unknown name must give null rather than throw.
		assertNull(new findClass("no.such.Thing").getMyClass());
	}

	@Test
	public void sendtophpPostsBodyAndKeepsReplyLines() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Only the first line of the body is read, so the reply holds "name=Alice" exactly as
			// posted.
			String body = new Scanner(exchange.getRequestBody()).nextLine();
			byte[] reply = ("got " + body + "\nbye\n").getBytes();
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
			assertEquals(Arrays.asList("got name=Alice", "bye"), new sendtophp(url, true, "name=Alice", true).getReturn);
		} finally {
			// Stopping in finally frees the port even when the assertion fails.
			server.stop(0);
		}
		int port;
		// A socket is bound to a free port and closed at once, so nothing listens there and the
		// request must fail.
		try (ServerSocket closed = new ServerSocket(0)) {
			port = closed.getLocalPort();
		}
		// A failed connection must give an empty reply list, not an exception.
		assertTrue(new sendtophp("http://127.0.0.1:" + port + "/", true, "x", true).getReturn.isEmpty());
	}
}
