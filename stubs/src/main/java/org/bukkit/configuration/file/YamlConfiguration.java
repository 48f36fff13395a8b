/* Stand-in of the server's YamlConfiguration, not the server's: flat keys, read and written as YAML with SnakeYAML. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Options options = new Options();

	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (file.exists())
			try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Map<String, Object> map = new Yaml().load(in);
				if (map != null)
					cfg.values.putAll(map);
			} catch (IOException e) {
				e.printStackTrace();
			}
		return cfg;
	}

	public Options options() {
		return options;
	}

	/** A null value removes the key. */
	public void set(String key, Object value) {
		if (value == null)
			values.remove(key);
		else
			values.put(key, value);
	}

	public String getString(String key) {
		Object value = values.get(key);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(values.get(key));
	}

	/** Writes the header as # comment lines, then the keys. */
	public void save(File file) throws IOException {
		StringBuilder text = new StringBuilder();
		if (options.header != null)
			for (String line : options.header.split("\n"))
				text.append("# ").append(line).append('\n');
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		text.append(new Yaml(dump).dump(values));
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
	}

	public static class Options {
		private String header;

		public Options header(String header) {
			this.header = header;
			return this;
		}
	}
}
