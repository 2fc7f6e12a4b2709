package fr.velreto.life.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file whose keys are the public fields of the subclass.
 */

public abstract class Config {
	
	/**
	 * The subclass sets both before init: save needs a file with a parent folder and a header that
	 * is not null.
	 */
	protected File CONFIG_FILE;
	protected String CONFIG_HEADER;
	
	/**
	 * Loads the file when it exists, then saves it, so that every key that it lacks gets its
	 * default.
	 * 
	 * @throws Exception If the file cannot be read or written.
	 */
	
	public void init() throws Exception {
		if(CONFIG_FILE.exists()) {
			load();
		}
		save();
	}
	
	/**
	 * Sets each public field that the file names to the file's value, in place of its default.
	 * 
	 * @throws Exception If the file cannot be read, or a value does not fit its field.
	 */
	
	public void load() throws Exception {
		final Reader reader = new InputStreamReader(new FileInputStream(CONFIG_FILE), StandardCharsets.UTF_8);
		try {
			// An empty file loads as null, so the check below keeps every default.
			final Map<String, Object> values = new Yaml().load(reader);
			for(final Field field : getClass().getFields()) {
				if(values != null && values.containsKey(field.getName())) {
					// Keys without a matching public field are ignored. A value the field cannot
					// take, such as text for an int, throws IllegalArgumentException.
					field.set(this, values.get(field.getName()));
				}
			}
		}
		finally {
			reader.close();
		}
	}
	
	/**
	 * Writes the header as comments, then every public field as a key.
	 * 
	 * @throws Exception If the file cannot be written.
	 */
	
	public void save() throws Exception {
		CONFIG_FILE.getParentFile().mkdirs();
		// Keeps the order that getFields gives, which becomes the order of the keys in the file.
		final Map<String, Object> values = new LinkedHashMap<String, Object>();
		for(final Field field : getClass().getFields()) {
			values.put(field.getName(), field.get(this));
		}
		final DumperOptions options = new DumperOptions();
		// Lists are written one item a line, as "- WorldA", not as [WorldA].
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		final Writer writer = new OutputStreamWriter(new FileOutputStream(CONFIG_FILE), StandardCharsets.UTF_8);
		try {
			// Each header line gets "# " so it stays a YAML comment, which load then skips.
			writer.write("# " + CONFIG_HEADER.replace("\n", "\n# ") + "\n");
			new Yaml(options).dump(values, writer);
		}
		finally {
			writer.close();
		}
	}
	
}
