package glomoRegForms;

import GlomoReg.GlomoRegistrator;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/**
 * Stand-in for the outside GlomoReg registration thread. An unregistered start counts one more
 * demo run; there is no registration form, since registration always refuses.
 */
public class RegThread extends Thread {

    private GlomoRegistrator registrator;

    public RegThread(MIDlet midlet, GlomoRegistrator registrator){
        this.registrator = registrator;
    }

    public void run(){
        if (registrator.isRegistered()){ return; }
        try {
            RecordStore store = RecordStore.openRecordStore(GlomoRegistrator.STORE, true);
            store.addRecord(new byte[1], 0, 1);
            store.closeRecordStore();
        } catch (Exception e){}
    }
}
