// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

import lombok.*;

/**
 * Bukkit's ItemMeta is an interface.
 */
public class ItemMeta {
	@Getter @Setter private String displayName;
	@Setter private List<String> lore = List.of();

	@Override
	public String toString() { return "\"" + displayName + "\" " + lore; }
}
