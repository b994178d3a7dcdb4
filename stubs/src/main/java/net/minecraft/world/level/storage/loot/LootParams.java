// Stand-in for Minecraft's LootParams: the stand-in's blocks drop the same whatever the parameters.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;

public class LootParams {
    public static class Builder {
        public Builder(ServerLevel level) {}

        /**
         * Ignores the parameter, unlike Minecraft, which keeps it for the loot table.
         */
        public Builder withParameter(String param, Object value) { return this; }
    }
}
