// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import lombok.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

@RequiredArgsConstructor
public class Player implements CommandSender {
	@Getter private final String name;
	private final List<String> permissions;
	@Getter @Setter private int level;
	@Setter private boolean allowFlight;
	@Getter @Setter private boolean flying;
	/**
	 * Null with no menu open, unlike Bukkit's never-null InventoryView.
	 */
	@Getter private Inventory openInventory;
	public final List<String> messages = new ArrayList<>();

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + " reads: " + message);
	}
	/**
	 * Listed permissions only, no ops.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void openInventory(Inventory inventory) { openInventory = inventory; }
	public void closeInventory() { openInventory = null; }
	@Override
	public String toString() {
		return name + ": level " + level + (allowFlight ? ", may fly" : "") + (flying ? ", flying" : "") + (openInventory == null ? "" : ", menu " + openInventory);
	}
}
