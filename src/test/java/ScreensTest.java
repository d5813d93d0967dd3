/*
 * Tests the canvas as a player uses it: pausing through the MIDlet, menu choices made with key 5,
 * the credits screen and music playback. The pause test uses the MIDlet's own canvas in real time,
 * sleeping so its frames run by themselves; the others make a separate canvas with Game.playing().
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Test;

public class ScreensTest {

    @Test
    public void pausingThroughTheMidletFreezesTheFrameAndAKeyResumesIt() throws Exception {
        ComicBlast midlet = Game.midlet();
        Cavass game = midlet.game;
        game.WantMusic = false;
        game.GameStart = false;
        // When paused on the menu, Paused stays false but WasPaused is set; startApp must clear
        // WasPaused within about a second, polled every 50 ms.
        midlet.pauseApp();
        assertFalse(game.Paused);
        assertEquals(1, game.WasPaused);
        midlet.startApp();
        for (int i = 0; i < 20 && game.WasPaused != 0; i++) Thread.sleep(50);
        assertEquals("a resume clears it", 0, game.WasPaused);

        game.menuItem = 0;
        game.keyPressed(Canvas.KEY_NUM5);
        game.keyReleased(Canvas.KEY_NUM5);
        assertTrue(game.GameStart);
        // Key 5 on menu item 0 has started the game, and the 300 ms sleep lets frames run before
        // the pause.
        Thread.sleep(300);
        midlet.pauseApp();
        assertTrue(game.Paused);
        assertEquals(1, game.WasPaused);
        // While paused, distance must not change over 300 ms; key 5 then resumes play, and
        // distance grows again.
        int distance = game.distance;
        Thread.sleep(300);
        assertEquals(distance, game.distance);
        game.keyPressed(Canvas.KEY_NUM5);
        game.keyReleased(Canvas.KEY_NUM5);
        assertFalse(game.Paused);
        assertEquals(0, game.WasPaused);
        Thread.sleep(300);
        assertTrue(game.distance > distance);
    }

    @Test
    public void theCreditsDrawTheChosenRowsGlyphCellsAndBackReturns() {
        Cavass game = Game.playing();
        game.GameStart = false;
        game.menuItem = 2;
        game.keyPressed(Canvas.KEY_NUM5);
        // Two presses on menu item 2 leave language at 2.
        game.keyPressed(Canvas.KEY_NUM5);
        assertEquals(2, game.language);
        game.menuItem = 3;
        game.keyPressed(Canvas.KEY_NUM5);
        assertTrue(game.credits);

        final List<Integer> cells = new ArrayList<Integer>();
        // Records each drawRegion as a cell number in a sheet 16 cells wide: a glyph taken from x
        // = 3w, y = 2h becomes 2 × 16 + 3 = 35.
        Graphics g = new Graphics() {
            public void setColor(int rgb) {}
            public void fillRect(int x, int y, int w, int h) {}
            public void drawRegion(Image src, int x, int y, int w, int h, int t, int dx, int dy, int a) {
                cells.add((y / h) * 16 + x / w);
            }
        };
        game.paint(g);
        List<Integer> expected = new ArrayList<Integer>();
        byte[][][] lines = {game.collision.CR1, game.collision.CR2, game.collision.CR3, game.collision.CR4,
            game.collision.CR5, game.collision.CR6, game.collision.CR7, game.collision.CR8, game.collision.CR9,
            game.collision.CR10, game.collision.CR11, game.collision.CR12, game.collision.CR13,
            game.collision.CR14, game.collision.CR15, game.collision.Back};
        for (byte[][] line : lines) {
            // Each line's third array holds a count in slot 1 and that many cell numbers after it,
            // so expected lists every glyph of each credits line and of Back, in drawing order.
            for (int i = 0; i < line[2][1]; i++) expected.add((int) line[2][2 + i]);
        }
        assertEquals(expected, cells);

        // Key code -6 leaves the credits for the menu.
        game.keyPressed(-6);
        assertFalse(game.credits);
        assertFalse(game.GameStart);
    }

    @Test
    public void musicOffLeavesNoPlayerRunningAndExitStopsIt() {
        Cavass game = Game.playing();
        game.WantMusic = true;
        game.musicTrack = 1;
        game.musicLoops = -1;
        // GetDaRes makes the next frame start the track, leaving a Player in the started state.
        game.GetDaRes = true;
        game.frame();
        Player first = game.music;
        assertNotNull(first);
        assertEquals(Player.STARTED, first.getState());

        game.GameStart = false;
        game.menuItem = 1;
        // Menu item 1 turns music off at once: the field is cleared and the old Player closed, and
        // a later frame with GetDaRes starts none.
        game.keyPressed(Canvas.KEY_NUM5);
        assertFalse(game.WantMusic);
        assertNull(game.music);
        assertEquals(Player.CLOSED, first.getState());
        game.GetDaRes = true;
        game.GameStart = true;
        game.frame();
        assertNull(game.music);

        game.keyPressed(Canvas.KEY_NUM5);
        game.WantMusic = true;
        game.GetDaRes = true;
        game.frame();
        Player second = game.music;
        assertNotNull(second);
        game.GameStart = false;
        game.menuItem = 4;
        // Menu item 4 closes the running Player.
        game.keyPressed(Canvas.KEY_NUM5);
        assertEquals(Player.CLOSED, second.getState());
    }
}
