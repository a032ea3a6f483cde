// Stand-in for Minecraft's status effects: slowness and weakness.
package net.minecraft;

public enum class_1294 { field_5909, field_5911 }
