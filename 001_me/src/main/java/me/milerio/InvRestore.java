package me.milerio;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class InvRestore extends JavaPlugin {

	public InvRestore inv;
	public static InvRestore instance;

	@Override
	public void onEnable(){

		File notConverted = new File(this.getDataFolder() + "//notConverted" + "//");
		File converted = new File(this.getDataFolder() + "//converted" + "//");
		// Set before any PlayerFile is made, since PlayerFile reads the static instance once, when
		// its class first loads.
		inv = this;
		instance = inv;

		if(!notConverted.exists()) notConverted.mkdirs();
		if(!converted.exists()) converted.mkdirs();
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new PlayerListener(this), this);
	}
}
