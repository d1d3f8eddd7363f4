// Stand-in for a Bukkit server: loads one plugin jar or classes folder, enables it, delivers
// events to its @EventHandler methods and disables it. Its main clicks one entity from the
// command line. It is no Minecraft server: no world, ticks, players or network.
package me.oto.stubserver;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class StubServer implements Server, PluginManager {

    private record Handler(Plugin plugin, Listener listener, Method method) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    // opens the jar or classes folder, creates the class that plugin.yml names in main: and enables it
    public Plugin load(Path path) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{path.toUri().toURL()}, getClass().getClassLoader());
        URL yml = loader.findResource("plugin.yml");
        if (yml == null) {
            throw new IllegalArgumentException("no plugin.yml in " + path);
        }
        String main = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(yml.openStream(), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null && main == null; line = reader.readLine()) {
                if (line.startsWith("main:")) {
                    main = line.substring(5).trim();
                }
            }
        }
        if (main == null || main.isEmpty()) {
            throw new IllegalArgumentException("no main: in the plugin.yml of " + path);
        }
        Bukkit.setServer(this);
        Plugin plugin = Class.forName(main, true, loader).asSubclass(Plugin.class).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public void disable(Plugin plugin) {
        plugin.onDisable();
        handlers.removeIf(handler -> handler.plugin() == plugin);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        for (Handler handler : List.copyOf(handlers)) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("handler " + handler.method() + " failed", e);
                }
            }
        }
    }

    // a mob of any type; it starts with 20 health
    public static class StubMob implements Mob {
        private final EntityType type;
        private double health = 20.0;

        public StubMob(EntityType type) {
            this.type = type;
        }

        @Override
        public EntityType getType() {
            return type;
        }

        public double getHealth() {
            return health;
        }

        @Override
        public void setHealth(double health) {
            this.health = health;
        }
    }

    // a player whose main hand holds one stack
    public static class StubPlayer implements Player {
        private final ItemStack hand;

        public StubPlayer(ItemStack hand) {
            this.hand = hand;
        }

        @Override
        public EntityType getType() {
            return EntityType.PLAYER;
        }

        @Override
        public PlayerInventory getInventory() {
            return () -> hand;
        }
    }

    // <plugin jar> <ENTITY_TYPE> <MATERIAL> [amount]: one player holding the stack right-clicks one entity
    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: <plugin jar> <ENTITY_TYPE> <MATERIAL> [amount, default 1]");
            System.exit(2);
        }
        StubServer server = new StubServer();
        Plugin plugin = server.load(Path.of(args[0]));
        EntityType type = EntityType.valueOf(args[1]);
        Entity clicked = type == EntityType.PLAYER ? new StubPlayer(null) : new StubMob(type);
        StubPlayer player = new StubPlayer(new ItemStack(Material.valueOf(args[2]), args.length > 3 ? Integer.parseInt(args[3]) : 1));
        print("before", clicked, player);
        // this server has no interactions of its own, so no main-hand click succeeds and, as on a
        // real server, the event follows for the off hand
        server.callEvent(new PlayerInteractEntityEvent(player, clicked, EquipmentSlot.HAND));
        server.callEvent(new PlayerInteractEntityEvent(player, clicked, EquipmentSlot.OFF_HAND));
        print("after", clicked, player);
        server.disable(plugin);
    }

    private static void print(String when, Entity clicked, Player player) {
        ItemStack hand = player.getInventory().getItemInMainHand();
        String health = clicked instanceof StubMob mob ? " health " + mob.getHealth() : "";
        System.out.println(when + ": " + clicked.getType() + health + ", hand " + hand.getType() + " x" + hand.getAmount());
    }
}
