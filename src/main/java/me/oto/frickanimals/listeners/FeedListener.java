/*
 * Kills a right-clicked mob when a player holds, in the main hand, one of the items listed for
 * that mob's type, and takes one item from that stack. The constructor registers the listener with
 * the server's plugin manager, after which the server calls onFeed for each player interaction
 * with an entity. onFeed drops off-hand events and non-mob targets, then walks a chain of else-if
 * tests, each pairing one entity type (two for the horse branch) with a set of materials. At most
 * one branch can match, since each tests a different entity type; it sets the mob's health to zero
 * and lowers the held stack by one. If no branch matches, the handler returns without touching the
 * event, the mob or the inventory.
 */
package me.oto.frickanimals.listeners;

import me.oto.frickanimals.FrickAnimals;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;

// a class that listens for the right-click (feed) event
// triggers the death of the targeted animal, and reduces the item stack by one if the animal is fed an acceptable item
public class FeedListener implements Listener {

    /**
     * Set once in the constructor to the plugin instance that created this listener and owns its
     * registration.
     */
    FrickAnimals plugin;

    // constructor
    public FeedListener(FrickAnimals plugin) {
        this.plugin = plugin;
        // Registering here means constructing the listener is enough to subscribe it; building a
        // second instance would register a second handler and run onFeed twice for every click.
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    // the heart of the plugin
    // checks for correctly fed combinations using nested ifs
    @EventHandler
    public void onFeed(PlayerInteractEntityEvent e) {
        // The player is needed only for the main-hand item, which each branch reads again from the
        // inventory rather than caching.
        Player player = e.getPlayer();
        // the event fires again for the off hand when the main hand's click does not succeed;
        // only the main hand's click counts, so one click uses one item
        if (e.getHand() != EquipmentSlot.HAND) {
            // Returning early here also keeps the main-hand item checks below from running a
            // second time for the same click.
            return;
        }
        // only mobs can be fed; players, armor stands and item frames are ignored
        if (!(e.getRightClicked() instanceof Mob)) {
            // Non-mob entities fall through without any change to the player's inventory.
            return;
        }
        // The cast cannot fail after the instanceof check, and Mob is a living entity, so
        // setHealth is available on it.
        Mob entity = (Mob) e.getRightClicked();

        // PARROT
        if (entity.getType().equals(EntityType.PARROT) && (player.getInventory().getItemInMainHand().getType().equals(Material.COOKIE) ||
                player.getInventory().getItemInMainHand().getType().equals(Material.WHEAT_SEEDS) ||
                player.getInventory().getItemInMainHand().getType().equals(Material.BEETROOT_SEEDS) ||
                player.getInventory().getItemInMainHand().getType().equals(Material.MELON_SEEDS) ||
                player.getInventory().getItemInMainHand().getType().equals(Material.PUMPKIN_SEEDS))) {
            // Setting health to zero makes the server treat the parrot as dead, so it dies
            // straight away, as in the other branches.
            entity.setHealth(0.0);
            // Reads the current amount and writes it back minus one, so a stack of 5 cookies
            // becomes 4.
            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
        // COW & MOOSHROOM
        } else
            if (entity.getType().equals(EntityType.COW) && (player.getInventory().getItemInMainHand().getType().equals(Material.WHEAT) ||
                player.getInventory().getItemInMainHand().getType().equals(Material.MILK_BUCKET))) {
                // Only EntityType.COW reaches this branch; mooshrooms have their own entity type
                // and are handled by the next test.
                entity.setHealth(0.0);
                // The same one-less rule applies to a milk bucket, so a held bucket with amount 1
                // is set to amount 0.
                player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
            } else
                if (entity.getType().equals(EntityType.MUSHROOM_COW) && (player.getInventory().getItemInMainHand().getType().equals(Material.WHEAT) ||
                        player.getInventory().getItemInMainHand().getType().equals(Material.MUSHROOM_STEW))) {
                    // Mooshrooms accept wheat like cows, but mushroom stew takes the place of the
                    // milk bucket.
                    entity.setHealth(0.0);
                    // One stew or one wheat item is taken, the same as in the other branches.
                    player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
                // SHEEP
                } else
                    if (entity.getType().equals(EntityType.SHEEP) && player.getInventory().getItemInMainHand().getType().equals(Material.WHEAT)) {
                        // Sheep have a single accepted item, so this test has no inner or-group.
                        entity.setHealth(0.0);
                        // For example, 64 wheat held while clicking a sheep leaves 63 after this
                        // line.
                        player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
                    // CHICKEN
                    } else
                        if (entity.getType().equals(EntityType.CHICKEN) && (player.getInventory().getItemInMainHand().getType().equals(Material.WHEAT_SEEDS) ||
                                player.getInventory().getItemInMainHand().getType().equals(Material.BEETROOT_SEEDS) ||
                                player.getInventory().getItemInMainHand().getType().equals(Material.MELON_SEEDS) ||
                                player.getInventory().getItemInMainHand().getType().equals(Material.PUMPKIN_SEEDS))) {
                            // Chickens accept the four seed types that parrots do, but not the
                            // cookie.
                            entity.setHealth(0.0);
                            // A held stack of 10 wheat seeds drops to 9.
                            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
                        // DONKEY
                        } else
                            if ((entity.getType().equals(EntityType.DONKEY) ||
                                    entity.getType().equals(EntityType.HORSE)) && (player.getInventory().getItemInMainHand().getType().equals(Material.SUGAR) ||
                                    player.getInventory().getItemInMainHand().getType().equals(Material.WHEAT) ||
                                    player.getInventory().getItemInMainHand().getType().equals(Material.HAY_BLOCK) ||
                                    player.getInventory().getItemInMainHand().getType().equals(Material.GOLDEN_CARROT) ||
                                    player.getInventory().getItemInMainHand().getType().equals(Material.GOLDEN_APPLE))) {
                                // This branch is reached for both donkeys and horses, because the
                                // outer condition tests either type before the item list.
                                entity.setHealth(0.0);
                                // A hay block counts as one item here, the same as sugar or a
                                // golden apple.
                                player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
                            } else
                                if (entity.getType().equals(EntityType.PIG) && (player.getInventory().getItemInMainHand().getType().equals(Material.CARROT) ||
                                        player.getInventory().getItemInMainHand().getType().equals(Material.BEETROOT) ||
                                        player.getInventory().getItemInMainHand().getType().equals(Material.POTATO))) {
                                    // Pigs are killed by a carrot, a beetroot or a potato.
                                    entity.setHealth(0.0);
                                    // One root item is taken from the main-hand stack.
                                    player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
                                } else
                                    if (entity.getType().equals(EntityType.WOLF) && (player.getInventory().getItemInMainHand().getType().equals(Material.BEEF) ||
                                            player.getInventory().getItemInMainHand().getType().equals(Material.PORKCHOP) ||
                                            player.getInventory().getItemInMainHand().getType().equals(Material.CHICKEN) ||
                                            player.getInventory().getItemInMainHand().getType().equals(Material.RABBIT) ||
                                            player.getInventory().getItemInMainHand().getType().equals(Material.MUTTON) ||
                                            player.getInventory().getItemInMainHand().getType().equals(Material.COOKED_BEEF) ||
                                            player.getInventory().getItemInMainHand().getType().equals(Material.COOKED_PORKCHOP) ||
                                            player.getInventory().getItemInMainHand().getType().equals(Material.COOKED_CHICKEN) ||
                                            player.getInventory().getItemInMainHand().getType().equals(Material.COOKED_RABBIT) ||
                                            player.getInventory().getItemInMainHand().getType().equals(Material.COOKED_MUTTON) ||
                                            player.getInventory().getItemInMainHand().getType().equals(Material.ROTTEN_FLESH) ||
                                            player.getInventory().getItemInMainHand().getType().equals(Material.BONE))) {
                                        // Wolves have the longest list: five raw meats, their five
                                        // cooked forms, rotten flesh and bone.
                                        entity.setHealth(0.0);
                                        // One meat, flesh or bone item is removed.
                                        player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
                                    } else
                                        if (entity.getType().equals(EntityType.CAT) && (player.getInventory().getItemInMainHand().getType().equals(Material.COD) ||
                                                player.getInventory().getItemInMainHand().getType().equals(Material.SALMON) ||
                                                player.getInventory().getItemInMainHand().getType().equals(Material.COOKED_SALMON) ||
                                                player.getInventory().getItemInMainHand().getType().equals(Material.COOKED_COD))) {
                                            // Cats and ocelots use the same four fish items but
                                            // are tested in separate branches.
                                            entity.setHealth(0.0);
                                            // One fish is taken from the held stack.
                                            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
                                        } else
                                            if (entity.getType().equals(EntityType.OCELOT) && (player.getInventory().getItemInMainHand().getType().equals(Material.COD) ||
                                                    player.getInventory().getItemInMainHand().getType().equals(Material.SALMON) ||
                                                    player.getInventory().getItemInMainHand().getType().equals(Material.COOKED_SALMON) ||
                                                    player.getInventory().getItemInMainHand().getType().equals(Material.COOKED_COD))) {
                                                // Ocelots match the same fish set as the cat branch
                                                // above.
                                                entity.setHealth(0.0);
                                                // As with cats, the held fish stack loses one.
                                                player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
                                            } else
                                                if (entity.getType().equals(EntityType.RABBIT) && (player.getInventory().getItemInMainHand().getType().equals(Material.CARROT) ||
                                                        player.getInventory().getItemInMainHand().getType().equals(Material.GOLDEN_CARROT) ||
                                                        player.getInventory().getItemInMainHand().getType().equals(Material.DANDELION))) {
                                                    // Rabbits accept a carrot, a golden carrot or a
                                                    // dandelion, so a golden carrot also kills horses
                                                    // and donkeys in their branch.
                                                    entity.setHealth(0.0);
                                                    // One item is taken from the carrot or dandelion
                                                    // stack.
                                                    player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
                                                } else
                                                    if (entity.getType().equals(EntityType.LLAMA) && (player.getInventory().getItemInMainHand().getType().equals(Material.HAY_BLOCK) ||
                                                            player.getInventory().getItemInMainHand().getType().equals(Material.WHEAT))) {
                                                        // Llamas share hay block and wheat with the horse
                                                        // branch, but not sugar or the golden foods.
                                                        entity.setHealth(0.0);
                                                        // One hay block or one wheat is removed.
                                                        player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
                                                    } else
                                                        if (entity.getType().equals(EntityType.TURTLE) && (player.getInventory().getItemInMainHand().getType().equals(Material.SEAGRASS) ||
                                                                player.getInventory().getItemInMainHand().getType().equals(Material.SCUTE))) {
                                                            // Turtles are killed by seagrass or a scute.
                                                            entity.setHealth(0.0);
                                                            // One seagrass or scute leaves the stack.
                                                            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
                                                        } else
                                                            if (entity.getType().equals(EntityType.PANDA) && player.getInventory().getItemInMainHand().getType().equals(Material.BAMBOO)) {
                                                                // Pandas have bamboo as their only item.
                                                                entity.setHealth(0.0);
                                                                // One bamboo is removed from the main hand.
                                                                player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
                                                            } else
                                                                if (entity.getType().equals(EntityType.FOX) && player.getInventory().getItemInMainHand().getType().equals(Material.SWEET_BERRIES)) {
                                                                    // Foxes accept sweet berries only.
                                                                    entity.setHealth(0.0);
                                                                    // A held stack of 3 sweet berries becomes 2.
                                                                    player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
                                                                } else
                                                                    if (entity.getType().equals(EntityType.BEE) && player.getInventory().getItemInMainHand().getType().equals(Material.DANDELION)) {
                                                                        // Bees match the dandelion, which is also in the
                                                                        // rabbit list; each branch tests only its own entity
                                                                        // type.
                                                                        entity.setHealth(0.0);
                                                                        // Last branch of the chain; any mob type or item not
                                                                        // listed in a test above leaves the mob alive and
                                                                        // the stack unchanged.
                                                                        player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
                                                                    }
    }
}
