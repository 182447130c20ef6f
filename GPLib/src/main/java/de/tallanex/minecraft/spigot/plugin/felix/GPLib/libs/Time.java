package de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static helpers for the current time: a formatted timestamp, a Calendar snapshot of now, and
 * waits that block the calling thread.
 */
public class Time {
	
	public static String getTime() {
		Date now = new Date();
		// Day, month and four-digit year separated by dots, then hours on the 24-hour clock,
		// minutes and seconds, each two digits.
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
		return sdf.format(now);
	}
	
	public static Calendar getNowCalender() {
		return new Calendar(new Date());
	}
	
	public static String getOnlineTime() {
		return null;
	}
	
	public static void WaitMillis(long timemillis) {
		Wait(timemillis);
	}
	
	public static void WaitSeconds(long timeseconds) {
		// Converts seconds to milliseconds before waiting, so 2 becomes 2000.
		Wait(timeseconds * 1000);
	}
	
	// busy-waits until the given number of milliseconds has passed
	private static void Wait(long timemillis) {
		long starttime = System.currentTimeMillis();
		long lasttime = System.currentTimeMillis();
		
		while (lasttime - starttime < timemillis) {
			lasttime = System.currentTimeMillis();
		}
	}
}
