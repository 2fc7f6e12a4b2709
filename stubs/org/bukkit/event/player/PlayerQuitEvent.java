/* Stand-in for the Bukkit server API: a player event. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
	
	public PlayerQuitEvent(final Player player) {
		super(player);
	}
	
}
