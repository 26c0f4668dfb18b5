// Stand-in for the whty interfaces library (not served): tells whether a session key still has to be exchanged.
package com.whty.interfaces.util;

public class InterfaceRequester {

    /** Set once EncryptUtils has wrapped a key exchange with a server public key. */
    static volatile boolean keySent;

    private InterfaceRequester() {
    }

    public static boolean needReloadKey() {
        return !keySent;
    }
}
