// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    RED, BLUE, GREEN, WHITE, GRAY, DARK_GRAY, DARK_PURPLE, DARK_RED, AQUA, YELLOW, GOLD, LIGHT_PURPLE, BOLD
}
