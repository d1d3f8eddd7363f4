package me.oto.frickanimals;

import me.oto.frickanimals.listeners.FeedListener;

import org.bukkit.plugin.java.JavaPlugin;

// the plugin's main class
// initializes the plugin and loads the listeners
public final class FrickAnimals extends JavaPlugin {

    /**
     * constructing the listener registers it, so no reference needs to be kept here
     */
    @Override
    public void onEnable() {
        // Plugin startup logic
        new FeedListener(this);
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
    }
}
