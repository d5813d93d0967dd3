package GlomoReg;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/**
 * Stand-in for the outside GlomoReg registration library: only the members GlomoRegStarter calls.
 * The security check compares the MIDlet's own MIDlet-1 attribute with the given entries.
 * Registration always refuses: this stand-in knows no key, and isRegistered() is always false.
 * Demo runs are counted in a record store of their own.
 */
public class GlomoRegistrator {

    public static final String STORE = "GlomoRegDemo";

    public GlomoRegistrator(MIDlet midlet){
    }

    /** Answers "" when MIDlet-1 matches one "name, image, title" entry part by part, else why not. */
    public static String CheckMidletsSecutiry(MIDlet midlet, String[] appInfo){
        String own = midlet.getAppProperty("MIDlet-1");
        if (own==null){ return "no MIDlet-1 attribute"; }
        String[] ownParts = split(own);
        for (int i=0; i<appInfo.length; i++){
            String[] parts = split(appInfo[i]);
            if (parts.length==ownParts.length){
                boolean same = true;
                for (int p=0; p<parts.length; p++){
                    if (!parts[p].equals(ownParts[p])){ same = false; }
                }
                if (same){ return ""; }
            }
        }
        return "MIDlet-1 does not match: "+own;
    }

    private static String[] split(String entry){
        int parts = 1;
        for (int i=0; i<entry.length(); i++){ if (entry.charAt(i)==','){ parts++; } }
        String[] out = new String[parts];
        int start = 0;
        for (int p=0; p<parts; p++){
            int end = entry.indexOf(',', start);
            if (end<0){ end = entry.length(); }
            out[p] = entry.substring(start, end).trim();
            start = end+1;
        }
        return out;
    }

    /** How many demo runs have been counted so far. */
    public int getDemoModeElapsed(){
        try {
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            int runs = store.getNumRecords();
            store.closeRecordStore();
            return runs;
        } catch (Exception e){
            return 0;
        }
    }

    public boolean isRegistered(){
        return false;
    }
}
