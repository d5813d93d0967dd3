/*
 * Tests the movement and firing rules of single enemy types on a playing canvas whose frames are
 * stepped one at a time. Each test starts from parked(), then spawns enemies with SendEnemy. It
 * reads their 16-int records in enemies, or the 7-int records in shots, after chosen frames. find
 * and assertMirrored look records up by type, so when two enemies share a type, find only returns
 * the first.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class EnemyRulesTest {

    /** A game whose ship is parked off the screen, so enemies move undisturbed. */
    static Cavass parked() {
        Cavass game = Game.playing();
        game.shipLocked = 1;
        game.playerY = 2000;
        return game;
    }

    /**
     * Scans the first enemyCount records, whose slot 0 is the type, and returns the index of the
     * first match, or -1.
     */
    static int find(Cavass game, int type) {
        for (int i = 0; i < game.enemyCount; i++) if (game.enemies[i * 16] == type) return i;
        return -1;
    }

    /**
     * Runs both enemies until they are gone, checking each frame up to state last that b mirrors a
     * across the centre, and that they leave together.
     */
    static void assertMirrored(Cavass game, int a, int b, int last) {
        // The loop stops after 300 frames or once neither type is listed, so a pair that never
        // leaves fails on the final asserts rather than hanging.
        for (int f = 0; f < 300 && (find(game, a) >= 0 || find(game, b) >= 0); f++) {
            int i = find(game, a), j = find(game, b);
            // An enemy counts as gone when it is no longer listed or its slot 3 is above 500.
            boolean goneA = i < 0 || game.enemies[i * 16 + 3] > 500, goneB = j < 0 || game.enemies[j * 16 + 3] > 500;
            // The checks run only while at least one of the two is present with slot 4 at or below
            // last; after that, states may differ.
            if (!goneA && game.enemies[i * 16 + 4] <= last || !goneB && game.enemies[j * 16 + 4] <= last) {
                assertEquals("leave together at frame " + f, goneA, goneB);
                if (!goneA) {
                    // Mirroring across the centre means the two x values add up to W: x = W + 10
                    // pairs with x = -10, as in the spawns below.
                    assertEquals("x at frame " + f, game.W, game.enemies[i * 16 + 1] + game.enemies[j * 16 + 1]);
                    assertEquals("y at frame " + f, game.enemies[i * 16 + 2], game.enemies[j * 16 + 2]);
                }
            }
            game.frame();
        }
        assertEquals(-1, find(game, a));
        assertEquals(-1, find(game, b));
    }

    @Test
    public void mirroredPairsMoveAlikeAndLeaveTogether() {
        Cavass game = parked();
        game.SendEnemy(27, game.W + 10, game.H - 40, 1, 0);
        game.SendEnemy(29, -10, game.H - 40, 1, 0);
        assertMirrored(game, 27, 29, 1);

        game.SendEnemy(113, game.W + 10, 60, 8, 0);
        game.SendEnemy(119, -10, 60, 8, 0);
        boolean headingZero = false;
        // Over 40 frames, records whether any type 9 shot has slot 2 equal to 0, before the mirror
        // check runs the pair off the screen.
        for (int f = 0; f < 40; f++) {
            game.frame();
            for (int s = 0; s < game.shotCount; s++) headingZero |= game.shots[s * 7 + 3] == 9 && game.shots[s * 7 + 2] == 0;
        }
        assertTrue("the spray includes the heading 0", headingZero);
        assertMirrored(game, 113, 119, 9);

        game.SendEnemy(71, game.W / 2 + 12, 0, 6, 0);
        game.SendEnemy(71, game.W / 2 - 12, 0, 6, 0);
        // Runs until the first 71, spawned 12 right of centre, reaches state 4 or more; at that
        // frame it must be in state 5 and its partner in state 4.
        for (int f = 0; f < 100 && game.enemies[4] < 4; f++) game.frame();
        assertEquals("right of centre slides right", 5, game.enemies[4]);
        assertEquals("left of centre slides left", 4, game.enemies[20]);
    }

    @Test
    public void holdsAndStartDelaysLastTheirTime() {
        Cavass game = parked();
        game.SendEnemy(3, game.W / 2, 40, 100, 0);
        // Forcing state 15 makes the hold count from this frame: 29 frames leave it at 15, and the
        // 30th moves it to 23.
        game.enemies[4] = 15;
        Game.frames(game, 29);
        assertEquals(15, game.enemies[4]);
        game.frame();
        assertEquals(23, game.enemies[4]);

        game.enemyCount = 0;
        game.SendEnemy(86, 30, -10, 5, 0);
        // Slot 6 set to 5 gives each enemy a start delay, so after 4 frames the type 86 has not
        // moved from (30, -10), while the type 84 is already right of centre and below the screen.
        game.enemies[6] = 5;
        game.SendEnemy(84, game.W / 2, -10, 3, 0);
        game.enemies[16 + 6] = 5;
        Game.frames(game, 4);
        assertEquals(30, game.enemies[1]);
        assertEquals(-10, game.enemies[2]);
        assertTrue("waits on the right, below the screen", game.enemies[17] > game.W / 2 && game.enemies[17] < game.W);
        assertTrue(game.enemies[18] > game.H);
    }

    @Test
    public void theSweepingShipFiresOnceMoreAtTheBottom() {
        Cavass game = parked();
        game.playerY = 10;
        game.SendEnemy(107, game.W - 25, -10, 100, 0);
        // Counts frames in which shotCount grows, not single shots; with the ship high at y 10,
        // exactly two such frames are expected before the enemy leaves.
        int aimed = 0;
        for (int f = 0; f < 300 && game.enemyCount > 0; f++) {
            int before = game.shotCount;
            game.frame();
            if (game.shotCount > before) aimed++;
        }
        assertEquals(2, aimed);
    }

    @Test
    public void chambersStartOnScreenAndTheRingLeavesOtherShotsAlone() {
        Cavass game = parked();
        game.SendEnemy(132, game.W / 2, -10, 1, 0);
        game.frame();
        int chambers = 0;
        for (int i = 0; i < game.enemyCount; i++) {
            if (game.enemies[i * 16] != 131) continue;
            chambers++;
            assertTrue(game.enemies[i * 16 + 1] > 0 && game.enemies[i * 16 + 1] < game.W);
            assertTrue(game.enemies[i * 16 + 2] > 0 && game.enemies[i * 16 + 2] < game.H);
        }
        assertEquals(4, chambers);

        game = parked();
        game.SendEnemy(134, game.W / 2, 35, 120, 0);
        // State 7 on a type 134 must add ten type 7 shots in one frame, while a type 9 shot
        // already in flight keeps its slot 2 at 100.
        game.enemies[4] = 7;
        game.ShotIt(50, 50, 100, 9, 0);
        game.frame();
        int rings = 0;
        for (int s = 0; s < game.shotCount; s++) {
            if (game.shots[s * 7 + 3] == 9) assertEquals(100, game.shots[s * 7 + 2]);
            if (game.shots[s * 7 + 3] == 7) rings++;
        }
        assertEquals(10, rings);
    }

    @Test
    public void missilesSteerAlikeFromEitherSideAndAStormLegCostsOneHealth() {
        Cavass game = parked();
        game.SendEnemy(195, 50, 100, 100, 0);
        // Two missiles in 5-int records, at (100, 50) and (0, 50), lie on either side of an enemy
        // at (50, 100). One frame moves each 3 towards it in x and 3 in y, to (97, 53) and (3,
        // 53).
        game.missiles[0] = 100;
        game.missiles[1] = 50;
        game.missiles[5] = 0;
        game.missiles[6] = 50;
        game.missileCount = 2;
        game.frame();
        assertEquals(97, game.missiles[0]);
        assertEquals(53, game.missiles[1]);
        assertEquals(3, game.missiles[5]);
        assertEquals(53, game.missiles[6]);

        game = parked();
        // A boss fight in state 3 is set up by hand, with a storm at step 1 placed 3 right of the
        // boss at its height; one frame must take health from 10 to 9 and set SendAnotherStorm.
        game.bossState = 3;
        game.bossType = 1;
        game.BossX = game.W / 2;
        game.bossY = 35;
        game.bossHealth = 10;
        game.Storm = true;
        game.stormStep = 1;
        game.stormPos[0] = game.BossX + 3;
        game.stormPos[1] = game.bossY;
        game.frame();
        assertEquals(9, game.bossHealth);
        assertTrue(game.SendAnotherStorm);
    }
}
