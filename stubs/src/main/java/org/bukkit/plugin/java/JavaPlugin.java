// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.*;
import java.nio.file.Files;
import java.util.*;

import lombok.*;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private final Map<Object, Command> commands = new HashMap<>();
	private File configFile;
	private FileConfiguration config;

	public static JavaPlugin load(File jar, File serverFolder) throws Exception {
		var loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		var plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.configFile = new File(serverFolder, "plugins/" + description.get("name") + "/config.yml");
		for (var name : ((Map<?, ?>) description.get("commands")).keySet()) plugin.commands.put(name, new Command((String) name));
		return plugin;
	}
	public abstract void onEnable();
	public Command getCommand(String name) { return commands.get(name); }
	@SneakyThrows
	public void saveDefaultConfig() {
		configFile.getParentFile().mkdirs();
		try (var in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			if (!configFile.exists()) Files.copy(in, configFile.toPath());
		}
	}
	@SneakyThrows
	public FileConfiguration getConfig() {
		// Read once, without the jar's defaults that Bukkit adds.
		if (config == null) config = new FileConfiguration(new Yaml().load(Files.readString(configFile.toPath())));
		return config;
	}

	@RequiredArgsConstructor
	public static class FileConfiguration {
		private final Map<?, ?> root;

		private Object get(String path) {
			Object value = root;
			for (String key : path.split("\\.")) value = ((Map<?, ?>) value).get(key);
			return value;
		}
		/**
		 * A missing path gives the text null here; Bukkit gives null.
		 */
		public String getString(String path) { return String.valueOf(get(path)); }
		/**
		 * A missing path throws here; Bukkit gives 0.
		 */
		public int getInt(String path) { return (Integer) get(path); }
	}
}
