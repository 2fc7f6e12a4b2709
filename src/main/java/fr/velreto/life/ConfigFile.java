package fr.velreto.life;

import fr.velreto.life.utils.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffectType;

/**
 * The configuration file.
 */

public class ConfigFile extends Config {
	
	/**
	 * Builds a ConfigFile instance using the Minelife plugin.
	 * 
	 * @param plugin Plugin instance.
	 */
	
	public ConfigFile(final Plugin plugin) {
		// The configuration lives in the plugin's own data folder.
		CONFIG_FILE = new File(plugin.getDataFolder(), "config.yml");
		CONFIG_HEADER = "##################################################### #";
		CONFIG_HEADER += "\n              MineLife Configuration                  #";
		CONFIG_HEADER += "\n See http://dev.bukkit.org/bukkit-plugins/minelife    #";
		CONFIG_HEADER += "\n              for more informations.                  #";
		CONFIG_HEADER += "\n                                                      #";
		CONFIG_HEADER += "\n  And http://links.example/y for a list of potions    #";
		CONFIG_HEADER += "\n                  effects types.                      #";
		CONFIG_HEADER += "\n##################################################### #";
		// These defaults are filled in the constructor, before init() runs.
		WorldsEnabled.add("WorldA");
		WorldsEnabled.add("WorldB");
		WorldsEnabled.add("WorldC");
		// Effects are stored by name so they can be written to YAML; LifeStateChangeEvent resolves
		// them back with PotionEffectType.getByName, which gives null for an unknown name.
		Child_Effects.add(PotionEffectType.REGENERATION.getName());
		Child_Effects.add(PotionEffectType.SPEED.getName());
		Adult_Effects.add(PotionEffectType.INCREASE_DAMAGE.getName());
		Adult_Effects.add(PotionEffectType.DAMAGE_RESISTANCE.getName());
		Old_Effects.add(PotionEffectType.SLOW.getName());
		Old_Effects.add(PotionEffectType.SLOW_DIGGING.getName());
	}
	
	public boolean EnableUpdater = true;								// Do we enable the updater ? Default : true.
	public boolean BanAsDeath = false;									// Do we ban players when they die ? Default : false.
	/**
	 * Keyed by player name. onDisable stores [state enum name, elapsed seconds, "plugin_disabled"]
	 * for each player who is in both the states and times maps.
	 */
	public HashMap<String, ArrayList<String>> Data = new HashMap<String, ArrayList<String>>();	// The data.
	public ArrayList<String> WorldsEnabled = new ArrayList<String>();	// The worlds which have a day and a night.
	public int Day_Length = 43200;										// Day length, 12 hours by default.
	public int Night_Length = 43200;									// Night length, 12 hours too.
	public String Day_Message = "§eThe Sun rises...";					// Message that will appear in the chat when it is day.
	public String Night_Message = "§1The Sun is setting...";			// And the message for the night.
	/**
	 * Stage lengths are in seconds because LifeManager adds one per player each 20 ticks. For
	 * example, 2592000 s is 30 days and 5184000 s is 60 days. Each length is added to the previous
	 * ones, so it is not an absolute age.
	 */
	public int Child_Length = 2592000;									// The length for a child. 1 month.
	public int Adult_Length = 5184000;									// The length for an adult. 2 months.
	/**
	 * Old_Length only sets when death comes, which is Child + Adult + Old seconds.
	 */
	public int Old_Length = 2592000;									// The length for a vieux.
	public double Child_MaxHealth = 20.0D;								// The maximum health points for a child.
	public double Adult_MaxHealth = 25.0D;								// The maximum health points for an adult.
	public double Old_MaxHealth = 15.0D;								// The maximum health points for a vieux.
	public String Child_Message = "Say hello to the life !";			// The message for a child.
	public String Adult_Message = "You are an adult now. Take your responsibilities.";	// And the message for a adult.
	public String Old_Message = "You are bored of the life...";			// And the message for a vieux.
	public String Death_Message = "End of the life.";					// And the message for the death.
	public ArrayList<String> Child_Effects = new ArrayList<String>();	// The potions effects for a child.
	public ArrayList<String> Adult_Effects = new ArrayList<String>();	// The potions effects for a adult.
	public ArrayList<String> Old_Effects = new ArrayList<String>();		// The potions effects for a vieux.
	
}
