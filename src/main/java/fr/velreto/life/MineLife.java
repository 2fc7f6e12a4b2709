/*
 * Starts the life cycle when the plugin is enabled and stores each player's progress when it is
 * disabled. The static times and states maps, keyed by player name, are shared with LifeManager
 * and LifeStateChangeEvent. Config must be assigned before LifeManager is built, because its
 * fields read the stage lengths from config.
 */
package fr.velreto.life;

import fr.velreto.life.listeners.EventsListener;
import fr.velreto.life.utils.TimeControl;
import fr.velreto.life.utils.Updater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The main class of the MineLife plugin.
 */

public class MineLife extends JavaPlugin {
	
	public static ConfigFile config;
	public static final HashMap<String, Integer> times = new HashMap<String, Integer>();
	public static final HashMap<String, LifeState> states = new HashMap<String, LifeState>();
	
	@Override
	public final void onEnable() {
		// If any step throws, the steps after it are skipped and nothing more is scheduled.
		try { 
			config = new ConfigFile(this);
			config.init();
			Bukkit.getPluginManager().registerEvents(new EventsListener(), this);
			final BukkitScheduler scheduler = Bukkit.getScheduler();
			// Each run adds one to every player's time, so times are counted in 20-tick steps,
			// with the first run after a 20-tick delay.
			scheduler.scheduleSyncRepeatingTask(this, new LifeManager(), 20L, 20L);
			World world;
			for(final String s : config.WorldsEnabled) {
				world = Bukkit.getWorld(s);
				if(world == null) {
					Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "[MineLife] The world '" + s + "' was not found !");
					continue;
				}
				// A world whose game rule reads "false" gets no TimeControl task.
				if(!"false".equals(world.getGameRuleValue("doDaylightCycle"))) {
					scheduler.scheduleSyncRepeatingTask(this, new TimeControl(world, config.Day_Length, config.Night_Length), 20L, 20L);
				}
			}
			if(config.EnableUpdater) {
				new Updater(this, 69728, this.getFile(), Updater.UpdateType.DEFAULT, true);
			}
		}
		catch (final Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public final void onDisable() {
		try {
			for(final Map.Entry<String, LifeState> entryLife : states.entrySet()) {
				for(final Map.Entry<String, Integer> entryTime : times.entrySet()) {
					// Only players found in both maps are saved, so a state with no time entry is
					// dropped.
					if(!entryTime.getKey().equals(entryLife.getKey())) {
						continue;
					}
					final ArrayList<String> arrayData = new ArrayList<String>();
					// The saved list keeps a fixed order: the constant name such as "ADULT", the
					// elapsed count, then the marker text.
					arrayData.add(0, entryLife.getValue().name());
					arrayData.add(1, String.valueOf(entryTime.getValue()));
					arrayData.add(2, "plugin_disabled");
					config.Data.put(entryLife.getKey(), arrayData);
				}
			}
			config.save();
		}
		catch(final Exception ex) {
			ex.printStackTrace();
		}
	}
	
}
