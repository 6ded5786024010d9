// Bukkit API stand-in.
package org.bukkit.event.inventory;

import lombok.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

/**
 * Unlike Bukkit's, extends no Event.
 */
@Getter @RequiredArgsConstructor
public class InventoryClickEvent {
	private final Player whoClicked;
	private final Inventory inventory;
	private final ItemStack currentItem;
	@Setter private boolean cancelled;
}
