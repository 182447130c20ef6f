package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's plug-in manager: loads plug-ins by their plugin.yml into one class loader,
 * enables each after what it depends on, and hands events to the registered handlers.
 */
public class PluginManager {

	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Set<JavaPlugin> tried = new HashSet<>();
	private final List<JavaPlugin> enabled = new ArrayList<>();
	// each handler is its listener and its method
	private final List<Object[]> handlers = new ArrayList<>();

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public boolean isPluginEnabled(String name) {
		return enabled.contains(plugins.get(name));
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] {listener, method});
			}
		}
	}

	/**
	 * Calls every handler that takes the event; one that throws is printed and the others still run.
	 */
	public void callEvent(Event event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Creates the main class of each plug-in jar or classes folder, all in one class loader.
	 */
	public void load(File... files) throws IOException {
		URL[] urls = new URL[files.length];
		for (int i = 0; i < files.length; i++) {
			urls[i] = files[i].toURI().toURL();
		}
		ClassLoader loader = new URLClassLoader(urls, getClass().getClassLoader());
		for (File file : files) {
			try (InputStream in = resource(file, "plugin.yml")) {
				Map<String, Object> description = new Yaml().load(in);
				JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
				plugin.file = file;
				plugin.description = description;
				plugins.put(plugin.getName(), plugin);
			} catch (Exception e) {
				System.out.println("Could not load " + file + ": " + e);
			}
		}
	}

	public void enableAll() {
		for (JavaPlugin plugin : plugins.values()) {
			enable(plugin);
		}
	}

	private void enable(JavaPlugin plugin) {
		if (plugin == null || !tried.add(plugin)) {
			return;
		}
		for (String name : list(plugin, "softdepend")) {
			enable(plugins.get(name));
		}
		for (String name : list(plugin, "depend")) {
			enable(plugins.get(name));
			if (!isPluginEnabled(name)) {
				System.out.println("Could not enable " + plugin.getName() + ": it depends on " + name + ", which is not enabled");
				return;
			}
		}
		System.out.println("Enabling " + plugin.getName());
		try {
			plugin.onEnable();
			enabled.add(plugin);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Disables the enabled plug-ins, the last enabled first.
	 */
	public void disableAll() {
		for (int i = enabled.size() - 1; i >= 0; i--) {
			enabled.remove(i).onDisable();
		}
	}

	@SuppressWarnings("unchecked")
	private static List<String> list(JavaPlugin plugin, String key) {
		Object value = plugin.description.get(key);
		return value == null ? Collections.<String>emptyList() : (List<String>) value;
	}

	/**
	 * Opens a file inside a plug-in's jar or classes folder.
	 */
	public static InputStream resource(File file, String name) throws IOException {
		return new URL(file.isDirectory() ? file.toURI() + name : "jar:" + file.toURI() + "!/" + name).openStream();
	}
}
