// Stand-in for the Bukkit API: only what FrickAnimals and the stand-in server call.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND,
    OFF_HAND
}
