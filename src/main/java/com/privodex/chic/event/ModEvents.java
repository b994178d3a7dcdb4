package com.privodex.chic.event;

import com.privodex.chic.entity.SuperChickenEntity;
import com.privodex.chic.init.ModEntities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "chic")
public class ModEvents {

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // Check if the player is holding a Golden Apple
        ItemStack item = event.getItemStack();
        if (!item.is(Items.GOLDEN_APPLE)) {
            return;
        }

        // Check if the target is a vanilla Chicken
        Entity target = event.getTarget();
        Level level = event.getLevel();

        // Matches the exact chicken type only, so Super Chickens and other subclasses are not
        // converted again.
        if (target.getType() == EntityType.CHICKEN) {
            // Only the server replaces entities and consumes the item; the client just shows
            // particles.
            if (!level.isClientSide) {
                // Create the Super Chicken
                SuperChickenEntity superChicken = ModEntities.SUPER_CHICKEN.get().create(level);

                // create can return null, in which case nothing changes and the apple is kept.
                if (superChicken != null) {
                    // Move it to the old chicken's location
                    superChicken.moveTo(target.getX(), target.getY(), target.getZ(), target.getYRot(), target.getXRot());

                    // Carry over the AI flag and make it an adult; transfer the custom name if present
                    if (target instanceof Chicken vanillaChicken) {
                        // Conversion always yields an adult, even from a chick; only the no-AI
                        // flag carries over.
                        superChicken.setNoAi(vanillaChicken.isNoAi());
                        superChicken.setBaby(false);
                        superChicken.setAge(0);
                    }
                    if (target.hasCustomName()) {
                        superChicken.setCustomName(target.getCustomName());
                    }

                    // Spawn the new entity and remove the old one
                    level.addFreshEntity(superChicken);
                    // Discarded after the new entity is added, so the chicken is gone only once
                    // its replacement exists.
                    target.discard();

                    // Consume the apple (if not in creative)
                    if (!event.getEntity().getAbilities().instabuild) {
                        // Shrinks the held stack directly; creative players keep the apple.
                        item.shrink(1);
                    }

                    // Sound effect
                    level.playSound(null, superChicken.blockPosition(), SoundEvents.CHICKEN_STEP, SoundSource.NEUTRAL, 1.0F, 1.0F);
                }
            } else {
                // Client side: spawn some particles
                for (int i = 0; i < 10; ++i) {
                    // Ten particles spread over a box one hitbox wide, raised half a block.
                    level.addParticle(ParticleTypes.HAPPY_VILLAGER,
                            target.getRandomX(1.0D), target.getRandomY() + 0.5D, target.getRandomZ(1.0D),
                            0.0D, 0.0D, 0.0D);
                }
            }

            // Stop the event from letting the player "interact" with the chicken normally
            event.setCanceled(true);
            // Cancelled on both sides so the client and server agree and the normal chicken
            // interaction never runs.
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }
}
