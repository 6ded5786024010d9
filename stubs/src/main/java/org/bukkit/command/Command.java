// Bukkit API stand-in.
package org.bukkit.command;

import lombok.*;

@Getter @RequiredArgsConstructor
public class Command {
	private final String name;
	/**
	 * Bukkit keeps the executor on PluginCommand instead.
	 */
	@Setter private CommandExecutor executor;
}
