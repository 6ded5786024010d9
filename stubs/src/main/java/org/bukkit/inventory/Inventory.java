// Bukkit API stand-in.
package org.bukkit.inventory;

import lombok.*;

/**
 * Bukkit's Inventory is an interface, not a class.
 */
@RequiredArgsConstructor
public class Inventory {
	private final ItemStack[] items;
	@Getter private final String name;

	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public ItemStack getItem(int slot) { return items[slot]; }
	@Override
	public String toString() {
		var text = name;
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) text += "\n  " + slot + ": " + items[slot];
		}
		return text;
	}
}
