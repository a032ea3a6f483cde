// Stand-in for Fabric API's item group events; open runs a tab's listeners in order, as the host does when it opens the tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;

public final class ItemGroupEvents {
    private static final Map<Object, Event> EVENTS = new HashMap<>();

    public static Event modifyEntriesEvent(Object tab) { return EVENTS.computeIfAbsent(tab, t -> new Event()); }
    public static List<class_1792> open(Object tab) { Entries entries = new Entries(); modifyEntriesEvent(tab).listeners.forEach(l -> l.modifyEntries(entries)); return entries.items; }
    public interface ModifyEntries { void modifyEntries(Entries entries); }

    public static final class Event {
        private final List<ModifyEntries> listeners = new ArrayList<>();
        public void register(ModifyEntries listener) { listeners.add(listener); }
    }

    public static final class Entries {
        private final List<class_1792> items = new ArrayList<>();
        public void method_45421(class_1792 item) { items.add(item); }
    }
}
