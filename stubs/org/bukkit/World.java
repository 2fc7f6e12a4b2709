/* Stand-in for the Bukkit server API: a world with its clock and game rules. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class World {
	
	private final String name;
	private final boolean daylightCycle;
	private long time;
	
	public World(final String name, final boolean daylightCycle) {
		this.name = name;
		this.daylightCycle = daylightCycle;
	}
	
	public String getName() {
		return name;
	}
	
	public String getGameRuleValue(final String rule) {
		// Any other rule gives null here, unlike Bukkit, which gives the value of each known rule.
		return "doDaylightCycle".equals(rule) ? String.valueOf(daylightCycle) : null;
	}
	
	public long getTime() {
		return time;
	}
	
	public void setTime(final long time) {
		this.time = time;
	}
	
	public List<Player> getPlayers() {
		final List<Player> inWorld = new ArrayList<Player>();
		for(final Player player : Bukkit.players.values()) {
			if(player.isOnline() && player.getWorld() == this) {
				inWorld.add(player);
			}
		}
		return inWorld;
	}
	
}
