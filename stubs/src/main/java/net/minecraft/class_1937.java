// Stand-in for Minecraft's world: its entities, flat ground below y = 0, and the explosions, sounds and particles it plays.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> events = new ArrayList<>();
    public final Set<class_2338> broken = new HashSet<>();

    public class_1937(boolean client) { field_9236 = client; }
    /**
     * The explosion is only recorded in this stub; unlike in Minecraft, no blocks break and no
     * entities are hurt.
     */
    public void method_8437(class_1297 source, double x, double y, double z, float power, class_7867 type) { events.add("explosion " + power + " at " + new class_243(x, y, z)); }
    public void method_43128(class_1657 except, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) { events.add("sound " + sound + " at " + new class_243(x, y, z)); }
    public void method_60511(class_1657 except, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) { method_43128(except, x, y, z, sound, category, volume, pitch); }
    public List<class_1297> method_8335(class_1297 except, class_238 box) { return entities.stream().filter(e -> e != except && e.method_5829().method_994(box)).toList(); }
    private boolean isSolid(class_2338 pos) { return pos.method_10264() < 0 && !broken.contains(pos); }
    public boolean method_22352(class_2338 pos, boolean drop) { return isSolid(pos) && broken.add(pos); }

    /**
     * The ray is sampled every 0.01, and a hit reports the first sample inside a solid block, up
     * to 0.01 past the face. Minecraft reports the exact point on the face.
     */
    public class_3965 method_17742(class_3959 context) {
        class_243 direction = context.end().method_1020(context.start()).method_1029();
        double length = context.start().method_1022(context.end());
        for (double t = 0; t <= length; t += 0.01) {
            class_243 p = context.start().method_1019(direction.method_1021(t));
            if (isSolid(class_2338.method_49638(p))) return new class_3965(class_239.class_240.field_1332, p);
        }
        return new class_3965(class_239.class_240.field_1333, context.end());
    }

    public class_1937 method_48963() { return this; }
    public String method_48827() { return "generic"; }
    public enum class_7867 { field_40889, field_40888 }
}
