/*
 * Tracks each player's life stage and its time in the shared MineLife.states and MineLife.times
 * maps while they are in a world listed in config.WorldsEnabled, and gives them that stage's
 * potion effects and max health. Joining or teleporting into such a world restores the stage from
 * config.Data, or starts a new CHILD at time 0. Quitting or teleporting out writes the stage, the
 * time and a reason tag back to config.Data, saves it, strips effects and sets max health to 20.
 * Respawning turns a DEAD player back into a CHILD. The saved list is read by position: 0 is the
 * LifeState name, 1 the time, 2 the reason tag.
 */
package fr.velreto.life.listeners;

import fr.velreto.life.LifeState;
import fr.velreto.life.MineLife;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EventsListener implements Listener {
	
	@EventHandler
	private static final void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		
		if(MineLife.config.WorldsEnabled.contains(player.getWorld().getName())) {
			// Only a player with no state in memory is loaded; one already tracked keeps the stage
			// and time held in the maps.
			if(MineLife.states.get(player.getName()) == null) {
				ArrayList<String> arrayData = MineLife.config.Data.get(player.getName());
				if(arrayData != null) {
					// valueOf throws IllegalArgumentException if the saved text is not a LifeState
					// constant name.
					MineLife.states.put(player.getName(), LifeState.valueOf(arrayData.get(0)));
					// A player who quit dead was saved with no time.
					if(MineLife.states.get(player.getName()) != LifeState.DEAD)
						MineLife.times.put(player.getName(), Integer.parseInt(arrayData.get(1)));
				} else {
					MineLife.states.put(player.getName(), LifeState.CHILD);
					MineLife.times.put(player.getName(), 0);
					player.setMaxHealth(MineLife.config.Child_MaxHealth);
					player.sendMessage(MineLife.config.Child_Message);
				}
			}
			// Clearing first stops effects from an earlier stage or another world from staying on.
			for(PotionEffect potion : player.getActivePotionEffects())
				player.removePotionEffect(potion.getType());
			// The dead have no effects nor health until they respawn.
			if(MineLife.states.get(player.getName()) == LifeState.DEAD)
				return;

			// Each effect has amplifier 0 and a duration of Integer.MAX_VALUE ticks, so it lasts
			// until removed.
			for(String type : MineLife.states.get(player.getName()).getPotionEffects())
				player.addPotionEffect(new PotionEffect(PotionEffectType.getByName(type), Integer.MAX_VALUE, 0));

			// The stage's max health overrides the Child_MaxHealth set above for a new player.
			player.setMaxHealth(MineLife.states.get(player.getName()).getMaxHealth());
		}
	}
	
	@EventHandler
	private static final void onPlayerRespawn(PlayerRespawnEvent event) {
		Player player = event.getPlayer();
		
		if(MineLife.config.WorldsEnabled.contains(player.getWorld().getName())) {
			// Only a DEAD player is reborn; a respawn at any other stage leaves state, effects and
			// health unchanged.
			if(MineLife.states.get(player.getName()) == LifeState.DEAD) {
				MineLife.states.put(player.getName(), LifeState.CHILD);
				MineLife.times.put(player.getName(), 0);
				// The child's effects come from config.Child_Effects here rather than from the
				// stage's getPotionEffects.
				for(String type : MineLife.config.Child_Effects)
					player.addPotionEffect(new PotionEffect(PotionEffectType.getByName(type), Integer.MAX_VALUE, 0));

				player.setMaxHealth(MineLife.config.Child_MaxHealth);
				player.sendMessage(MineLife.config.Child_Message);
			}
		}
	}
	
	@EventHandler
	private static final void onPlayerTeleport(PlayerTeleportEvent event) {
		Player player = event.getPlayer();

		// Only moves between an enabled and a disabled world act; moves within enabled worlds, or
		// within disabled ones, do nothing.
		if(!MineLife.config.WorldsEnabled.contains(event.getFrom().getWorld().getName()) && MineLife.config.WorldsEnabled.contains(event.getTo().getWorld().getName())) {
			if(MineLife.config.WorldsEnabled.contains(event.getTo().getWorld().getName())) {
				if(MineLife.states.get(player.getName()) == null) {
					ArrayList<String> arrayData = MineLife.config.Data.get(player.getName());
					// A saved entry whose reason slot is null counts as no entry and gives a fresh
					// CHILD.
					if(arrayData == null || arrayData.get(2) == null) {
						MineLife.states.put(player.getName(), LifeState.CHILD);
						MineLife.times.put(player.getName(), 0);
						// Max health is not set here; it is set below from the CHILD stage.
						player.sendMessage(MineLife.config.Child_Message);
					} else {
						MineLife.states.put(player.getName(), LifeState.valueOf(arrayData.get(0)));
						if(MineLife.states.get(player.getName()) != LifeState.DEAD)
							MineLife.times.put(player.getName(), Integer.parseInt(arrayData.get(1)));
					}
				}
				for(PotionEffect potion : player.getActivePotionEffects())
					player.removePotionEffect(potion.getType());
				if(MineLife.states.get(player.getName()) == LifeState.DEAD)
					return;
				
				for(String type : MineLife.states.get(player.getName()).getPotionEffects())
					player.addPotionEffect(new PotionEffect(PotionEffectType.getByName(type), Integer.MAX_VALUE, 0));

				player.setMaxHealth(MineLife.states.get(player.getName()).getMaxHealth());
			}
		}
		else if(MineLife.config.WorldsEnabled.contains(event.getFrom().getWorld().getName()) && !MineLife.config.WorldsEnabled.contains(event.getTo().getWorld().getName())) {
			// If the player has no state, name() throws and nothing is saved, but the catch lets
			// the effect and health reset below still run.
			try {
				ArrayList<String> arrayData = new ArrayList<String>();
				arrayData.add(0, MineLife.states.get(player.getName()).name());
				arrayData.add(1, String.valueOf(MineLife.times.get(player.getName())));
				arrayData.add(2, "world_changed");
				// Removing the entries makes the next move into an enabled world reload from
				// config.Data.
				MineLife.states.remove(player.getName());
				MineLife.times.remove(player.getName());
				MineLife.config.Data.put(player.getName(), arrayData);
				MineLife.config.save();
			} catch(Exception ex) {
				ex.printStackTrace();
			}
			for(PotionEffect potion : player.getActivePotionEffects())
				player.removePotionEffect(potion.getType());
			
			// 20 is the default Bukkit max health of ten hearts.
			player.setMaxHealth(20);
		}
	}
	
	@EventHandler
	private static final void onPlayerQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		
		if(MineLife.config.WorldsEnabled.contains(player.getWorld().getName())) {
			try {
				ArrayList<String> arrayData = new ArrayList<String>();
				arrayData.add(0, MineLife.states.get(player.getName()).name());
				// String.valueOf stores a missing time as the text "null", which join never parses
				// for a DEAD player.
				arrayData.add(1, String.valueOf(MineLife.times.get(player.getName())));
				arrayData.add(2, "disconnected");
				MineLife.states.remove(player.getName());
				MineLife.times.remove(player.getName());
				
				MineLife.config.Data.put(player.getName(), arrayData);
				MineLife.config.save();
				// Effects and health are reset only after a successful save; a failure earlier in
				// the try leaves them on the player.
				for(PotionEffect potion : player.getActivePotionEffects())
					player.removePotionEffect(potion.getType());
				
				player.setMaxHealth(20);
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
