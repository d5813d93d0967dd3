/*
 * Drives whole levels. Each level's table in LEVELS is read in 6-int rows, with a distance in slot
 * 0 and an enemy type in slot 1; rows send enemies as distance grows. After the table, play hands
 * over to a boss, its explosion, then the next boss or the ending. Tests jump ahead by setting
 * wave, distance, level or boss fields, then step frames.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class LevelTest {

    @Test
    public void aLevelSendsItsTableAsItsDistancePassesAndHandsOverToItsBoss() {
        Cavass game = Game.playing();
        game.wave = 0;
        // From wave 0 nothing arrives in the first 10 frames; the 11th sends three enemies, the
        // third a type 11 at x W - 40.
        Game.frames(game, 10);
        assertEquals(0, game.enemyCount);
        game.frame();
        assertEquals(3, game.enemyCount);
        assertEquals(11, game.enemies[32]);
        assertEquals(game.W - 40, game.enemies[33]);

        game.enemyCount = 0;
        // With level 1's rows used up and distance at 889, one frame moves to level 2, resets
        // distance to 0 and adds a 3-int message whose first slot is 2.
        game.wave = Cavass.LEVELS[0].length / 6;
        game.distance = 889;
        game.frame();
        assertEquals(2, game.level);
        assertEquals(0, game.distance);
        assertEquals(2, game.messages[(game.messageCount - 1) * 3]);

        game.startLevel(3);
        game.wave = Cavass.LEVELS[2].length / 6 - 1;
        // On level 3's last row at distance 885, two frames set distance to 5000 and lock the
        // ship. The boss then reaches state 3 at (W / 2, 35) within 40 frames, and the lock is
        // released.
        game.distance = 885;
        game.frame();
        game.frame();
        assertEquals(5000, game.distance);
        assertEquals(1, game.shipLocked);
        for (int i = 0; i < 40 && game.bossState != 3; i++) game.frame();
        assertEquals(3, game.bossState);
        assertEquals(game.W / 2, game.BossX);
        assertEquals(35, game.bossY);
        assertTrue(game.bossHealth > 0);
        assertEquals(0, game.shipLocked);
    }

    @Test
    public void aBossBroughtToNoHealthExplodesAndTheNextBossOrTheEndingFollows() {
        Cavass game = Game.playing();
        game.startLevel(3);
        game.wave = Cavass.LEVELS[2].length / 6;
        game.SendEnemy(190, game.W / 2, -10, 1, 0);
        Game.frames(game, 40);
        assertEquals(3, game.bossState);
        // With health 1 and bossHits 2, one shot placed on the boss sends it to state 4. After 45
        // frames it is in state 0 as boss type 1, and after 40 more, in state 3.
        game.bossHealth = 1;
        game.bossHits = 2;
        game.playerShots[0] = game.BossX;
        game.playerShots[1] = game.bossY + 10;
        game.playerShots[2] = 0;
        game.playerShotCount = 1;
        game.frame();
        assertEquals(4, game.bossState);
        Game.frames(game, 45);
        assertEquals(0, game.bossState);
        assertEquals(1, game.bossType);
        Game.frames(game, 40);
        assertEquals(3, game.bossState);

        // From boss type 4, the same 45 frames start the ending sequence at stage 0 instead.
        game.bossType = 4;
        game.bossState = 4;
        Game.frames(game, 45);
        assertTrue(game.FinalSeq);
        assertEquals(0, game.endingStage);
    }

    @Test
    public void theEndingRunsToGameOverWithTheBonusAndSkipEndsItTheSameWay() {
        Cavass game = Game.playing();
        game.FinalSeq = true;
        game.score = 1000;
        // Left alone, the ending reaches GameOver within 3000 frames and adds at least 30000 to
        // the score of 1000; key code -7 after 20 frames ends it in one frame, adding exactly
        // 30000.
        for (int i = 0; i < 3000 && !game.GameOver; i++) game.frame();
        assertTrue(game.GameOver);
        assertEquals(1, game.endingDone);
        assertTrue(game.score >= 31000);

        game = Game.playing();
        game.FinalSeq = true;
        game.score = 1000;
        Game.frames(game, 20);
        game.keyPressed(-7);
        game.frame();
        assertTrue(game.GameOver);
        assertEquals(1, game.endingDone);
        assertEquals(31000, game.score);
    }

    @Test
    public void aSpawnerSentIntoTheLineOfFireStillSendsItsGroup() {
        Cavass game = Game.playing();
        game.startLevel(3);
        int[] rows = Cavass.LEVELS[2];
        while (rows[game.wave * 6 + 1] != 139) game.wave++;
        game.distance = rows[game.wave * 6];
        game.playerShots[0] = game.W / 2;
        game.playerShots[1] = 5;
        game.playerShotCount = 1;
        game.frame();
        int dropShips = 0;
        for (int i = 0; i < game.enemyCount; i++) if (game.enemies[i * 16] == 144) dropShips++;
        assertEquals(5, dropShips);
    }

    @Test
    public void theBeamTheEndingSwitchesOnStaysOnThroughItsStage() {
        Cavass game = Game.playing();
        game.FinalSeq = true;
        game.beamTimer = 500;
        game.endingStage = 3;
        game.endingTimer = 29;
        // Stage 3 with its timer at 29 turns into stage 4 in one frame; every frame of stage 4
        // must keep Beam on with a positive width.
        game.frame();
        assertEquals(4, game.endingStage);
        while (game.endingStage == 4) {
            game.frame();
            assertTrue(game.Beam && game.beamWidth > 0);
        }
    }
}
