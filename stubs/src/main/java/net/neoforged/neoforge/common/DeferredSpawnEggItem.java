// Stand-in for NeoForge's DeferredSpawnEggItem.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class DeferredSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    /**
     * The colours are ignored here; NeoForge uses them to tint the egg.
     */
    public DeferredSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
    }

    public InteractionResult useOn(Player player, InteractionHand hand, BlockPos pos) {
        Level level = player.level();
        if (!level.isClientSide) {
            Mob mob = type.get().create(level);
            // The mob always goes one block up here; the game picks the spawn spot from the
            // clicked face and the block's collision shape.
            BlockPos above = pos.above();
            mob.moveTo(above.x() + 0.5, above.y(), above.z() + 0.5, 0, 0);
            level.addFreshEntity(mob);
            if (!player.getAbilities().instabuild) player.getItemInHand(hand).shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
