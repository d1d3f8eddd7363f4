// Stand-in for the Bukkit API: only what FrickAnimals and the stand-in server call.
package org.bukkit;

// holds the running server, which the server sets before it creates a plugin
public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }
}
