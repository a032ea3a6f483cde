// Stand-in for Minecraft's particle types.
package net.minecraft;

public enum class_2398 { field_11221, field_11251 }
