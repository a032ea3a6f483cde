/*
 * Turns an item into a two-step grab-and-throw tool, with a separate block-use blast and tooltip
 * text. The first use picks the nearest living non-player entity roughly in front of the user,
 * teleports it 50 blocks above the user, sets two flags on it and writes its name and UUID into
 * the stack's custom data component. The next use reads that data back, either carves a crater and
 * deals 400 damage or sets off a blast far ahead, then finds the entity by UUID, moves it to the
 * throw point and clears the component. That component is the only state; hasStoredEntity decides
 * which step a use takes.
 */
package lanvonex.item;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class SorcerersGraspItem extends class_1792 {
    /**
     * ENTITY_NAME_KEY is the marker that hasStoredEntity tests; the UUID is written under the
     * literal "EntityUUID", which throwStoredEntity reads back.
     */
    private static final String STORED_ENTITY_KEY = "StoredEntity";
    private static final String ENTITY_NAME_KEY = "EntityName";

    public SorcerersGraspItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Show enchanted glint while holding an entity
        return hasStoredEntity(stack);
    }

    /**
     * Acts only on the server side (field_9236 false) with a non-null player: a power 3.0 blast
     * centred on the block (each coordinate +0.5) and a sound at the block's corner; field_5812
     * after acting, field_5811 otherwise, including on the client.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1657 player = context.method_8036();
        class_2338 pos = context.method_8037();

        if (player != null && !world.field_9236) {
            // Mining ability - creates an instant explosion
            world.method_8437(null,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    3.0F, class_1937.class_7867.field_40889);

            // Explosion sound
            world.method_60511(null, pos.method_10263(), pos.method_10264(), pos.method_10260(),
                    class_3417.field_15152, class_3419.field_15245, 1.0F, 1.0F);

            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // The throw runs only on the server, but both sides return field_5812, so client and
        // server report the same result.
        if (hasStoredEntity(stack)) {
            // Throw the stored entity
            if (!world.field_9236) {
                throwStoredEntity(world, user, stack);
            }
            return class_1269.field_5812;
        } else {
            // Try to grasp a nearby entity
            class_1309 targetEntity = getTargetEntity(world, user);

            // Players are rejected here as well as in getTargetEntity, so a player is never
            // stored.
            if (targetEntity != null && !(targetEntity instanceof class_1657)) {
                // Storing before teleporting keeps name and UUID on the stack even if the move
                // fails; the target ends up 50 blocks above the user's feet.
                if (!world.field_9236) {
                    // Store the entity
                    storeEntity(stack, targetEntity);

                    // Launch entity into the air
                    targetEntity.method_24203(
                            user.method_23317(),
                            user.method_23318() + 50.0,
                            user.method_23321()
                    );

                    // Make the entity float
                    targetEntity.method_5875(true);
                    targetEntity.method_5648(true);

                    // Visual and sound effects
                    world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                            class_3417.field_14879, class_3419.field_15248, 0.8F, 1.2F);

                    // Message to confirm
                    user.method_7353(class_2561.method_43470("Grasped: " + targetEntity.method_5477().getString()), true);
                }
                return class_1269.field_5812;
            }
        }

        return class_1269.field_5811;
    }

    /**
     * Returns the nearest living non-player entity in the search box whose method_5858 value is at
     * most 100, or null if none qualifies.
     */
    private class_1309 getTargetEntity(class_1937 world, class_1657 player) {
        class_243 lookVec = player.method_5828(1.0F);

        // The player's box is stretched 10 blocks along the look vector, so entities behind the
        // player or beside that box are never candidates, however close.
        class_238 searchBox = player.method_5829().method_18804(lookVec.method_1021(10.0));
        double closestDistance = Double.MAX_VALUE;
        class_1309 closestEntity = null;

        for (class_1297 entity : world.method_8335(player, searchBox)) {
            if (entity instanceof class_1309 && !(entity instanceof class_1657)) {
                double distance = player.method_5858(entity);
                // For example, values of 64 and 121 give 64 as the winner and 121 rejected; a tie
                // keeps the entity met first because the test is strict.
                if (distance < closestDistance && distance <= 100) { // Max distance 10 blocks squared
                    closestDistance = distance;
                    closestEntity = (class_1309) entity;
                }
            }
        }

        return closestEntity;
    }

    private void storeEntity(class_1799 stack, class_1309 entity) {
        class_2487 nbt = new class_2487();
        nbt.method_10582(ENTITY_NAME_KEY, entity.method_5477().getString());
        nbt.method_10582("EntityUUID", entity.method_5667().toString());

        // Replaces the whole custom data component, so any other custom data the stack held is
        // lost.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    private void throwStoredEntity(class_1937 world, class_1657 player, class_1799 stack) {
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        // With no component the method returns before clearing anything, and no sound plays.
        if (nbtComponent == null) return;

        class_2487 nbt = nbtComponent.method_57461();
        String entityName = nbt.method_10558(ENTITY_NAME_KEY).orElse("Unknown Entity");

        class_243 lookVec = player.method_5828(1.0F);

        // Calculate throw position (2 blocks away)
        class_243 throwPos = player.method_33571().method_1019(lookVec.method_1021(2.0));

        // Raycast along the look direction to find the ground impact position
        class_243 startPos = player.method_33571();
        // The raycast runs 50 times the look vector from the eye position; its hit decides both
        // the ground test and the crater point.
        class_243 endPos = startPos.method_1019(lookVec.method_1021(50.0));
        class_3965 hitResult = world.method_17742(new class_3959(
                startPos, endPos, class_3959.class_3960.field_17559,
                class_3959.class_242.field_1348, player
        ));

        // Ground mode is chosen when the look vector's y is below -0.3, or a block was hit at or
        // below the player's feet; looking level at a wall above head height gives the far-throw
        // branch.
        boolean throwingAtGround = lookVec.field_1351 < -0.3 ||
                (hitResult.method_17783() == class_239.class_240.field_1332 && hitResult.method_17784().field_1351 <= player.method_23318());

        if (throwingAtGround) {
            // Create crater at target location
            class_2338 impactPos;
            if (hitResult.method_17783() == class_239.class_240.field_1332) {
                impactPos = class_2338.method_49638(hitResult.method_17784());
            } else {
                // Didn't hit anything, use position in front of player
                impactPos = class_2338.method_49638(player.method_19538().method_1019(lookVec.method_1021(5.0)));
            }

            // Create massive crater
            for (int x = -3; x <= 3; x++) {
                // Offsets run x and z from -3 to 3 and y from 0 to 4 downward, 245 positions in
                // all, kept when x²+z²+y² ≤ 16: (3,0,2) gives 13 and is broken, (3,3,0) gives 18
                // and is kept.
                for (int z = -3; z <= 3; z++) {
                    for (int y = 0; y <= 4; y++) {
                        class_2338 pos = impactPos.method_10069(x, -y, z);
                        if (x*x + z*z + y*y <= 16) { // Sphere radius ~4
                            world.method_22352(pos, false);
                        }
                    }
                }
            }

            // Update throw position to ground level
            throwPos = class_243.method_24954(impactPos);

            // throwPos now sits at the crater's block corner, so the sound, particles and the
            // entity's final position all use it.
            world.method_60511(null, throwPos.field_1352, throwPos.field_1351, throwPos.field_1350,
                    class_3417.field_15152, class_3419.field_15254, 1.5F, 0.8F);

            // Particles are sent only when the world is a class_3218 instance; elsewhere the
            // crater still forms without them.
            if (world instanceof class_3218 serverWorld) {
                // More explosion particles at impact
                serverWorld.method_65096(class_2398.field_11221,
                        throwPos.field_1352, throwPos.field_1351, throwPos.field_1350, 3, 1.0, 1.0, 1.0, 0.0);
                serverWorld.method_65096(class_2398.field_11251,
                        throwPos.field_1352, throwPos.field_1351, throwPos.field_1350, 20, 2.0, 2.0, 2.0, 0.1);
            }

            player.method_7353(class_2561.method_43470("Threw " + entityName + " into the ground! (20 hearts damage)"), true);
        } else {
            // Normal throw far away
            throwPos = startPos.method_1019(lookVec.method_1021(Math.min(30.0, endPos.method_1022(startPos))));

            // throwPos is the eye position plus the look vector times the smaller of 30 and the
            // ray's length, so a unit look vector gives 30 blocks; a power 2.0 blast goes off
            // there.
            world.method_8437(null, throwPos.field_1352, throwPos.field_1351, throwPos.field_1350, 2.0F,
                    class_1937.class_7867.field_40888);
            player.method_7353(class_2561.method_43470("Threw " + entityName + " far away!"), true);
        }

        // Get the stored entity and release it
        if (nbt.method_10545("EntityUUID") && world instanceof class_3218 serverWorld) {
            // The entity is found by UUID in this server world; if it is absent or not living,
            // nothing moves, but the component below is still cleared.
            try {
                UUID entityUUID = UUID.fromString(nbt.method_10558("EntityUUID").orElse(""));
                class_1297 storedEntity = serverWorld.method_66347(entityUUID);

                if (storedEntity instanceof class_1309 livingEntity) {
                    // Move entity to throw position
                    livingEntity.method_24203(throwPos.field_1352, throwPos.field_1351, throwPos.field_1350);

                    // Remove special properties
                    livingEntity.method_5875(false);
                    livingEntity.method_5648(false);

                    // Deal 400 damage if throwing at ground
                    if (throwingAtGround) {
                        // The 400 damage applies only in ground mode, after the entity is moved to
                        // the crater point.
                        livingEntity.method_64397(serverWorld, world.method_48963().method_48827(), 400.0F);
                    }

                    // Give entity velocity in throw direction
                    class_243 velocity = lookVec.method_1021(2.0).method_1031(0.0, 0.5, 0.0);
                    // A look vector of (0,0,1) gives a velocity of (0,0.5,2); field_6037 is set
                    // right after the velocity.
                    livingEntity.method_18799(velocity);
                    livingEntity.field_6037 = true;
                }
            } catch (Exception e) {
                // Entity not found or invalid UUID
            }
        }

        // Clear stored entity
        stack.method_57381(class_9334.field_49628);

        // Throw sound effect
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14706, class_3419.field_15248, 1.0F, 0.8F);
    }

    /**
     * Checks only the name key, so a stack holding a name but no UUID still counts as loaded:
     * glint, use branch and tooltip follow it, while the throw then finds no entity.
     */
    private boolean hasStoredEntity(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        return nbtComponent != null && nbtComponent.method_57461().method_10545(ENTITY_NAME_KEY);
    }


    // Counts as the correct tool for every block
    @Override
    public boolean method_58405(class_1799 stack, class_2680 state) {
        return true;
    }

    @Override
    public float method_58404(class_1799 stack, class_2680 state) {
        return 15.0F; // Fast mining speed
    }

    /**
     * Returns a fresh one-item stack of this item.
     */
    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    /**
     * Adds the holding line, with the stored name or "Unknown Entity", only while hasStoredEntity
     * is true, then six fixed translated lines in set order.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        if (hasStoredEntity(stack)) {
            class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
            if (nbtComponent != null) {
                class_2487 nbt = nbtComponent.method_57461();
                String entityName = nbt.method_10558(ENTITY_NAME_KEY).orElse("Unknown Entity");
                textConsumer.accept(class_2561.method_43469("item.lanvonex.holding", entityName)
                        .method_27695(class_124.field_1076, class_124.field_1056));
            }
        }

        textConsumer.accept(class_2561.method_43471("item.lanvonex.tooltip")
                .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.lanvonex.tooltip.grasp")
                .method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43471("item.lanvonex.tooltip.throw")
                .method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43471("item.lanvonex.tooltip.attack")
                .method_27692(class_124.field_1061));
        textConsumer.accept(class_2561.method_43471("item.lanvonex.tooltip.mining")
                .method_27692(class_124.field_1060));
        textConsumer.accept(class_2561.method_43471("item.lanvonex.tooltip.explode")
                .method_27692(class_124.field_1065));

        // Add some mystical flavor text
        if (type.method_8035()) {
            // This extra line is added only when type.method_8035() returns true.
            textConsumer.accept(class_2561.method_43470("Magic Level: ")
                    .method_27692(class_124.field_1064)
                    .method_10852(class_2561.method_43470("Legendary")
                            .method_27692(class_124.field_1076)));
        }
    }
}
