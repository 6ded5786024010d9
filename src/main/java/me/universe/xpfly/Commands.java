/*
 * Handles two commands: xpfly opens the shared menu for holders of xpfly.use, and opfly turns
 * flight on directly for holders of xpfly.bypass without adding them to the XP-charged flyer list.
 */
package me.universe.xpfly;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("xpfly")) {	
				if(!sender.hasPermission("xpfly.use")) {
					sender.sendMessage(ChatColor.RED + "No permission to use XPfly");
					return true;
				}
				Menu.show(p);
			}
			if(cmd.getName().equalsIgnoreCase("opfly")) {
				if(!sender.hasPermission("xpfly.bypass")) {
					sender.sendMessage(ChatColor.RED + "No permission!");
					return true;
				}
				p.setAllowFlight(true);
				p.setFlying(true);
			}
		// Returning true on every path means Bukkit never prints the command's usage message.
		return true;
	}

}
