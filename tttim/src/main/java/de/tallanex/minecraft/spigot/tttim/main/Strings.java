/*
 * Holds the message texts as static fields, filled by Config.loadConfig from the text.* keys; they
 * stay null until it runs.
 */
package de.tallanex.minecraft.spigot.tttim.main;

public class Strings {

	public static String welcome;
	public static String aretraitor, areinnocent, aredetective;
	public static String willbetraitor;
	public static String traitorpass;
	public static String killedtraitor;
	public static String startin;
	public static String peace;
	public static String peaceend;
	public static String donthittraitor;
	
}
