/*
 * Restores saved inventory, armour, ender chest and level onto a player joining for the first
 * time, if a file with their name waits in notConverted. After the items are applied the file is
 * renamed into converted, so a later join no longer finds it.
 */
package me.milerio;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerListener implements Listener {
		private InvRestore plugin;  
		
		public PlayerListener(InvRestore plugin) {  
        this.plugin = plugin;  
    }  
		
	@EventHandler
	public void playerJoin(PlayerJoinEvent e) {
		if(!e.getPlayer().hasPlayedBefore()) {
			String path = plugin.getDataFolder() + "//notConverted" + "//" + e.getPlayer().getName() + ".dat";
			File file = new File(path);
			if(file.exists()) {
				// Looked up by name, because PlayerFile builds its file name from the name of the
				// player it is given.
				PlayerFile oldPlayer = new PlayerFile(Bukkit.getOfflinePlayer(e.getPlayer().getName()));
				// An unreadable file stays in notConverted, and the player keeps what they have.
				if (!oldPlayer.loaded) return;
				Player newPlayer = e.getPlayer();
				ItemStack[] pinv = oldPlayer.getInventoryContents();
			    ItemStack[] ainv = oldPlayer.getArmorContents();
			    ItemStack[] einv = oldPlayer.getEnderchestContents();
			    int xp = oldPlayer.getExp();
			    newPlayer.getInventory().setContents(pinv);
			    newPlayer.getInventory().setArmorContents(ainv);
			    newPlayer.getEnderChest().setContents(einv);
			    newPlayer.setLevel(xp);
			    file.renameTo(new File(plugin.getDataFolder() + "//converted//" + e.getPlayer().getName() + ".dat"));
				
			}
		}
	}

}
