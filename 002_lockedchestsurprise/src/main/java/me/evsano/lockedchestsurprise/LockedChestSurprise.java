/*
 * Plugin entry point. On enable it registers the player and entity listeners with the server. It
 * then seeds the config with defaults for messages, chest removal, explosion, lightning, smoke and
 * the item drop, and writes them to disk. The listeners read these keys through getConfig on each
 * event instead of caching them.
 */
package me.evsano.lockedchestsurprise;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class LockedChestSurprise extends JavaPlugin {
	
/**
 * Both listeners are built in field initializers and receive this instance, which they later use
 * to read the config.
 */
LockedChestSurprisePlayerListener playerListener = new LockedChestSurprisePlayerListener(this);
LockedChestSurpriseEntityListener entityListener = new LockedChestSurpriseEntityListener(this);
Logger log = Logger.getLogger("Minecraft");

	@Override
	public void onEnable() {
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(this.playerListener, this);
		pm.registerEvents(this.entityListener, this);
		
		FileConfiguration config = this.getConfig();
		
		config.options().header("LockedChestSurprise Config");
		
		config.addDefault("Messages.PlayerMessage.Enabled", true);
		config.addDefault("Messages.PlayerMessage.Message", "You have been pranked!");

		config.addDefault("Messages.Broadcast.Enabled", true);
		config.addDefault("Messages.Broadcast.Message", "#player has been pranked.");	

		config.addDefault("Options.ChestDespawnOnRightClick", true);
		
		config.addDefault("Options.Explosion.Enabled", true);
		// Passed to createExplosion as the explosion power, read as an int by the player listener.
		config.addDefault("Options.Explosion.Radius", 0);
        config.addDefault("Options.Explosion.LandDamage", false);

		config.addDefault("Options.Lightning.Enabled", true);
		config.addDefault("Options.Lightning.EffectOnly", true);
		
		config.addDefault("Options.Smoke.Enabled", false);
		config.addDefault("Options.Smoke.Radius", 10);
		
		config.addDefault("Options.Item.Enabled", false);
		config.addDefault("Options.Item.Drop.Item", 266);
		config.addDefault("Options.Item.Drop.Amount", 1);
		
		// copyDefaults turns the defaults into real values, so saveConfig writes any missing key
		// while keeping values already in the file.
		config.options().copyDefaults(true);
		this.saveConfig();
	}

	@Override
	public void onDisable() {
		
	}
}
