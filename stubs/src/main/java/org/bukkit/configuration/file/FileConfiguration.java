// Stand-in for the server API's configuration, not the real one; SnakeYAML reads and writes the file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private String header;
	private boolean copyDefaults;

	public class Options {
		public Options header(String text) {
			header = text;
			return this;
		}

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public Options options() {
		return new Options();
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public boolean getBoolean(String path) {
		// A stored value of another type gives false here, and 0 in getInt, where Bukkit falls
		// back to the default set by addDefault.
		return get(path) instanceof Boolean value && value;
	}

	public int getInt(String path) {
		return get(path) instanceof Number value ? value.intValue() : 0;
	}

	public String getString(String path) {
		final Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** Reads a YAML file; nested sections become dotted paths. */
	public void load(File file) throws IOException {
		// Reads with the platform's default charset, while Bukkit's load(File) reads UTF-8.
		try (Reader in = new FileReader(file)) {
			read("", new Yaml().load(in));
		}
	}

	private void read(String path, Object node) {
		if (node instanceof Map<?, ?> section) {
			section.forEach((key, value) -> read(path.isEmpty() ? "" + key : path + "." + key, value));
		} else if (node != null) {
			values.put(path, node);
		}
	}

	/** Writes the header as # lines, then the values (with copyDefaults, the missing defaults too) as nested sections. */
	@SuppressWarnings("unchecked")
	public void save(File file) throws IOException {
		if (copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		final Map<String, Object> root = new LinkedHashMap<>();
		values.forEach((path, value) -> {
			final String[] keys = path.split("\\.");
			Map<String, Object> section = root;
			for (int i = 0; i < keys.length - 1; i++) {
				section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
			}
			section.put(keys[keys.length - 1], value);
		});
		final DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			if (header != null) {
				for (String line : header.split("\n")) {
					out.write("# " + line + "\n");
				}
			}
			new Yaml(style).dump(root, out);
		}
	}
}
