/*
 * On plugin enable, writes info.txt in the plugin's data folder, listing each library class with a
 * note on how it is used and its qualified name.
 */
package de.tallanex.minecraft.spigot.plugin.felix.GPLib.main;

import de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs.MyArrayListFile;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.plugin.java.JavaPlugin;

public class MainLib extends JavaPlugin{

	public void onEnable() {
		MyArrayListFile info = new MyArrayListFile(new File(getDataFolder(), "info.txt"), getDataFolder());
        // The list is assigned here instead of loaded, so the file's earlier contents are replaced
        // on every enable rather than added to.
        info.list = new ArrayList<String>();
        info.list.add("Calendar(generate new): de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs.Calendar");
        info.list.add("finClass(generate new): de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs.findClass");
        info.list.add("MyArrayListFile(generate new): de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs.MyArrayListFile");
        info.list.add("MyHashmapFile(generate new)(WOI): de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs.MyHashmapfile");
        info.list.add("sendtophp(generate new): de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs.sendtophp");
        info.list.add("Time(use Class): de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs.Time");
        info.save();
	}
	
}
