// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class Player {
    private final Level level;
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private final Abilities abilities = new Abilities();
    private boolean shiftKeyDown;
    public final List<Component> chat = new ArrayList<>();

    public Player(Level level) { this.level = level; }
    public Level level() { return level; }
    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public Abilities getAbilities() { return abilities; }
    public void sendSystemMessage(Component message) { chat.add(message); }

    // A right-click on an entity: the event may cancel it, else a mob handles it.
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
        if (event.isCanceled()) return event.getCancellationResult();
        // Only a mob's own handler runs; Minecraft also tries the held item on living targets.
        return target instanceof Mob mob ? mob.mobInteract(this, hand) : InteractionResult.PASS;
    }

    // A right-click on a block with the item in hand.
    public InteractionResult useItemOn(BlockPos pos, InteractionHand hand) {
        // Goes straight to the item, with no block use or right-click-block event as in Minecraft.
        return getItemInHand(hand).getItem().useOn(this, hand, pos);
    }

    public static class Abilities {
        public boolean instabuild;
    }
}
