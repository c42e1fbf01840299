/*
 * Plugin entry point that, on enable, registers the player, entity and block listeners with the
 * server's plugin manager and fills in configuration defaults. Each listener holds this instance
 * and reads the configuration when its events arrive, so the defaults set here are what they see
 * until the file is edited. onDisable does nothing.
 */
package me.evsano.lockedchestsurprise;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class LockedChestSurprise extends JavaPlugin {

	// Essential Class Declarations
	LockedChestSurprisePlayerListener playerListener = new LockedChestSurprisePlayerListener(this);
	LockedChestSurpriseEntityListener entityListener = new LockedChestSurpriseEntityListener(this);
	LockedChestSurpriseBlockListener blockListener = new LockedChestSurpriseBlockListener(this);
	Logger log = Logger.getLogger("Minecraft");

	@Override
	public void onEnable() {
		final PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(playerListener, this);
		pm.registerEvents(entityListener, this);
		pm.registerEvents(blockListener, this);

		final FileConfiguration config = this.getConfig();
		config.options().header("LockedChestSurprise Config");
		config.addDefault("Messages.PlayerMessage.Enabled", true);
		config.addDefault("Messages.PlayerMessage.Message", "You have been pranked!");
		config.addDefault("Messages.Broadcast.Enabled", true);
		config.addDefault("Messages.Broadcast.Message", "#player has been pranked.");
		config.addDefault("Options.ChestDespawnOnRightClick", true);
		config.addDefault("Options.Explosion.Enabled", true);
		config.addDefault("Options.Explosion.Radius", 0);
		config.addDefault("Options.Explosion.LandDamage", false);
		config.addDefault("Options.Lightning.Enable", true);
		config.addDefault("Options.Lightning.EffectOnly", true);
		config.addDefault("Options.Item.Enabled", false);
		config.addDefault("Options.Item.Drop.Item", 266);
		config.addDefault("Options.Item.Drop.Amount", 1);

		// Copying defaults puts any missing keys into the loaded config so saveConfig writes a
		// complete file, while keys the file already holds keep their values.
		config.options().copyDefaults(true);
		this.saveConfig();

		// This is only a warning: with Lightning.Enable false the player listener never strikes,
		// whatever EffectOnly says.
		if (!this.getConfig().getBoolean("Options.Lightning.Enable") && this.getConfig().getBoolean("Options.Lightning.EffectOnly")) {
			log.info(this.getDescription().getName() + "Lightning - EffectOnly is disabled because Lightning - Enable is not set to true.");
		}
	}

	@Override
	public void onDisable() {}
}
