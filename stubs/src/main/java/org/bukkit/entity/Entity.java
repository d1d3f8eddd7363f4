// Stand-in for the Bukkit API: only what FrickAnimals and the stand-in server call.
package org.bukkit.entity;

public interface Entity {
    EntityType getType();
}
