// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;

/**
 * A plain object map here; Minecraft's holds Tag values.
 */
public class CompoundTag extends LinkedHashMap<String, Object> {
    public void putInt(String key, int value) { put(key, value); }
    public int getInt(String key) { return get(key) instanceof Integer value ? value : 0; }
    public String getString(String key) { return get(key) instanceof String value ? value : ""; }

    public CompoundTag getCompound(String key) {
        return get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    public boolean contains(String key) { return containsKey(key); }
}
