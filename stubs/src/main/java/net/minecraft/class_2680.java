// Stand-in for Minecraft's block state (a type only).
package net.minecraft;

public class class_2680 {
}
