/*
 * Reads a text file of "key:value" lines into a public string map. The constructor creates the
 * file and its directories if they are missing. Each call to load builds a new map, so conf stays
 * null until load runs, and keys deleted from the file disappear on the next load.
 */
package de.tallanex.minecraft.spigot.tttim.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

public class EasyConfig {

	File file;
	public HashMap<String, String> conf;
	
	public EasyConfig(File file, File path){
		this.file = file;
		if(!file.exists()){
			try {
				path.mkdirs();
				file.createNewFile();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
	}
	
	public void load(){
		conf = new HashMap<String, String>();
		BufferedReader Datei;
		try {
			Datei = new BufferedReader(new FileReader(file));
			String zeile = 	"";
			boolean ende = false;
			while(!ende){
				zeile = "";
				try {
					// If readLine throws, zeile stays "" from the reset above, so that pass adds
					// nothing and the loop reads on.
					zeile = Datei.readLine();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if(zeile==null) ende = true;
				else if(zeile.contains(":")){
					// Splits on the first colon; a line without one is skipped, and a repeated key keeps
					// the value from its last line.
					conf.put(zeile.split(":", 2)[0], zeile.split(":", 2)[1]);
				}
			}
			try {
				Datei.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

}
