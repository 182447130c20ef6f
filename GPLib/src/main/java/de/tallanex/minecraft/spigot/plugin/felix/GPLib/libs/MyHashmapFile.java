package de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

public class MyHashmapFile {
	File file;
	public HashMap<String, String> list;
	public MyHashmapFile(File file, File path) {
		this.file = file;
		if (!file.exists()) {
			try {
				path.mkdirs();
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Replaces the map with the file's entries; for a repeated key the later line wins, and a line
	 * with nothing after ';' is skipped.
	 */
	public void load() {
		list = new HashMap<String, String>();
		try {
			BufferedReader Datei = new BufferedReader(new FileReader(
					file));
			boolean ende = false;
			while (!ende) {
				String line = "";
				try {
					line = Datei.readLine();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				if (line == null) {
					ende = true;
					continue;
				}
				// each line is stored as "key;value"
				if (line.split(";").length > 1) list.put(line.split(";")[0], line.split(";")[1]);
			}
			try {
				Datei.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
		}
	}
}
