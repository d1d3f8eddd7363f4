/*
 * Tests the feed listener through the full load path: each click builds a fresh stub server, loads
 * the built plugin and fires main-hand then off-hand right-clicks with the same stack. Each listed
 * mob and food pair must bring health to 0 and take one item. Wrong food, a mob not listed or a
 * clicked player must leave health and stack as they were.
 */
package me.oto.frickanimals.listeners;

import me.oto.stubserver.StubServer;
import me.oto.stubserver.StubServer.StubMob;
import me.oto.stubserver.StubServer.StubPlayer;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

class FeedListenerTest {

    // loads the plugin the way the server does and has a player holding the stack right-click the entity;
    // the event fires for the main hand and, when that does not succeed, again for the off hand
    private static void click(Entity clicked, ItemStack hand) throws Exception {
        // A new server per click means no handlers from an earlier click are still registered.
        StubServer server = new StubServer();
        server.load(Path.of("target/classes"));
        server.callEvent(new PlayerInteractEntityEvent(new StubPlayer(hand), clicked, EquipmentSlot.HAND));
        server.callEvent(new PlayerInteractEntityEvent(new StubPlayer(hand), clicked, EquipmentSlot.OFF_HAND));
    }

    /**
     * JUnit turns each name into its enum constant; DANDELION feeds both RABBIT and BEE.
     */
    @ParameterizedTest
    @CsvSource({"PARROT, COOKIE", "COW, MILK_BUCKET", "MUSHROOM_COW, MUSHROOM_STEW", "SHEEP, WHEAT",
            "CHICKEN, PUMPKIN_SEEDS", "DONKEY, SUGAR", "HORSE, GOLDEN_APPLE", "PIG, POTATO", "WOLF, BONE",
            "CAT, COOKED_COD", "OCELOT, SALMON", "RABBIT, DANDELION", "LLAMA, HAY_BLOCK", "TURTLE, SCUTE",
            "PANDA, BAMBOO", "FOX, SWEET_BERRIES", "BEE, DANDELION"})
    void foodKillsTheMobAndUsesOneItem(EntityType type, Material food) throws Exception {
        StubMob mob = new StubMob(type);
        ItemStack hand = new ItemStack(food, 3);
        click(mob, hand);
        assertEquals(0.0, mob.getHealth());
        // Both events share the stack of 3, so 2 left means one item was taken across the two
        // events, not one per hand.
        assertEquals(2, hand.getAmount());
    }

    @Test
    void otherItemsMobsAndEntitiesChangeNothing() throws Exception {
        StubMob cow = new StubMob(EntityType.COW);
        ItemStack bone = new ItemStack(Material.BONE, 2);
        // Bone is WOLF's food, so a valid food on the wrong mob must do nothing; 20.0 is StubMob's
        // starting health.
        click(cow, bone);
        assertEquals(20.0, cow.getHealth());
        assertEquals(2, bone.getAmount());

        // Sugar feeds DONKEY, but MULE has no row in the table.
        StubMob mule = new StubMob(EntityType.MULE);
        ItemStack sugar = new ItemStack(Material.SUGAR, 2);
        click(mule, sugar);
        assertEquals(20.0, mule.getHealth());
        assertEquals(2, sugar.getAmount());

        ItemStack wheat = new ItemStack(Material.WHEAT, 2);
        // The clicked entity is a player holding nothing, and wheat in the clicker's hand stays at
        // 2.
        click(new StubPlayer(null), wheat);
        assertEquals(2, wheat.getAmount());
    }
}
