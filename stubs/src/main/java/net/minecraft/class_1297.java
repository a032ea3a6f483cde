// Stand-in for Minecraft's entity: 0.6 wide, 1.8 high, eyes at 1.62, in the world it is made in.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final class_1937 world;
    public final String name;
    public final UUID uuid = UUID.randomUUID();
    public class_243 pos, look = new class_243(1, 0, 0), velocity = new class_243(0, 0, 0);
    public boolean noGravity, invisible, field_6037;

    public class_1297(class_1937 world, String name, class_243 pos) { this.world = world; this.name = name; this.pos = pos; world.entities.add(this); }
    public class_243 method_19538() { return pos; }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public class_243 method_33571() { return pos.method_1031(0, 1.62, 0); }
    /**
     * In this stub tickDelta is ignored and look is returned as set, unnormalised. Minecraft
     * builds a unit vector from pitch and yaw.
     */
    public class_243 method_5828(float tickDelta) { return look; }
    public class_238 method_5829() { return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3, pos.field_1352 + 0.3, pos.field_1351 + 1.8, pos.field_1350 + 0.3); }
    public double method_5858(class_1297 other) { double d = pos.method_1022(other.pos); return d * d; }
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public UUID method_5667() { return uuid; }
    public void method_24203(double x, double y, double z) { pos = new class_243(x, y, z); }
    public void method_5875(boolean value) { noGravity = value; }
    public void method_5648(boolean value) { invisible = value; }
    public void method_18799(class_243 v) { velocity = v; }
    public class_1937 method_37908() { return world; }
}
