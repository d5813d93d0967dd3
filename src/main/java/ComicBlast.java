/*
 * Runs the game as a MIDlet. Construction first calls GlomoRegStarter.start. The first startApp
 * builds one Cavass, links it back to this MIDlet and runs it on its own thread.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ComicBlast extends MIDlet {
    Cavass  game;

    public ComicBlast(){ 
        GlomoRegStarter.start(this);
    }

    protected final void startApp(){
        // Only the first start creates the game and thread; later resumes just show the existing
        // game again.
        if (game==null){
            game = new Cavass();
            game.midlet = this;
            new Thread(game).start();
        }
        Display.getDisplay(this).setCurrent(game);
    }
    
    protected final void destroyApp( boolean unconditional ){

        // The catch lets notifyDestroyed still run when game is null or stopMusic throws.
        try {
            if (game.WantMusic){
                game.stopMusic();
                game.WantMusic = false;
            }
            game = null;
        }catch (Exception e){}
        notifyDestroyed();
    }
    
    protected final void pauseApp(){
        game.WasPaused = 1;
        if (!game.GameOver && game.GameStart && !game.FinalSeq && game.cue==0 && 
            !(game.XC==5) && ((game.distance<890) || (game.bossSequence>0))){ game.Paused = true; }
    }
    
}
