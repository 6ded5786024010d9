// Bukkit API stand-in.
package org.bukkit;

import lombok.Getter;
import org.bukkit.entity.Player;

public final class Bukkit {
	@Getter static Server server;
	/**
	 * Exact, case-sensitive match, unlike Bukkit.
	 */
	public static Player getPlayer(String name) { return server.players.get(name); }
}
