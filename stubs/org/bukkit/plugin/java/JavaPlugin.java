/* Stand-in for the Bukkit server API: a plugin's main class, and its loading from plugin.yml. */
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	
	private PluginDescriptionFile description;
	private File dataFolder;
	private File file;
	
	// Reads plugin.yml from the class path and creates its main class, with its data folder.
	public static JavaPlugin load(final File pluginsFolder) throws Exception {
		final PluginDescriptionFile description = new PluginDescriptionFile(JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml"));
		final JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugin.dataFolder = new File(pluginsFolder, description.getName());
		// Assumes the jar is named after the plugin; Bukkit gives the file actually loaded.
		plugin.file = new File(pluginsFolder, description.getName() + ".jar");
		return plugin;
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
	
	@Override
	public File getDataFolder() {
		return dataFolder;
	}
	
	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}
	
	protected File getFile() {
		return file;
	}
	
}
