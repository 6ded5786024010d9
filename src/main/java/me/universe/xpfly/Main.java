/*
 * Enabling stores the instance in plugin, saves the default config, gives xpfly and opfly each a
 * new Commands executor, creates a Menu and calls Method.takexp.
 */
package me.universe.xpfly;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Main plugin;
	// Method's charge task removes names while it iterates them.
	public static Set<String> FlyingPlayers = ConcurrentHashMap.newKeySet();
	@Override
	public void onEnable() {
		plugin = this;
		saveDefaultConfig();
		getCommand("xpfly").setExecutor(new Commands());
		getCommand("opfly").setExecutor(new Commands());
		new Menu(this);
		Method.takexp();
	}
}
