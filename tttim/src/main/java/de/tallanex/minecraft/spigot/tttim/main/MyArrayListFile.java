/*
 * Mirrors a text file as a public list of lines. load replaces the list with one entry per line of
 * the file. save rewrites the file with each entry on its own line. The constructor creates the
 * file and its directories if they are missing. load must run before save, because save iterates
 * list, which is null until then.
 */
package de.tallanex.minecraft.spigot.tttim.main;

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
	
	public MyArrayListFile(File file, File path){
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
	
	public void save(){
		// The file is emptied before writing, so entries removed from list are also gone from the
		// file.
		file.delete();
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		BufferedWriter Datei;
		try {
			Datei = new BufferedWriter(new FileWriter(file));
		for(int i = 0; i<list.size(); i++){
			Datei.write(list.get(i));
			Datei.newLine();
		}
		Datei.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	public void load(){
		list = new ArrayList<String>();
		BufferedReader Datei;
		try {
			Datei = new BufferedReader(new FileReader(file));
			String zeile = 	"";
			boolean ende = false;
			while(!ende){
				zeile = "";
				try {
					zeile = Datei.readLine();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Each line is kept exactly as read, including empty lines.
				if(zeile==null) ende = true;
				else list.add(zeile);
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
