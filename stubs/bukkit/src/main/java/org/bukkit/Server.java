package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for the Minecraft server: one world, "world", players driven by typed console lines,
 * and the plug-ins of plugins/. Each action is a public method, run on the server's main thread;
 * tests call the same methods. Every line printed is kept in log.
 */
public class Server {

	public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
	private final World world = new World("world");
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	/**
	 * Loads and enables the plug-ins in these jars or classes folders.
	 */
	public Server(File... plugins) throws IOException {
		Bukkit.server = this;
		pluginManager.load(plugins);
		pluginManager.enableAll();
	}

	/**
	 * Starts a server with the plug-ins that hold these main classes, as the tests do.
	 */
	public static Server start(Class<?>... mains) throws Exception {
		File[] files = new File[mains.length];
		for (int i = 0; i < mains.length; i++) {
			files[i] = new File(mains[i].getProtectionDomain().getCodeSource().getLocation().toURI());
		}
		Server server = new Server(files);
		server.scheduler.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		Server server = new Server(jars == null ? new File[0] : jars);
		Thread console = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null;) {
					try {
						server.command(line);
					} catch (RuntimeException e) {
						System.out.println("Could not run " + line + ": " + e);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			server.shutdown();
		});
		console.setDaemon(true);
		Thread main = server.scheduler.start();
		console.start();
		main.join();
		System.exit(0);
	}

	/**
	 * Runs one typed line: an action and its arguments.
	 */
	public void command(String line) {
		String[] a = line.trim().split(" +");
		switch (a[0]) {
		case "join":
			join(a[1], Arrays.copyOfRange(a, 2, a.length));
			break;
		case "quit":
			quit(a[1]);
			break;
		case "cmd":
			cmd(a[1], line.trim().split(" +", 3)[2]);
			break;
		case "hit":
			hit(a[1], a[2], Double.parseDouble(a[3]));
			break;
		case "click":
			click(a[1], Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
			break;
		case "drop":
			drop(a[1], Material.valueOf(a[2]));
			break;
		case "move":
			move(a[1]);
			break;
		case "food":
			food(a[1], Integer.parseInt(a[2]));
			break;
		case "setblock":
			setblock(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), Material.valueOf(a[4]));
			break;
		case "status":
			status(a[1]);
			break;
		case "stop":
			shutdown();
			break;
		default:
			System.out.println("Actions: join NAME [PERMISSION...], quit NAME, cmd NAME TEXT, hit DAMAGER VICTIM AMOUNT, "
					+ "click NAME X Y Z, drop NAME MATERIAL, move NAME, food NAME LEVEL, setblock X Y Z MATERIAL, status NAME, stop");
		}
	}

	public void join(String name, String... permissions) {
		scheduler.call(() -> {
			Player player = new Player(name, new Location(world, 0, 64, 0), permissions);
			PlayerLoginEvent login = new PlayerLoginEvent(player);
			pluginManager.callEvent(login);
			if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
				print("Login refused for " + name + ": " + login.getKickMessage());
				return;
			}
			players.put(name, player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		});
	}

	public void quit(String name) {
		scheduler.call(() -> pluginManager.callEvent(new PlayerQuitEvent(players.remove(name))));
	}

	/**
	 * A typed command, such as "/b 1"; the player is told it is unknown when nothing cancels it.
	 */
	public void cmd(String name, String text) {
		scheduler.call(() -> {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(players.get(name), text);
			pluginManager.callEvent(event);
			// The reply is a fixed text in this stub.
			if (!event.isCancelled()) {
				event.getPlayer().sendMessage("Unknown command.");
			}
		});
	}

	/**
	 * At 0 health or below the victim dies and, while the server runs, respawns at full health.
	 */
	public void hit(String damager, String victim, double amount) {
		scheduler.call(() -> {
			Player player = players.get(victim);
			EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(players.get(damager), player, amount);
			pluginManager.callEvent(event);
			if (event.isCancelled()) {
				return;
			}
			player.setHealth(player.getHealth() - amount);
			if (player.getHealth() <= 0) {
				PlayerDeathEvent death = new PlayerDeathEvent(player);
				pluginManager.callEvent(death);
				// Without keepInventory the items are just cleared here, while Bukkit drops them
				// on the ground.
				if (!death.getKeepInventory()) {
					player.getInventory().clear();
				}
				// The victim is set back to full health at once in this stub, while in Bukkit a
				// dead player stays dead until respawning.
				if (scheduler.isRunning()) {
					player.setHealth(player.getMaxHealth());
				}
			}
		});
	}

	public void click(String name, int x, int y, int z) {
		scheduler.call(() -> pluginManager.callEvent(new PlayerInteractEvent(players.get(name), world.getBlockAt(x, y, z))));
	}

	/**
	 * One item of the type leaves the player's inventory and lies on the ground.
	 */
	public void drop(String name, Material type) {
		scheduler.call(() -> {
			Player player = players.get(name);
			ItemStack stack = new ItemStack(type);
			// The item is taken before the event is called, and cancelling has no effect here,
			// unlike Bukkit, where a cancelled drop leaves the item with the player.
			if (player.getInventory().removeItem(stack)) {
				pluginManager.callEvent(new PlayerDropItemEvent(player, new Item(world, stack)));
			}
		});
	}

	public void move(String name) {
		scheduler.call(() -> pluginManager.callEvent(new PlayerMoveEvent(players.get(name))));
	}

	public void food(String name, int level) {
		scheduler.call(() -> players.get(name).setFoodLevel(level));
	}

	public void setblock(int x, int y, int z, Material type) {
		scheduler.call(() -> world.getBlockAt(x, y, z).setType(type));
	}

	public void status(String name) {
		scheduler.call(() -> print("[status] " + players.get(name)));
	}

	/**
	 * Disables the plug-ins, the last enabled first, and stops the main thread.
	 */
	public void shutdown() {
		scheduler.call(() -> {
			if (scheduler.isRunning()) {
				pluginManager.disableAll();
				scheduler.stop();
				print("Stopping server");
			}
		});
	}

	/**
	 * Only exact names are found here, unlike Bukkit, which also matches a leading part of a name,
	 * ignoring case.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Only prints here and returns nothing, unlike Bukkit, which sends the message to every player
	 * and returns how many got it.
	 */
	public void broadcastMessage(String message) {
		print("[Broadcast] " + message);
	}

	public synchronized void print(String line) {
		log.add(line);
		System.out.println(line);
	}
}
