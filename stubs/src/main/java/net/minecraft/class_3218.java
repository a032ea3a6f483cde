// Stand-in for Minecraft's server world.
package net.minecraft;

import java.util.UUID;

public class class_3218 extends class_1937 {
    public class_3218() { super(false); }
    /**
     * Only logs to events; no particles reach players.
     */
    public void method_65096(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { events.add("particles " + particle + " x" + count + " at " + new class_243(x, y, z)); }
    public class_1297 method_66347(UUID uuid) { return entities.stream().filter(e -> e.uuid.equals(uuid)).findFirst().orElse(null); }
}
