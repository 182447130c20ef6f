/*
 * Looks up a class by its fully qualified name once, at construction; getMyClass returns that
 * class, or null when no class of that name was found.
 */
package de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs;

public class findClass {

    boolean succes = true;
    Class<?> thisClass;

    public findClass(String name) {
        try {
            thisClass = Class.forName(name);
        } catch (ClassNotFoundException e) {
            succes = false;
        }
    }
	
	public Class<?> getMyClass() {
		if (succes) {
			return thisClass;
		}
		return null;
	}

}
