// Stand-in for the Bukkit API: only what FrickAnimals and the stand-in server call.
package org.bukkit.entity;

public enum EntityType {
    PARROT, COW, MUSHROOM_COW, SHEEP, CHICKEN, DONKEY, HORSE, PIG, WOLF, CAT, OCELOT, RABBIT, LLAMA,
    TURTLE, PANDA, FOX, BEE, MULE, PLAYER
}
