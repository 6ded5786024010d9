/*
 * Builds one 27-slot chest menu, shared by all players, for turning XP-paid flight on and off. The
 * constructor fills the static inventory and registers the listener, so show needs a Menu to be
 * constructed first. Clicks are told apart by item display name: filler glass, the note and both
 * wools are cancelled so they can't be taken out. The green wool adds the player to
 * Main.FlyingPlayers, where the repeating task in Method charges XP. The red wool removes them.
 */
package me.universe.xpfly;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class Menu implements Listener {
		private static Inventory inv;
		private ItemStack glassred;
		private ItemStack glassblue;
	    private ItemStack glasspurple;
	    private ItemStack note;
	    public Menu(Plugin p) {
				// Three rows of nine; slots 3, 5, 11, 13, 15, 21, 22 and 23 are left empty, so
				// clicks there are not cancelled. The title is what onInventoryClick matches.
				inv = Bukkit.getServer().createInventory(null, 27, "XPfly" );
				// The number becomes the item's damage value, which picks the pane variant.
				glassred = createGlass(14);
				glassblue = createGlass(9);
				glasspurple = createGlass(10);
				note = CreateNote();
				inv.setItem(0, glassred);
				inv.setItem(1, glassred);
				inv.setItem(2, glasspurple);
				inv.setItem(4, note);
				inv.setItem(6, glasspurple);
				inv.setItem(7, glassred);
				inv.setItem(8, glassred);
				inv.setItem(9, glassred);				
				inv.setItem(10, glassblue);
				inv.setItem(16, glassblue);
				inv.setItem(17, glassred);
				inv.setItem(18, glasspurple);				
				inv.setItem(19, glassblue);
				inv.setItem(20, glassblue);				
				inv.setItem(24, glassblue);
				inv.setItem(25, glassblue);
				inv.setItem(26, glasspurple);
				inv.setItem(12, createwoolGREEN(5));
				inv.setItem(14, createwoolRED(14));
			Bukkit.getServer().getPluginManager().registerEvents(this, p);
		}
		public static ItemStack createGlass(int data)  {
		    ItemStack  Glass = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) data);
		    ItemMeta im = Glass.getItemMeta();
		    // The single-space name is the marker onInventoryClick uses to cancel clicks on filler
		    // panes.
		    im.setDisplayName(" ");
		    Glass.setItemMeta(im);
		    return Glass;
		}
		public static ItemStack CreateNote() {
			ItemStack Note = new ItemStack(Material.BOOK_AND_QUILL,1);
			ItemMeta im = Note.getItemMeta();
			im.setDisplayName(ChatColor.AQUA + "XP-fly");
			// XP-to-fly is read from config only when the menu is built, so a later config change
			// is not shown until a new Menu is created.
			im.setLore(Arrays.asList(ChatColor.GRAY + "Click the green wool to start flying", ChatColor.GRAY + "And the red one to stop.",
					ChatColor.GRAY + "When you fly XP will", ChatColor.GRAY + "Be taken from your balance.", ChatColor.GRAY + "XP cost per 30 secconds: " + ChatColor.AQUA + Main.plugin.getConfig().getString("XP-to-fly")));
			Note.setItemMeta(im);
			return Note;
		}
		public static ItemStack createwoolGREEN(int data) {
			ItemStack wool = new ItemStack(Material.WOOL, 1, (short) data);
			ItemMeta im = wool.getItemMeta();
			// The word "start" in this name is what onInventoryClick matches to begin flight.
			im.setDisplayName(ChatColor.GREEN + "Click to start flying");
			wool.setItemMeta(im);
			return wool;
		}
		public static ItemStack createwoolRED(int data) {
			ItemStack wool = new ItemStack(Material.WOOL, 1, (short) data);
			ItemMeta im = wool.getItemMeta();
			// The word "stop" in this name is what onInventoryClick matches to end flight.
			im.setDisplayName(ChatColor.RED + "Click to stop flying");
			wool.setItemMeta(im);
			return wool;
		}
		public static void show(Player p) {
			p.openInventory(inv);
		}
		@EventHandler
		public void onInventoryClick(InventoryClickEvent e) {
			// Matching by title means any other inventory titled XPfly, in any letter case, is
			// handled here too.
			if(!e.getInventory().getName().equalsIgnoreCase(inv.getName())) return;
			// Clicks outside the inventory window have no item
			if(e.getCurrentItem() == null) return;
			if(e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
			// The branches are tested in this order, so a name containing both "stop" and "start"
			// would stop flight.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals(" ")) {
				e.setCancelled(true);
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().contains("stop")) {
				e.setCancelled(true);
				Player p = (Player) e.getWhoClicked();
				// Dropping the name first means the repeating task no longer charges or checks
				// this player.
				Main.FlyingPlayers.remove(p.getName());
				p.setAllowFlight(false);
				p.setFlying(false);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Messages.Stop-flying")));
				e.getWhoClicked().closeInventory();
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().contains("start")) {
				e.setCancelled(true);	
				// The menu closes before the XP check, so the player sees the outcome in chat
				// either way.
				e.getWhoClicked().closeInventory();
				Player p = (Player) e.getWhoClicked();
					// The level must be strictly above Minimal-XP: with Minimal-XP 5, level 5 is
					// refused and level 6 may fly.
					if(p.getLevel() <= Main.plugin.getConfig().getInt("Minimal-XP")) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Messages.NotEnoughxp")));
					} else {
						// Players are tracked by name, and the task in Method looks each one up
						// again by that name.
						Main.FlyingPlayers.add(p.getName());
						p.setAllowFlight(true);
						p.setFlying(true);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Messages.Fly")));
						}
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().contains("XP-fly")) {
				e.setCancelled(true);
			}
		}		
}
