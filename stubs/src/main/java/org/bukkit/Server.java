// Stand-in for a Minecraft server and Bukkit's Server.
package org.bukkit;

import java.io.File;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final Map<String, Player> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Callable<?>> tasks = new ArrayList<>();
	private long tick;
	private final JavaPlugin plugin;
	public final List<Exception> errors = new ArrayList<>();

	public Server(File jar, File serverFolder) throws Exception {
		Bukkit.server = this;
		plugin = JavaPlugin.load(jar, serverFolder);
		plugin.onEnable();
	}
	// Keeps and prints what a task, command or handler throws; the server goes on.
	private void report(Callable<?> action) {
		try {
			action.call();
		} catch (Exception e) {
			errors.add(e);
			e.printStackTrace();
		}
	}
	/**
	 * Returns the server itself, where Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() { return this; }
	/**
	 * Returns itself, where Bukkit returns a BukkitScheduler.
	 */
	public Server getScheduler() { return this; }
	/**
	 * Ignores the holder and skips Bukkit's check that size is a multiple of nine.
	 */
	public Inventory createInventory(Object holder, int size, String title) { return new Inventory(new ItemStack[size], title); }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
	/**
	 * Tasks run only while wait lines advance ticks, and the returned id is the count of tasks so
	 * far.
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		long first = tick + delay;
		tasks.add(Executors.callable(() -> {
			if (tick >= first && (tick - first) % period == 0) task.run();
		}));
		return tasks.size();
	}
	// Runs a console line (see README); gives the player it names, or null.
	public Player run(String line) {
		var words = line.trim().split("\\s+");
		var action = words.length > 1 ? words[1] : "";
		if (words[0].equals("join")) players.put(action, new Player(action, List.of(words).subList(3, words.length)));
		if (words[0].equals("quit")) players.remove(action);
		for (long end = words[0].equals("wait") ? tick + 20 * Long.parseLong(action) : tick; tick < end;) {
			tick++;
			tasks.forEach(this::report);
		}
		var player = players.get(words[0].equals("join") ? action : words[0]);
		if (player == null) return null;
		if (words[0].equals("join")) player.setLevel(Integer.parseInt(words[2]));
		if (action.equals("land")) player.setFlying(false);
		if (action.startsWith("/")) {
			var command = plugin.getCommand(action.substring(1).toLowerCase());
			if (command == null) player.sendMessage("Unknown command: " + action);
			else report(() -> command.getExecutor().onCommand(player, command, action.substring(1), Arrays.copyOfRange(words, 2, words.length)));
		}
		var inventory = player.getOpenInventory();
		if (action.equals("click") && inventory != null) {
			int slot = Integer.parseInt(words[2]);
			var event = new InventoryClickEvent(player, inventory, inventory.getItem(slot));
			for (var listener : listeners) {
				for (var method : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class)) report(() -> method.invoke(listener, event));
				}
			}
			if (!event.isCancelled()) inventory.setItem(slot, null); // the player takes it
		}
		return player;
	}

	public static void main(String[] args) throws Exception {
		var server = new Server(new File(args[0]), new File("."));
		for (var in = new Scanner(System.in); in.hasNextLine();) {
			var player = server.run(in.nextLine());
			if (player != null) System.out.println(player);
		}
	}
}
