/*
 * Keeps a text file's lines in a public list: load replaces the list with one entry per line, and
 * save rewrites the file from the list. The constructor only creates the folder and an empty file
 * when the file is missing and does not fill the list, so load must run or list must be assigned
 * before save.
 */
package de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class MyArrayListFile {
	File file;
    public ArrayList<String> list;
	public MyArrayListFile(File file, File path) {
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
	 * Deletes and recreates the file, then writes each entry followed by a line separator, so the
	 * file holds exactly the list's entries in order; only IOException is caught, so a null list
	 * ends the call with an exception.
	 */
	public void save() {
		file.delete();
		try {
			file.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			BufferedWriter Datei = new BufferedWriter(new FileWriter(
					file));
			
			for (int i = 0; i < list.size(); i++) {
				Datei.write(list.get(i));
				Datei.newLine();
			}
			Datei.close();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
	}

    /**
     * Starts a fresh list on every call, so entries held before are dropped; the loop stops when
     * readLine returns null at end of file.
     */
    public void load() {
        list = new ArrayList<>();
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
                list.add(line);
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
