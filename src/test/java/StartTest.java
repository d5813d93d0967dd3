/*
 * Starts the MIDlet in MicroEmulator's headless host and checks that it runs only with its
 * descriptor and then shows its canvas at the canvas's own size.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class StartTest {

    @Test
    public void startsOnlyWithItsDescriptorAndShowsTheCanvas() throws Exception {
        // Without --propertiesjad, the current MIDlet is not a ComicBlast.
        Headless.main(new String[] {"--appclassloader", "system", "ComicBlast"});
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof ComicBlast);

        Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", "target/ComicBlast.jad", "ComicBlast"});
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        assertTrue(midlet instanceof ComicBlast);
        Cavass game = ((ComicBlast) midlet).game;
        // Waits up to 5 s, in 50 ms steps, for the canvas to become the current display.
        for (int i = 0; i < 100 && Display.getDisplay(midlet).getCurrent() != game; i++) Thread.sleep(50);
        assertSame(game, Display.getDisplay(midlet).getCurrent());
        assertEquals(game.getWidth(), game.W);
        assertEquals(game.getHeight(), game.H);
    }
}
