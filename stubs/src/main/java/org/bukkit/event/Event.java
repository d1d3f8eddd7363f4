// Stand-in for the Bukkit API: only what FrickAnimals and the stand-in server call.
package org.bukkit.event;

public abstract class Event {
}
