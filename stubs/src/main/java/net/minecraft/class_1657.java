// Stand-in for Minecraft's player: the stacks in its hands, the messages it gets, and its attack.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1309 {
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world, String name, class_243 pos) { super(world, name, pos); }
    public class_1799 method_5998(class_1268 hand) { return hands.getOrDefault(hand, new class_1799(null)); }
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message.getString()); }
    public void attack(class_1297 target) { if (target instanceof class_1309 living) living.method_64397(null, "player", 1); }
}
