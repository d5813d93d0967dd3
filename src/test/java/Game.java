import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the MIDlet once in MicroEmulator's headless host and makes canvases for tests to drive. */
class Game {

    /** The running MIDlet, started again if a test has ended it. */
    static synchronized ComicBlast midlet() {
        // The MIDlet is started again when none is running or when another start (as in StartTest)
        // left no ComicBlast current.
        if (!(MIDletBridge.getCurrentMIDlet() instanceof ComicBlast)) {
            // The descriptor is needed: StartTest shows that the MIDlet does not start without it.
            Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", "target/ComicBlast.jad", "ComicBlast"});
        }
        return (ComicBlast) MIDletBridge.getCurrentMIDlet();
    }

    /** A canvas of its own, its frames driven by the test, in a new game with no level rows left. */
    static Cavass playing() {
        ComicBlast midlet = midlet();
        Cavass game = new Cavass();
        game.midlet = midlet;
        // Music is switched off before newGame, so test games make no sound unless a test turns it
        // on.
        game.WantMusic = false;
        game.newGame();
        // Level rows are 6 ints each, so this places the wave past the last row and no level enemy
        // arrives by itself.
        game.wave = Cavass.LEVELS[0].length / 6;
        return game;
    }

    static void frames(Cavass game, int n) {
        for (int i = 0; i < n; i++) game.frame();
    }
}
