/*
 * Each call to takexp schedules one repeating sync task that every 600 ticks (30 seconds at 20
 * ticks per second) walks Main.FlyingPlayers. Offline players, players no longer flying and
 * players at or below Minimal-XP lose their entry. The rest pay XP-to-fly levels.
 */
package me.universe.xpfly;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Method {
	public static void takexp() {
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {
			@Override
			public void run() {		
				for(String s : Main.FlyingPlayers) {
					Player p = Bukkit.getPlayer(s);
					if(p == null) {
					Main.FlyingPlayers.remove(s);
					continue;
				}
					
					
					// Landing or switching flight off ends paid flight at the next run.
					if(!p.isFlying()) {
						Main.FlyingPlayers.remove(s);
						p.setAllowFlight(false);
						p.setFlying(false);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Messages.Stop-flying")));						
						continue;
					}
				if(p.getLevel() <= Main.plugin.getConfig().getInt("Minimal-XP")) {
					Main.FlyingPlayers.remove(p.getName());
					p.setAllowFlight(false);
					p.setFlying(false);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Messages.RanOutXP")));
				}	
				else {
					// Math.max keeps the level from going negative: level 3 with XP-to-fly 5
					// becomes 0, not -2.
					p.setLevel(Math.max(0, p.getLevel() - Main.plugin.getConfig().getInt("XP-to-fly")));
				}					
		}
	}
}, 600L, 600L);
}
}
