// Stand-in for Minecraft's item, with neutral defaults for what the mod overrides.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
    private final class_5321<class_1792> key;
    private final int maxCount;

    public class_1792(class_1793 settings) { key = settings.key; maxCount = settings.maxCount; }
    public int method_7882() { return maxCount; }
    /**
     * This stub always returns false, whereas Minecraft's default shows the glint on enchanted
     * stacks.
     */
    public boolean method_7886(class_1799 stack) { return false; }
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }
    public boolean method_58405(class_1799 stack, class_2680 state) { return false; }
    public float method_58404(class_1799 stack, class_2680 state) { return 1.0F; }
    public class_1799 method_7854() { return new class_1799(this); }
    public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> textConsumer, class_1836 type) { }
    public String toString() { return String.valueOf(key.value()); }

    public static class class_1793 {
        private class_5321<class_1792> key;
        private int maxCount = 64;
        public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }
        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
    }

    public interface class_9635 { }
}
