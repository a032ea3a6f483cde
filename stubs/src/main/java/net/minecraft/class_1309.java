// Stand-in for Minecraft's living entity: health and status effects.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1309 extends class_1297 {
    public float health = 20;
    public final List<class_1293> effects = new ArrayList<>();

    public class_1309(class_1937 world, String name, class_243 pos) { super(world, name, pos); }
    public void method_6092(class_1293 effect) { effects.add(effect); }
    /**
     * The full amount is taken, floored at 0, with none of Minecraft's armor, resistance or hurt
     * cooldown.
     */
    public void method_64397(class_3218 world, String source, float amount) { health = Math.max(0, health - amount); }
}
