/* Stand-in for the Bukkit server API: the server's state, kept by StandInServer. */
package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	
	static final Map<String, World> worlds = new HashMap<String, World>();
	static final Map<String, Player> players = new LinkedHashMap<String, Player>();
	static final ConsoleCommandSender console = new ConsoleCommandSender();
	static PluginManager pluginManager = new PluginManager();
	static BukkitScheduler scheduler = new BukkitScheduler();
	static File updateFolder;
	
	// Gets an online player by their exact name.
	public static Player getPlayer(final String name) {
		// Only an exact name matches here, while Bukkit's getPlayer also accepts a
		// case-insensitive name prefix.
		final Player player = players.get(name);
		return player != null && player.isOnline() ? player : null;
	}
	
	public static World getWorld(final String name) {
		return worlds.get(name);
	}
	
	public static PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public static BukkitScheduler getScheduler() {
		return scheduler;
	}
	
	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}
	
	public static File getUpdateFolderFile() {
		return updateFolder;
	}
	
}
