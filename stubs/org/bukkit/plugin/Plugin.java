/* Stand-in for the Bukkit server API: a plugin as the server sees it. */
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	
	File getDataFolder();
	
	PluginDescriptionFile getDescription();
	
}
