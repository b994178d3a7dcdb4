/*
 * A chicken that periodically produces the drops of the block it stands on, or of a remembered
 * block state, with its behaviour driven by integer stats held in synced entity data. The stats
 * start from config values, are saved to NBT under each enum name, and are raised by using tagged
 * items on the chicken in mobInteract. On the server, tick counts DROP_TIMER down and calls
 * spawnBlockDrop, which builds the drops, multiplies them, and either pushes them into
 * neighbouring item handlers or spawns them. On the client, tick periodically recolours the
 * chicken from the block's map colour.
 */
package com.privodex.chic.entity;

import com.privodex.chic.config.ChicConfig;
import com.privodex.chic.data.ChickenStat;
import com.privodex.chic.init.ModItems;
import com.privodex.chic.init.ModTags;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.NotNull;

public class SuperChickenEntity extends Chicken {

    private static final boolean DEBUG_MODE = true;
    /**
     * Holds one synced integer slot per ChickenStat. getStat and setStat look slots up here, so
     * every enum constant needs an entry, and the static block below provides one for each.
     */
    private static final Map<ChickenStat, EntityDataAccessor<Integer>> STAT_ACCESSORS = new EnumMap<>(ChickenStat.class);

    /**
     * Holds the block state captured by a memory lock. Empty means no lock, which getLockedState
     * reports as air.
     */
    private static final EntityDataAccessor<Optional<BlockState>> LOCKED_STATE =
            SynchedEntityData.defineId(SuperChickenEntity.class, EntityDataSerializers.OPTIONAL_BLOCK_STATE);

    static {
        for (ChickenStat stat : ChickenStat.values()) {
            // Adding a constant to ChickenStat automatically gives it a synced slot, a save key
            // and a config entry.
            STAT_ACCESSORS.put(stat, SynchedEntityData.defineId(SuperChickenEntity.class, EntityDataSerializers.INT));
        }
    }

    /**
     * Recomputed by updateColor on the client. These are plain fields rather than synced data, so
     * each client derives its own colours from the world it sees.
     */
    public int currentColor = 0xFFFFFF;
    public int secondaryColor = 0xFF0000;

    public SuperChickenEntity(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        for (ChickenStat stat : ChickenStat.values()) {
            int defaultVal = ChicConfig.STAT_CONFIGS.containsKey(stat)
                    ? ChicConfig.STAT_CONFIGS.get(stat).get()
                    : stat.defaultValue;

            builder.define(STAT_ACCESSORS.get(stat), defaultVal);
        }

        builder.define(LOCKED_STATE, Optional.empty());
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        for (ChickenStat stat : ChickenStat.values()) {
            compound.putInt(stat.name(), getStat(stat));
        }
        if (entityData.get(LOCKED_STATE).isPresent()) {
            compound.put("LockedBlock", NbtUtils.writeBlockState(entityData.get(LOCKED_STATE).get()));
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Keys missing from the tag are skipped, which leaves the value seeded in
        // defineSynchedData.
        for (ChickenStat stat : ChickenStat.values()) {
            if (compound.contains(stat.name())) {
                setStat(stat, compound.getInt(stat.name()));
            }
        }
        if (compound.contains("LockedBlock")) {
            // A block that no longer resolves makes the chicken load unlocked rather than failing
            // the load.
            try {
                BlockState loaded = NbtUtils.readBlockState(level().holderLookup(BuiltInRegistries.BLOCK.key()), compound.getCompound("LockedBlock"));
                entityData.set(LOCKED_STATE, Optional.of(loaded));
            } catch (Exception e) {
                entityData.set(LOCKED_STATE, Optional.empty());
                setStat(ChickenStat.BLOCK_LOCK, 0);
            }
        }
    }

    public BlockState getLockedState() {
        // Air doubles as the "no lock" value, so spawnBlockDrop and mobInteract treat an air
        // result as nothing locked or nothing to produce.
        return entityData.get(LOCKED_STATE).orElse(Blocks.AIR.defaultBlockState());
    }

    @Override
    public boolean isNoAi() {
        // A NO_AI stat of 1 freezes the chicken on top of the vanilla no-AI flag, and either one
        // alone is enough.
        return super.isNoAi() || getStat(ChickenStat.NO_AI) == 1;
    }

    @Override
    protected float getSoundVolume() {
        return getStat(ChickenStat.MUTED) == 1 ? 0.0F : super.getSoundVolume();
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide) {
            // Keeps the vanilla egg timer from ever running out
            eggTime = 10000;
            // DROP_TIMER drops by one per server tick, and the drop fires on the tick when it is
            // already zero. A delay of 600 therefore gives one drop every 601 ticks before the
            // timer restarts from DROP_DELAY. Because the timer is a stat, the countdown is saved
            // with the chicken.
            int currentTimer = getStat(ChickenStat.DROP_TIMER);
            if (currentTimer > 0) {
                setStat(ChickenStat.DROP_TIMER, currentTimer - 1);
            } else {
                spawnBlockDrop();
                setStat(ChickenStat.DROP_TIMER, getStat(ChickenStat.DROP_DELAY));
            }
        } else {
            // The config range starts at 1, so the modulo never divides by zero. With the default
            // of 50, the colour refreshes every fiftieth tick.
            int delay = ChicConfig.TICK_DELAY.get();
            if (this.tickCount % delay == 0) {
                updateColor(getOnPos());
            }
        }
    }

    @Override
    public @NotNull InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack heldItem = player.getItemInHand(hand);
        if (level().isClientSide) return InteractionResult.PASS;

        if (heldItem.is(ModTags.SPEED_UPGRADE)) {
            int currentMax = getStat(ChickenStat.DROP_DELAY);
            int minLimit = ChickenStat.DROP_DELAY.min;
            // Each item cuts 20 ticks, and sneaking spends as many items as fit in the gap to the
            // floor. For example, a delay of 600 with 64 items held gives 580 / 20 = 29 items
            // used, and the delay becomes 20.
            if (currentMax > minLimit) {
                int decreasePerItem = 20;
                int itemsToUse = 1;
                if (player.isShiftKeyDown()) {
                    int ticksToRemove = currentMax - minLimit;
                    int maxItemsNeeded = ticksToRemove / decreasePerItem;
                    itemsToUse = Math.min(heldItem.getCount(), maxItemsNeeded);
                }
                // Covers a gap smaller than one step, e.g. 30 gives 10 / 20 = 0; the one item forced
                // then stops the delay at the floor of 20.
                if (itemsToUse == 0 && currentMax > minLimit) itemsToUse = 1;
                int newDelay = Math.max(minLimit, currentMax - (itemsToUse * decreasePerItem));

                setStat(ChickenStat.DROP_DELAY, newDelay);
                consumeItem(player, heldItem, itemsToUse);
                // Ticks are divided by 20 with integer division, so a delay of 50 ticks shows as
                // 2s.
                msg(player, "Speed Increased! Delay: " + (newDelay / 20) + "s", ChatFormatting.RED);
                return InteractionResult.SUCCESS;
            }
        }
        if (heldItem.is(ModTags.YIELD_UPGRADE)) {
            int currentAmount = getStat(ChickenStat.DROP_AMOUNT);
            int maxLimit = ChickenStat.DROP_AMOUNT.max;
            // Sneaking adds up to the room left below 64. For example, an amount of 1 with 10
            // items held becomes 11 and uses all 10.
            if (currentAmount < maxLimit) {
                int itemsToUse = 1;
                if (player.isShiftKeyDown()) {
                    int spaceLeft = maxLimit - currentAmount;
                    itemsToUse = Math.min(heldItem.getCount(), spaceLeft);
                }
                setStat(ChickenStat.DROP_AMOUNT, currentAmount + itemsToUse);
                consumeItem(player, heldItem, itemsToUse);
                msg(player, "Yield Increased! Amount: " + (currentAmount + itemsToUse), ChatFormatting.BLUE);
                return InteractionResult.SUCCESS;
            }
        }
        if (heldItem.is(ModTags.SILK_TOUCH) && getStat(ChickenStat.SILK_TOUCH) == 0) {
            setStat(ChickenStat.SILK_TOUCH, 1);
            consumeItem(player, heldItem, 1);
            msg(player, "Silk Touch Applied!", ChatFormatting.GREEN);
            return InteractionResult.SUCCESS;
        }
        if (heldItem.is(ModTags.MUTE) && getStat(ChickenStat.MUTED) == 0) {
            setStat(ChickenStat.MUTED, 1);
            consumeItem(player, heldItem, 1);
            msg(player, "Shhh! Chicken Muted.", ChatFormatting.WHITE);
            return InteractionResult.SUCCESS;
        }
        if (heldItem.is(ModTags.NO_AI) && getStat(ChickenStat.NO_AI) == 0) {
            setStat(ChickenStat.NO_AI, 1);
            consumeItem(player, heldItem, 1);
            msg(player, "Weighted! Chicken Immobilized.", ChatFormatting.DARK_GRAY);
            return InteractionResult.SUCCESS;
        }
        if (heldItem.is(ModTags.AUTO_EXPORT) && getStat(ChickenStat.AUTO_EXPORT) == 0) {
            setStat(ChickenStat.AUTO_EXPORT, 1);
            consumeItem(player, heldItem, 1);
            msg(player, "Hopper Upgrade! Will push to neighbors.", ChatFormatting.DARK_PURPLE);
            return InteractionResult.SUCCESS;
        }
        if (heldItem.is(ModTags.MEMORY_LOCK) && getStat(ChickenStat.BLOCK_LOCK) == 0) {
            // Captures the block the chicken stands on. Standing over air refuses the lock and
            // leaves the item unused, falling through to the later checks.
            BlockState stateBelow = level().getBlockState(getOnPos());
            if (!stateBelow.isAir()) {
                entityData.set(LOCKED_STATE, Optional.of(stateBelow));
                setStat(ChickenStat.BLOCK_LOCK, 1);
                consumeItem(player, heldItem, 1);
                msg(player, "Memory Locked! Producing: " + stateBelow.getBlock().getName().getString(), ChatFormatting.AQUA);
                return InteractionResult.SUCCESS;
            }
        }
        if (heldItem.is(ModTags.DATA_CAPTURE) && getStat(ChickenStat.DATA_CAPTURE) == 0) {
            setStat(ChickenStat.DATA_CAPTURE, 1);
            consumeItem(player, heldItem, 1);
            msg(player, "Data Capture Active! (Warning: Do not nest chests)", ChatFormatting.YELLOW);
            return InteractionResult.SUCCESS;
        }
        if (heldItem.is(Items.CLOCK)) {
            msg(player, "--- Stats ---", ChatFormatting.GRAY);
            // The delay is shown in raw ticks, unlike the seconds in the speed message.
            msg(player, "Delay: " + getStat(ChickenStat.DROP_DELAY), ChatFormatting.GRAY);
            String lockName = getLockedState().isAir() ? "None" : getLockedState().getBlock().getName().getString();
            msg(player, "Locked: " + lockName, ChatFormatting.GRAY);
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }

    private void spawnBlockDrop() {
        BlockPos pos = getOnPos();
        boolean isLocked = getStat(ChickenStat.BLOCK_LOCK) == 1;
        // With a lock, the remembered state is produced wherever the chicken stands; without one,
        // the block under it is used. Air in either case ends the method with no drop and no
        // sound.
        BlockState stateToMine = isLocked ? getLockedState() : level().getBlockState(pos);

        if (stateToMine.isAir()) return;

        // The beak is passed as TOOL so loot conditions that check the tool see it. It is created
        // fresh for each drop and never placed in the world.
        ItemStack tool = new ItemStack(ModItems.SUPER_BEAK.get());
        List<ItemStack> drops;

        if (getStat(ChickenStat.SILK_TOUCH) == 1) {
            ItemStack result = new ItemStack(stateToMine.getBlock());
            // Silk touch yields one item of the block itself. Only a locked chicken copies block
            // entity data onto it, and that data comes from the block entity at pos, the block
            // currently beneath the chicken.
            if (getStat(ChickenStat.DATA_CAPTURE) == 1 && isLocked) {
                BlockEntity be = level().getBlockEntity(pos);
                if (be != null) {
                    be.saveToItem(result, level().registryAccess());
                }
            }
            drops = List.of(result);
        } else {
            LootParams.Builder params = new LootParams.Builder((ServerLevel) level())
                    .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                    .withParameter(LootContextParams.TOOL, tool);

            // Without silk touch, the block entity at pos is attached to the loot context whenever
            // DATA_CAPTURE is set, locked or not, so loot functions that read block entity data
            // can use it.
            if (getStat(ChickenStat.DATA_CAPTURE) == 1) {
                BlockEntity be = level().getBlockEntity(pos);
                if (be != null) {
                    params.withParameter(LootContextParams.BLOCK_ENTITY, be);
                }
            }
            drops = stateToMine.getDrops(params);
        }

        int multiplier = getStat(ChickenStat.DROP_AMOUNT);
        boolean canExport = getStat(ChickenStat.AUTO_EXPORT) == 1 && isLocked;

        for (ItemStack originalDrop : drops) {
            // Each drop's count is multiplied and split into stacks no larger than the item's max.
            // For example, 3 items at amount 40 give 120, which is handled as 64 and then 56.
            int totalCount = originalDrop.getCount() * multiplier;
            while (totalCount > 0) {
                int stackSize = Math.min(totalCount, originalDrop.getMaxStackSize());
                ItemStack chunk = originalDrop.copy();
                chunk.setCount(stackSize);
                totalCount -= stackSize;

                // Export is attempted only for locked chickens. tryExport lowers the chunk's count
                // as handlers accept part of it, so when it returns false only the remainder is
                // spawned.
                if (canExport && tryExport(chunk, pos)) continue;
                this.spawnAtLocation(chunk);
            }
        }

        // The egg sound plays once per drop event whenever the loot produced anything, even if
        // every stack was exported.
        if (!drops.isEmpty() && getStat(ChickenStat.MUTED) == 0) {
            this.playSound(SoundEvents.CHICKEN_EGG, 1.0F, 1.0F);
        }
    }

    /**
     * Offers the stack to each of the six neighbours in Direction order, asking each for its
     * handler on the face that points back at center. Inserts are performed, not simulated. After
     * each partial insert the stack is shrunk in place, so the next neighbour only gets what is
     * left. Returns true only once everything has been placed.
     */
    private boolean tryExport(ItemStack stack, BlockPos center) {
        for (Direction dir : Direction.values()) {
            BlockPos target = center.relative(dir);
            IItemHandler handler = level().getCapability(Capabilities.ItemHandler.BLOCK, target, dir.getOpposite());
            if (handler != null) {
                ItemStack remaining = ItemHandlerHelper.insertItem(handler, stack, false);
                if (remaining.isEmpty()) return true;
                stack.setCount(remaining.getCount());
            }
        }
        return false;
    }

    /**
     * Both go through synced entity data, so values set on the server reach clients; this is how
     * the client tick sees BLOCK_LOCK and the locked state when colouring.
     */
    public int getStat(ChickenStat stat) { return entityData.get(STAT_ACCESSORS.get(stat)); }
    public void setStat(ChickenStat stat, int val) { entityData.set(STAT_ACCESSORS.get(stat), val); }

    private void consumeItem(Player p, ItemStack s, int count) {
        // Creative players keep their items. The pickup sound's pitch rises 0.05 per item, so 29
        // items play at 2.45.
        if (!p.getAbilities().instabuild) s.shrink(count);
        this.playSound(SoundEvents.EXPERIENCE_ORB_PICKUP, 0.5F, 1.0F + (count * 0.05F));
    }

    private void msg(Player p, String txt, ChatFormatting c) { p.sendSystemMessage(Component.literal(txt).withStyle(c)); }

    private void updateColor(BlockPos pos) {
        // Locked chickens take the colour of the remembered state, queried at the current
        // position. A map colour of 0 is shown as white. The secondary colour is the RGB
        // complement, e.g. 0xFF0000 gives 0x00FFFF, and white, whose complement is 0, falls back
        // to white.
        BlockState target = getStat(ChickenStat.BLOCK_LOCK) == 1 ? getLockedState() : level().getBlockState(pos);
        int color = target.getMapColor(level(), pos).col;
        currentColor = color == 0 ? 0xFFFFFF : color;
        secondaryColor = currentColor ^ 0xFFFFFF;
        if (secondaryColor == 0) secondaryColor = 0xFFFFFF;
    }
}
