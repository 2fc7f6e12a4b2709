/* Stand-in for the Bukkit server API: a place, of which only the world is kept. */
package org.bukkit;

public class Location {
	
	private final World world;
	
	/**
	 * Only the world is kept here; Bukkit's Location also holds coordinates.
	 */
	public Location(final World world) {
		this.world = world;
	}
	
	public World getWorld() {
		return world;
	}
	
}
