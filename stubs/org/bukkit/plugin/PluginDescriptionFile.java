/* Stand-in for the Bukkit server API: the name, version and main class of a plugin.yml. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	
	private final String name;
	private final String version;
	private final String main;
	
	public PluginDescriptionFile(final InputStream stream) {
		final Map<String, Object> map = new Yaml().load(stream);
		// A missing key gives the text "null" here; Bukkit rejects the file.
		name = String.valueOf(map.get("name"));
		version = String.valueOf(map.get("version"));
		main = String.valueOf(map.get("main"));
	}
	
	public String getName() {
		return name;
	}
	
	public String getVersion() {
		return version;
	}
	
	public String getMain() {
		return main;
	}
	
}
