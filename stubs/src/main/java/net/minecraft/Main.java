// Stand-in for the game's main: loads the mods as Fabric does, opens a tab and plays a short round with the item it lists.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;

public final class Main {
    static final class_3218 WORLD = new class_3218();
    static final class_1657 PLAYER = new class_1657(WORLD, "Player", new class_243(0, 0, 0));

    public static void main(String[] args) throws Exception {
        Loader.load();
        List<class_1792> tab = ItemGroupEvents.open(class_7706.field_41060);
        System.out.println("Tab lists " + tab);
        class_1792 item = tab.get(0);
        class_1799 stack = item.method_7854();
        PLAYER.hands.put(class_1268.field_5808, stack);
        class_1309 zombie = mob("Zombie", 3, 0), cow = mob("Cow", 0, 4), sheep = mob("Sheep", -3, -4);
        show("Grasp: " + use(item) + ", Zombie at " + zombie.pos + ", glint " + item.method_7886(stack));
        item.method_67187(stack, null, null, t -> System.out.println("  " + t.getString()), new class_1836(true));
        show("Throw far: " + use(item) + ", Zombie at " + zombie.pos + ", velocity " + zombie.velocity);
        PLAYER.look = new class_243(0, 0, 1);
        show("Grasp: " + use(item));
        PLAYER.look = new class_243(0, -0.6, 0.8);
        cow.health = 500;
        show("Throw into the ground: " + use(item) + ", " + WORLD.broken.size() + " blocks broken, Cow at " + cow.pos + ", health 500 -> " + cow.health);
        PLAYER.attack(sheep);
        show("Attack: Sheep velocity " + sheep.velocity + ", effects " + sheep.effects);
        show("Use on a block: " + item.method_7884(new class_1838(WORLD, PLAYER, new class_2338(0, -1, 8))));
    }

    static class_1309 mob(String name, double x, double z) { return new class_1309(WORLD, name, new class_243(x, 0, z)); }

    static class_1269 use(class_1792 item) { return item.method_7836(WORLD, PLAYER, class_1268.field_5808); }

    static void show(String step) {
        System.out.println(step);
        PLAYER.messages.forEach(m -> System.out.println("  message: " + m));
        WORLD.events.forEach(e -> System.out.println("  " + e));
        PLAYER.messages.clear();
        WORLD.events.clear();
    }
}
