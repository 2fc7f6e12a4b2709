package fr.velreto.life.utils;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Checks, on a thread of its own, for a newer file of the plugin and downloads it into the
 * server's update folder. The system property minelife.updater.host points it at another host.
 */

public class Updater implements Runnable {
	
	/**
	 * The kinds of check.
	 */
	
	public enum UpdateType {
		
		/**
		 * Checks for a newer file and downloads it.
		 */
		
		DEFAULT
		
	}
	
	private final Plugin plugin;
	private final int id;
	private final File file;
	private final boolean announce;
	
	/**
	 * Starts the check.
	 * 
	 * @param plugin The plugin, whose plugin.yml gives the current version.
	 * @param id The project's id on the files API.
	 * @param file The plugin jar, whose name the download takes.
	 * @param type The kind of check.
	 * @param announce Do we tell the console what happens ?
	 */
	
	public Updater(final Plugin plugin, final int id, final File file, final UpdateType type, final boolean announce) {
		this.plugin = plugin;
		this.id = id;
		this.file = file;
		this.announce = announce;
		// The check runs on its own thread, so enabling does not wait for the network.
		new Thread(this, "MineLife Updater").start();
	}
	
	@Override
	public void run() {
		try {
			// Without the property, the public files API is asked.
			final String host = System.getProperty("minelife.updater.host", "https://servermods.forgesvc.net");
			final JSONArray files;
			try(final InputStreamReader reader = new InputStreamReader(new URL(host + "/servermods/files?projectIds=" + id).openStream(), StandardCharsets.UTF_8)) {
				files = (JSONArray) JSONValue.parseWithException(reader);
			}
			// The newest file is the last one.
			final JSONObject latest = (JSONObject) files.get(files.size() - 1);
			final String name = (String) latest.get("name");
			// The version is the text after the last " v": "MineLife v1.0.1" gives "1.0.1".
			final String version = name.substring(name.lastIndexOf(" v") + 2);
			// Only a strictly higher remote version downloads; an equal one counts as up to date.
			if(!isNewer(version, plugin.getDescription().getVersion())) {
				announce("The plugin is up to date.");
				return;
			}
			announce("Downloading the version " + version + "...");
			// The download takes the running jar's name, so the server swaps it in from the update
			// folder on its next start.
			final File target = new File(Bukkit.getUpdateFolderFile(), file.getName());
			target.getParentFile().mkdirs();
			try(final InputStream download = new URL((String) latest.get("downloadUrl")).openStream()) {
				// An earlier download of the same name is overwritten.
				Files.copy(download, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			announce("The version " + version + " was downloaded to " + target.getPath() + ".");
		}
		catch(final Exception ex) {
			// An empty list, a version that is not numbers, or no network all end here as one
			// console line, and the thread ends.
			announce("The update check failed: " + ex);
		}
	}
	
	private void announce(final String message) {
		if(announce) {
			Bukkit.getConsoleSender().sendMessage("[MineLife] " + message);
		}
	}
	
	/**
	 * Compares two versions made of dot-separated numbers, number by number.
	 * 
	 * @param remote The newest file's version.
	 * @param local The running version.
	 * 
	 * @return Is the remote version higher ?
	 */
	
	private static boolean isNewer(final String remote, final String local) {
		final String[] remoteParts = remote.split("\\.");
		final String[] localParts = local.split("\\.");
		// A missing part counts as 0, so 1.0 equals 1.0.0 and 1.0.1 beats 1.0. A part that is not
		// a number throws NumberFormatException.
		for(int i = 0; i < Math.max(remoteParts.length, localParts.length); i++) {
			final int remotePart = i < remoteParts.length ? Integer.parseInt(remoteParts[i]) : 0;
			final int localPart = i < localParts.length ? Integer.parseInt(localParts[i]) : 0;
			if(remotePart != localPart) {
				return remotePart > localPart;
			}
		}
		return false;
	}
	
}
