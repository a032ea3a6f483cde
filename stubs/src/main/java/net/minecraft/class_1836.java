// Stand-in for Minecraft's tooltip type: advanced or not.
package net.minecraft;

public record class_1836(boolean method_8035) {
}
