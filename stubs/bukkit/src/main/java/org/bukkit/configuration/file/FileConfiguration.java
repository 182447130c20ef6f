package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's YAML configuration: values by dotted path ("text.joinmessage"), kept as
 * nested YAML maps in the file; a value not set falls back to its default.
 */
public class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * With true, every default not set yet is set, so that a save writes it.
	 */
	public FileConfiguration copyDefaults(boolean copy) {
		if (copy) {
			defaults.forEach(values::putIfAbsent);
		}
		return this;
	}

	public Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public void load(File file) {
		// A missing file is skipped and read errors are only printed, unlike Bukkit, whose load
		// throws for both.
		if (file.exists()) {
			try (Reader reader = new FileReader(file)) {
				flatten("", new Yaml().load(reader));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void flatten(String path, Object value) {
		if (value instanceof Map) {
			for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
				flatten(path + entry.getKey() + ".", entry.getValue());
			}
		} else if (!path.isEmpty()) {
			values.put(path.substring(0, path.length() - 1), value);
		}
	}

	@SuppressWarnings("unchecked")
	public void save(File file) {
		Map<String, Object> root = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			Map<String, Object> map = root;
			String[] keys = entry.getKey().split("\\.");
			for (int i = 0; i < keys.length - 1; i++) {
				map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
			}
			map.put(keys[keys.length - 1], entry.getValue());
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// Write errors are printed here, not thrown as by Bukkit's save.
		try (Writer writer = new FileWriter(file)) {
			new Yaml(options).dump(root, writer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
