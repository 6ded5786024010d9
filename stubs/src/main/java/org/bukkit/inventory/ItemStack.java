// Bukkit API stand-in.
package org.bukkit.inventory;

import lombok.*;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final String type;
	@Getter @Setter private ItemMeta itemMeta = new ItemMeta();

	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }
	/**
	 * Ignores amount, unlike Bukkit, which stores it.
	 */
	public ItemStack(Material type, int amount, short data) { this.type = type + ":" + data; }
	@Override
	public String toString() { return type + " " + itemMeta; }
}
