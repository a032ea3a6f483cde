/*
 * Tests the mod's item against the stub game. @BeforeAll runs the loader's entrypoints once and
 * fetches the item from the registry. For each test, JUnit builds a fresh server world, a player
 * holding the item in the main hand, and a zombie three blocks along x. A first use grasps a mob
 * and a second use throws it, so several tests call use twice and clear the events in between. The
 * assertions check recorded events, messages, positions, velocities, effects, health and the
 * component on the stack.
 */
package lanvonex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Runs with the stand-in loader's agent, which applies the mixin; the mod starts from fabric.mod.json.
class SorcerersGraspTest {
    /**
     * Set once by load; the instance fields below call holding, which reads it, so it must be
     * non-null before any test instance is built.
     */
    static class_1792 item;
    final class_3218 world = new class_3218();
    final class_1657 player = holding(world, 0);
    /**
     * This is the very stack held in the player's hand map, so components the item writes during
     * use show up through this reference.
     */
    final class_1799 stack = player.method_5998(class_1268.field_5808);
    final class_1309 zombie = new class_1309(world, "Zombie", new class_243(3, 0, 0));

    @BeforeAll
    static void load() throws Exception {
        Loader.load();
        // The stub registry gives null for an id that nothing registered, and holding then fails
        // while every test instance is being set up.
        item = class_7923.field_41178.method_10223(class_2960.method_60655("sorcerers-grasp-engcdwqf", "lanvonex"));
    }

    static class_1657 holding(class_1937 world, double y) {
        class_1657 player = new class_1657(world, "Player", new class_243(0, y, 0));
        player.hands.put(class_1268.field_5808, item.method_7854());
        return player;
    }

    class_1269 use() { return use(world, player); }

    static class_1269 use(class_1937 world, class_1657 user) { return item.method_7836(world, user, class_1268.field_5808); }

    static class_9279 stored(class_1657 user) { return user.method_5998(class_1268.field_5808).method_58694(class_9334.field_49628); }

    static void assertVec(double x, double y, double z, class_243 v) {
        assertArrayEquals(new double[] {x, y, z}, new double[] {v.field_1352, v.field_1351, v.field_1350}, 1e-9);
    }

    @Test
    void startRegistersItemInTabWithMiningAndEmptyDefaultStack() {
        assertEquals(1, item.method_7882());
        assertEquals(List.of(item), ItemGroupEvents.open(class_7706.field_41060));
        assertTrue(item.method_58405(stack, null));
        assertEquals(15.0F, item.method_58404(stack, null));
        assertNull(stored(player));
        assertFalse(item.method_7886(stack));
    }

    @Test
    void graspStoresNearestMobAndLiftsIt() {
        // Both mobs are within ten blocks. The zombie at distance 3 beats this one at 6, so only
        // the zombie is stored and lifted to (0, 50, 0).
        class_1309 far = new class_1309(world, "Far", new class_243(6, 0, 0));
        assertEquals(class_1269.field_5812, use());
        class_2487 nbt = stored(player).method_57461();
        assertEquals("Zombie", nbt.method_10558("EntityName").get());
        assertEquals(zombie.uuid.toString(), nbt.method_10558("EntityUUID").get());
        assertVec(0, 50, 0, zombie.pos);
        assertVec(6, 0, 0, far.pos);
        assertTrue(zombie.noGravity && zombie.invisible && item.method_7886(stack));
        assertEquals(List.of("Grasped: Zombie"), player.messages);
        assertEquals(List.of("sound field_14879 at (0.0, 0.0, 0.0)"), world.events);
    }

    @Test
    void throwFarExplodesThirtyBlocksOutAndMovesTheMob() {
        use();
        world.events.clear();
        assertEquals(class_1269.field_5812, use());
        // With look (1, 0, 0) from eye (0, 1.62, 0), the power-2 blast lands 30 blocks out at (30,
        // 1.62, 0). The mob is moved there with velocity (2, 0.5, 0).
        assertEquals(List.of("explosion 2.0 at (30.0, 1.62, 0.0)", "sound field_14706 at (0.0, 0.0, 0.0)"), world.events);
        assertEquals("Threw Zombie far away!", player.messages.get(1));
        assertVec(30, 1.62, 0, zombie.pos);
        assertVec(2, 0.5, 0, zombie.velocity);
        assertFalse(zombie.noGravity || zombie.invisible);
        assertNull(stored(player));
    }

    @Test
    void throwIntoGroundDigsCraterAndDeals400Damage() {
        zombie.health = 500;
        use();
        world.events.clear();
        // A ray from eye (0, 1.62, 0) along (0.8, -0.6, 0) enters y < 0 just past t = 2.7, at x ≈
        // 2.16. That floors to block (2, -1, 0), where the mob lands and the crater effects play.
        // Health 500 survives the 400 damage, leaving 100.
        player.look = new class_243(0.8, -0.6, 0);
        use();
        assertEquals(149, world.broken.size());
        assertTrue(world.broken.contains(new class_2338(5, -3, 0)));
        assertFalse(world.broken.contains(new class_2338(5, -1, 3)));
        assertEquals(List.of("sound field_15152 at (2.0, -1.0, 0.0)", "particles field_11221 x3 at (2.0, -1.0, 0.0)",
                "particles field_11251 x20 at (2.0, -1.0, 0.0)", "sound field_14706 at (0.0, 0.0, 0.0)"), world.events);
        assertEquals(100, zombie.health);
        assertVec(2, -1, 0, zombie.pos);
    }

    @Test
    void groundRuleTakesSteepLookWithMissedRayAndShallowLookHittingGround() {
        class_1657 high = holding(world, 100);
        class_1309 flying = new class_1309(world, "Bat", new class_243(3, 100, 0));
        use(world, high);
        high.look = new class_243(0.8, -0.6, 0);
        use(world, high);
        assertVec(4, 97, 0, flying.pos);
        assertEquals("Threw Bat into the ground! (20 hearts damage)", high.messages.get(1));
        use();
        // The normalised look is about (0.995, -0.0995, 0). From eye height 1.62 it reaches y < 0
        // near t ≈ 16.3, at x ≈ 16.2, so the zombie lands in block (16, -1, 0).
        player.look = new class_243(1, -0.1, 0).method_1029();
        use();
        assertVec(16, -1, 0, zombie.pos);
    }

    @Test
    void graspPassesWithOnlyPlayersOrMobsBeyondTenBlocks() {
        // The zombie at 11 is out of range, and the only other entity in range is a player, so use
        // passes and nothing changes.
        zombie.method_24203(11, 0, 0);
        new class_1657(world, "Other", new class_243(3, 0, 0));
        assertEquals(class_1269.field_5811, use());
        assertVec(11, 0, 0, zombie.pos);
        assertNull(stored(player));
        assertTrue(world.events.isEmpty() && player.messages.isEmpty());
    }

    @Test
    void throwClearsStackWhenStoredMobIsGone() {
        use();
        // The stored mob is no longer in the world's list. The throw still clears the stack and
        // leaves the mob where the grasp put it.
        world.entities.remove(zombie);
        use();
        assertNull(stored(player));
        assertVec(0, 50, 0, zombie.pos);
    }

    @Test
    void useOnBlockExplodesAtBlockCentreOnlyWithPlayer() {
        // For block (0, -1, 8) the power-3 explosion goes to its centre (0.5, -0.5, 8.5) and the
        // sound to its corner. With no player the use passes and records nothing, as the single
        // explosion in the event list shows.
        assertEquals(class_1269.field_5812, item.method_7884(new class_1838(world, player, new class_2338(0, -1, 8))));
        assertEquals(class_1269.field_5811, item.method_7884(new class_1838(world, null, new class_2338(0, -1, 8))));
        assertEquals(List.of("explosion 3.0 at (0.5, -0.5, 8.5)", "sound field_15152 at (0.0, -1.0, 8.0)"), world.events);
    }

    @Test
    void clientWorldChangesNothing() {
        class_1937 client = new class_1937(true);
        class_1657 user = holding(client, 0);
        class_1309 mob = new class_1309(client, "Zombie", new class_243(3, 0, 0));
        assertEquals(class_1269.field_5812, use(client, user));
        assertEquals(class_1269.field_5811, item.method_7884(new class_1838(client, user, new class_2338(0, -1, 8))));
        assertVec(3, 0, 0, mob.pos);
        assertNull(stored(user));
        assertTrue(client.events.isEmpty());
    }

    @Test
    void tooltipShowsHoldingLineLangTextAndAdvancedLine() {
        List<String> lines = new ArrayList<>();
        // Both calls add to one list: the basic tooltip before grasping, then the advanced one
        // after, 14 lines in all.
        item.method_67187(stack, null, null, t -> lines.add(t.getString()), new class_1836(false));
        use();
        item.method_67187(stack, null, null, t -> lines.add(t.getString()), new class_1836(true));
        assertEquals(List.of("A gauntlet of old sorcery.", "Holding: Zombie", "Mines every block, fast", "Magic Level: Legendary"),
                List.of(lines.get(0), lines.get(6), lines.get(11), lines.get(13)));
        assertEquals(14, lines.size());
    }

    @Test
    void attackWithItemKnocksBackSlowsAndWeakensThenAttacks() {
        // At (3, 0, 4) the zombie is 5 blocks away along (0.6, 0, 0.8). The expected velocity (3,
        // 1.5, 4) is that direction times 5 plus 1.5 upward. Health 19 comes from the stub
        // attack's fixed 1 damage.
        zombie.method_24203(3, 0, 4);
        player.attack(zombie);
        assertVec(3.0, 1.5, 4.0, zombie.velocity);
        assertTrue(zombie.field_6037);
        assertEquals(List.of(new class_1293(class_1294.field_5909, 200, 4), new class_1293(class_1294.field_5911, 200, 2)), zombie.effects);
        assertEquals(List.of("sound field_14588 at (3.0, 0.0, 4.0)", "sound field_14999 at (3.0, 0.0, 4.0)"), world.events);
        assertEquals(19, zombie.health);
    }

    @Test
    void attackWithOtherItemNonLivingTargetOrClientWorldHasNoEffects() {
        player.hands.clear();
        player.attack(zombie);
        class_1297 thing = new class_1297(world, "Thing", new class_243(3, 0, 4));
        holding(world, 0).attack(thing);
        class_1937 client = new class_1937(true);
        class_1309 mob = new class_1309(client, "Zombie", new class_243(3, 0, 4));
        holding(client, 0).attack(mob);
        for (class_1297 target : List.of(zombie, thing, mob)) assertVec(0, 0, 0, target.velocity);
        assertTrue(zombie.effects.isEmpty() && mob.effects.isEmpty() && world.events.isEmpty());
        assertEquals(19, zombie.health);
    }
}
