/*
 * Tests core frame rules on a fresh canvas from Game.playing(): hits between shots, enemies and
 * the ship, the follow and aiming helpers, the sine table and the record layout of shots and
 * enemies. Each test sets fields directly, calls frame() a known number of times and asserts on
 * counts, records and score.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class FrameTest {

    @Test
    public void aShotThatReachesAnEnemyKillsItForItsScoreAndExplosion() {
        Cavass game = Game.playing();
        game.SendEnemy(11, game.W / 2, 40, 1, 0);
        game.playerX = game.W / 2;
        game.playerY = 120;
        game.keys = Cavass.KEY_FIRE;
        // With fire held and the ship below the type 11 at the same x, the shot must kill it
        // within 10 frames, scoring 50, placing the first explosion part at its x and leaving one
        // drop.
        for (int i = 0; i < 10 && game.enemyCount > 0; i++) game.frame();
        assertEquals(0, game.enemyCount);
        assertEquals(50, game.score);
        assertTrue(game.bossPartCount > 0);
        assertEquals(game.W / 2, game.bossParts[0]);
        assertEquals(1, game.dropCount);

        game.SendEnemy(0, game.W / 2, 40, 1, 0);
        game.SendEnemy(11, 20, 40, 5, 0);
        game.SendEnemy(11, game.W - 20, 40, 5, 0);
        // Loops while record 0 still holds type 0; when that leader falls, both type 11s go in the
        // same frame and a type 193 is left in record 0.
        for (int i = 0; i < 10 && game.enemies[0] == 0; i++) game.frame();
        assertEquals("the leader's fall takes the others in the same frame", 1, game.enemyCount);
        assertEquals(193, game.enemies[0]);
    }

    @Test
    public void anEnemyBulletOnTheShipCostsOneLifeAFrameAndTheLastEndsTheGame() {
        Cavass game = Game.playing();
        game.playerX = 80;
        game.playerY = 150;
        game.ShotIt(80, 150, 0, 5, 0);
        game.ShotIt(82, 151, 0, 5, 0);
        // Two bullets land in one frame, yet lives only drops to 2, and playerState becomes 1.
        game.frame();
        assertEquals(2, game.lives);
        assertEquals(1, game.playerState);
        assertFalse(game.GameOver);

        // After 40 frames playerState is 0 again, so a new hit counts; with shotPower 3, the hit
        // lowers shotPower to 2 and leaves lives at 2.
        Game.frames(game, 40);
        assertEquals(0, game.playerState);
        game.shotCount = 0;
        game.shotPower = 3;
        game.ShotIt(game.playerX, game.playerY, 0, 5, 0);
        game.frame();
        assertEquals("the armour takes the hit", 2, game.lives);
        assertEquals(2, game.shotPower);

        game.shotCount = 0;
        // With shotPower 1 and one life left, the hit ends the game.
        game.shotPower = 1;
        game.lives = 1;
        game.playerState = 0;
        game.ShotIt(game.playerX, game.playerY, 0, 5, 0);
        game.frame();
        assertEquals(0, game.lives);
        assertTrue(game.GameOver);
    }

    @Test
    public void moveAndFollowStepsStraightAndLandsExactly() {
        Cavass game = Game.playing();
        int x = 0, y = 0, steps = 0;
        // Each call moves at most 5 on each axis and lands on the target exactly: 33 on x takes
        // ceil(33 / 5) = 7 calls, by which time the 11 on y is covered.
        while ((x != 33 || y != 11) && steps < 100) {
            game.MoveAndFollow(x, y, 33, 11);
            assertTrue(Math.abs(game.followX - x) <= 5 && Math.abs(game.followY - y) <= 5);
            x = game.followX;
            y = game.followY;
            steps++;
        }
        assertEquals(7, steps);
        // With FollowBoost set, one call steps 10 instead of 5, and the flag is then cleared.
        game.FollowBoost = true;
        game.MoveAndFollow(0, 0, 0, 100);
        assertEquals(10, game.followY);
        assertFalse(game.FollowBoost);
    }

    @Test
    public void getShootTargetGivesWhereTheLineLeavesTheScreen() {
        Cavass game = Game.playing();
        // The line from (50, 10) through (60, 30) goes 1 across for every 2 down, so it meets y =
        // H at x = 50 + (H - 10) / 2; a leftward line from (100, 100) meets x = 0 at y 100.
        game.GetShootTarget(50, 10, 60, 30);
        assertEquals(game.H, game.aimedY);
        assertEquals(50 + (game.H - 10) / 2, game.aimedX);
        game.GetShootTarget(100, 100, 90, 100);
        assertEquals(0, game.aimedX);
        assertEquals(100, game.aimedY);
    }

    @Test
    public void getSineCosPointsDownAtZeroAndWrapsPast360() {
        Cavass game = Game.playing();
        // Results are scaled so that 16384 stands for 1: angle 0 gives sine 0 and cosine 16384,
        // and 90 gives sine 16384. Angles 370 and 2000 reduce to 10 and 200 (2000 - 5 × 360).
        game.getSineCos(0);
        assertEquals(0, game.sineval);
        assertEquals(16384, game.cosval);
        game.getSineCos(90);
        assertEquals(16384, game.sineval);
        game.getSineCos(370);
        int sin370 = game.sineval, cos370 = game.cosval;
        game.getSineCos(10);
        assertEquals(game.sineval, sin370);
        assertEquals(game.cosval, cos370);
        game.getSineCos(2000);
        int sin2000 = game.sineval;
        game.getSineCos(200);
        assertEquals(game.sineval, sin2000);
    }

    @Test
    public void shotItAndSendEnemyAppendAtTheEndWithOtherSlotsZeroed() {
        Cavass game = Game.playing();
        game.ShotIt(1, 2, 3, 4, 5);
        game.ShotIt(6, 7, 8, 9, 10);
        assertEquals(2, game.shotCount);
        // Each shot record is 7 ints; the second starts at index 7, and its last two slots repeat
        // its x and y, 6 and 7.
        assertArrayEquals(new int[] {6, 7, 8, 9, 10, 6, 7}, java.util.Arrays.copyOfRange(game.bullets, 7, 14));
        // Filling record 1 with 99 first shows that SendEnemy writes all 16 slots: type, x, y, the
        // fourth argument, 0, the last argument, then zeros.
        for (int i = 0; i < 16; i++) game.enemies[16 + i] = 99;
        game.SendEnemy(11, 5, 6, 7, 0);
        game.SendEnemy(13, 8, 9, 10, 2);
        assertEquals(2, game.enemyCount);
        int[] second = java.util.Arrays.copyOfRange(game.NC, 16, 32);
        assertArrayEquals(new int[] {13, 8, 9, 10, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, second);
    }

    @Test
    public void weaponLevelFourFiresAShotAndMissilesThatHurtAnEnemyAndLevelSixABurst() {
        Cavass game = Game.playing();
        game.SendEnemy(195, 20, 40, 5, 0);
        game.weaponType = 1;
        game.weaponLevel = 4;
        game.playerX = game.W / 2;
        game.playerY = game.H - 20;
        game.keys = Cavass.KEY_FIRE;
        game.frame();
        // With weapon type 1 at level 4, one frame of fire gives one player shot (5-int records)
        // whose slot 2 is 2, plus two missiles; these must bring the enemy's slot 3 below 5 within
        // 60 frames.
        assertEquals(1, game.playerShotCount);
        assertEquals(2, game.playerShots[2]);
        assertEquals(2, game.missileCount);
        for (int i = 0; i < 60 && game.enemies[3] == 5; i++) game.frame();
        assertTrue("a missile reached the enemy", game.enemies[3] < 5);

        game = Game.playing();
        game.weaponType = 2;
        game.weaponLevel = 6;
        game.playerY = game.H - 20;
        game.keys = Cavass.KEY_FIRE;
        Game.frames(game, 10);
        int burstShots = 0;
        // With weapon type 2 at level 6, after 10 frames all five shots have slot 2 equal to 4,
        // and the 11th frame adds one more.
        for (int i = 0; i < game.playerShotCount; i++) if (game.playerShots[i * 5 + 2] == 4) burstShots++;
        assertEquals(game.playerShotCount, burstShots);
        assertEquals(5, burstShots);
        game.frame();
        assertEquals("the next burst after its 10-frame delay", 6, game.playerShotCount);
    }
}
