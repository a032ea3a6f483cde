// Stand-in for Minecraft's tooltip display component (a type only).
package net.minecraft;

public class class_10712 {
}
