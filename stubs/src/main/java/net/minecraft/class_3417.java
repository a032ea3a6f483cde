// Stand-in for Minecraft's sound events.
package net.minecraft;

public enum class_3417 { field_15152, field_14879, field_14706, field_14588, field_14999 }
