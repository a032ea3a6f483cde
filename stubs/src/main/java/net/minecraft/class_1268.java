// Stand-in for Minecraft's hand: main.
package net.minecraft;

public enum class_1268 { field_5808 }
