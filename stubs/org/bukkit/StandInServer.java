/*
 * Stand-in for the Bukkit server's start, not a server: it reads host commands from the console,
 * one a line, and does the host's part in the host's order of events.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer {
	
	private final File pluginsFolder;
	private JavaPlugin plugin;
	
	// Starts an empty server.
	public StandInServer(final File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.worlds.clear();
		Bukkit.players.clear();
		Bukkit.pluginManager = new PluginManager();
		Bukkit.scheduler = new BukkitScheduler();
		Bukkit.updateFolder = new File(pluginsFolder, "update");
	}
	
	public static void main(final String[] args) throws IOException {
		final StandInServer server = new StandInServer(new File("plugins"));
		final BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = reader.readLine()) != null) {
			server.run(line);
		}
	}
	
	// Runs one console command; what goes wrong is printed.
	public void run(final String line) {
		final String[] words = line.trim().split("\\s+");
		try {
			if("world".equals(words[0])) {
				Bukkit.worlds.put(words[1], new World(words[1], words.length < 3 || !"false".equals(words[2])));
			}
			else if("enable".equals(words[0])) {
				plugin = JavaPlugin.load(pluginsFolder);
				plugin.onEnable();
			}
			else if("join".equals(words[0])) {
				final Player known = Bukkit.players.get(words[1]);
				if(known != null && known.isBanned()) {
					System.out.println(words[1] + " is banned.");
					return;
				}
				final Player player = new Player(words[1], find(Bukkit.worlds, words[2]));
				Bukkit.players.put(words[1], player);
				Bukkit.pluginManager.callEvent(new PlayerJoinEvent(player));
			}
			else if("tp".equals(words[0])) {
				find(Bukkit.players, words[1]).teleport(new Location(find(Bukkit.worlds, words[2])));
			}
			else if("quit".equals(words[0])) {
				Bukkit.pluginManager.callEvent(new PlayerQuitEvent(find(Bukkit.players, words[1])));
				Bukkit.players.remove(words[1]);
			}
			else if("respawn".equals(words[0])) {
				final Player player = find(Bukkit.players, words[1]);
				Bukkit.pluginManager.callEvent(new PlayerRespawnEvent(player));
				player.setHealth(player.getMaxHealth());
			}
			else if("wait".equals(words[0])) {
				// A wait of n seconds runs 20 * n scheduler ticks at once, with no real time
				// passing, unlike Bukkit's timed ticks.
				for(int tick = 0; tick < 20 * Integer.parseInt(words[1]); tick++) {
					Bukkit.scheduler.tick();
				}
			}
			else if("show".equals(words[0])) {
				final Player player = find(Bukkit.players, words[1]);
				final List<String> effects = new ArrayList<String>();
				for(final PotionEffect effect : player.getActivePotionEffects()) {
					effects.add(effect.getType().getName());
				}
				System.out.println(player.getName() + ": world " + player.getWorld().getName() + ", health " + player.getHealth() + ", max health " + player.getMaxHealth() + ", effects " + effects + ", banned " + player.isBanned());
			}
			else if("time".equals(words[0])) {
				System.out.println(words[1] + ": time " + find(Bukkit.worlds, words[1]).getTime());
			}
			else if("disable".equals(words[0])) {
				// The fresh manager and scheduler drop every listener and task, whereas Bukkit
				// drops only the disabled plugin's own.
				plugin.onDisable();
				Bukkit.pluginManager = new PluginManager();
				Bukkit.scheduler = new BukkitScheduler();
			}
			else {
				System.out.println("Unknown command: " + line);
			}
		}
		catch(final Exception ex) {
			System.out.println("Error: " + ex);
		}
	}
	
	private static <T> T find(final Map<String, T> map, final String name) {
		if(!map.containsKey(name)) {
			throw new IllegalArgumentException("unknown name " + name);
		}
		return map.get(name);
	}
	
}
