// Stand-in for NeoForge's Capabilities: what a block entity offers, by type.
package net.neoforged.neoforge.capabilities;

import net.neoforged.neoforge.items.IItemHandler;

public class Capabilities {
    public static class ItemHandler {
        /**
         * A class here; in NeoForge this is a BlockCapability.
         */
        public static final Class<IItemHandler> BLOCK = IItemHandler.class;
    }
}
