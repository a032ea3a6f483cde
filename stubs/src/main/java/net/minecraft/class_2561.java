// Stand-in for Minecraft's text: literal or translated from the loaded lang entries; formatting is not rendered.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();
    private final String text;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String text, Object[] args) { this.text = text; this.args = args; }
    public static class_2561 method_43470(String literal) { return new class_2561(literal, null); }
    public static class_2561 method_43471(String key) { return new class_2561(key, new Object[0]); }
    public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args); }

    public String getString() {
        // Translated text goes through String.format, so a lang value with a stray % throws here.
        // Minecraft parses only %s-style placeholders and %% itself.
        StringBuilder s = new StringBuilder(args == null ? text : String.format(TRANSLATIONS.getOrDefault(text, text), args));
        siblings.forEach(t -> s.append(t.getString()));
        return s.toString();
    }

    public class_2561 method_27695(class_124... formatting) { return this; }
    public class_2561 method_27692(class_124 formatting) { return this; }
    public class_2561 method_10852(class_2561 sibling) { siblings.add(sibling); return this; }
}
