// Stand-in for Minecraft's item stack: an item and its components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    private final class_1792 item;
    /**
     * Starts empty; Minecraft stacks also carry their item's default components.
     */
    private final Map<class_9334<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) { this.item = item; }
    public class_1792 method_7909() { return item; }
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9334<T> type) { return (T) components.get(type); }
    public <T> void method_57379(class_9334<T> type, T value) { components.put(type, value); }
    public void method_57381(class_9334<?> type) { components.remove(type); }
}
