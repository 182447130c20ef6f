/*
 * Wraps a fixed Date and reads its month, year, hour, minute or second as an int by formatting the
 * date with a one-field pattern and parsing the digits, so a month of "09" becomes 9.
 */
package de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Calendar {
	
	/**
	 * Set once in the constructor, so every getter reports the same instant however late it is
	 * called.
	 */
	Date date;
	
	public Calendar(Date date) {
		this.date = date;
	}
	
	public int getMonth() {
		SimpleDateFormat sdf = new SimpleDateFormat("MM");
		return Integer.parseInt(sdf.format(this.date));
	}
	
	public int getYear() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		return Integer.parseInt(sdf.format(this.date));
	}

	public int getHour() {
		SimpleDateFormat sdf = new SimpleDateFormat("HH");
		return Integer.parseInt(sdf.format(this.date));
	}

	public int getMinute() {
		SimpleDateFormat sdf = new SimpleDateFormat("mm");
		return Integer.parseInt(sdf.format(this.date));
	}
	
	public int getSecond() {
		SimpleDateFormat sdf = new SimpleDateFormat("ss");
		return Integer.parseInt(sdf.format(this.date));
	}
}
