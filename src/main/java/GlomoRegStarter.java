/*
 * Checks registration when the MIDlet is built. CheckMidletsSecutiry gets a one-entry app list; an
 * empty result creates the registrator and may start a RegThread, and any other result clears the
 * display and ends the MIDlet.
 */
import GlomoReg.GlomoRegistrator;

import glomoRegForms.RegThread;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GlomoRegStarter {
    
    private static GlomoRegistrator registrator=null;

    // format: midlet name, main image file, title
    private static String appInfo0="ComicBlast, /icon.png, ComicBlast";
        
    public static void start( MIDlet  midlet ){
        boolean ddd=false;
        String s="";
        String myPak[]={appInfo0};

        if (   (s=GlomoRegistrator.CheckMidletsSecutiry(midlet, myPak) ).compareTo("")==0){
            registrator=new GlomoRegistrator(midlet);
            ddd=true;
        }
    
        if (ddd){
            RegThread regt = new RegThread(midlet, registrator);
            // When getDemoModeElapsed() is 3 or more and isRegistered() is true, no thread starts.
            if (registrator.getDemoModeElapsed()<3 || !registrator.isRegistered()) {
                regt.start();
            }
        }
        else{
            // Exceptions while ending are printed, and start then returns to the MIDlet
            // constructor.
            try{
                Display.getDisplay(midlet).setCurrent(null);
                midlet.notifyDestroyed();
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
    
    }
  
}
