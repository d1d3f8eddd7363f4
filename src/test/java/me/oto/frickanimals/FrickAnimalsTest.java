/*
 * Loads the compiled plugin from target/classes through the stub server, which reads plugin.yml
 * and enables the class named there. It then checks that the plugin is FrickAnimals and that one
 * wheat fed to a cow kills it.
 */
package me.oto.frickanimals;

import me.oto.stubserver.StubServer;
import me.oto.stubserver.StubServer.StubMob;
import me.oto.stubserver.StubServer.StubPlayer;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

class FrickAnimalsTest {

    @Test
    void loadEnablesThePluginWithOneFeedListener() throws Exception {
        StubServer server = new StubServer();
        Plugin plugin = server.load(Path.of("target/classes"));
        assertInstanceOf(FrickAnimals.class, plugin);

        StubMob cow = new StubMob(EntityType.COW);
        ItemStack wheat = new ItemStack(Material.WHEAT, 2);
        // The two-argument constructor picks the main hand and only this one event fires, so
        // health 0 and 2 minus 1 wheat mean the plugin acts on the main-hand event.
        server.callEvent(new PlayerInteractEntityEvent(new StubPlayer(wheat), cow));
        assertEquals(0.0, cow.getHealth());
        assertEquals(1, wheat.getAmount());
        server.disable(plugin);
    }
}
