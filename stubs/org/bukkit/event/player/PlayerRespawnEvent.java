/* Stand-in for the Bukkit server API: a player event. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {
	
	public PlayerRespawnEvent(final Player player) {
		super(player);
	}
	
}
