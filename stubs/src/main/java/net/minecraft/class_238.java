// Stand-in for Minecraft's box.
package net.minecraft;

/**
 * Corners are kept exactly as given, whereas Minecraft's box orders each axis so min ≤ max, the
 * order method_994 relies on.
 */
public record class_238(double x1, double y1, double z1, double x2, double y2, double z2) {

    public class_238 method_18804(class_243 v) {
        return new class_238(x1 + Math.min(v.field_1352, 0), y1 + Math.min(v.field_1351, 0), z1 + Math.min(v.field_1350, 0),
                x2 + Math.max(v.field_1352, 0), y2 + Math.max(v.field_1351, 0), z2 + Math.max(v.field_1350, 0));
    }

    public boolean method_994(class_238 b) { return x1 < b.x2 && x2 > b.x1 && y1 < b.y2 && y2 > b.y1 && z1 < b.z2 && z2 > b.z1; }
}
