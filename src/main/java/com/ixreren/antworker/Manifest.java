/*
 * Holds the JPUSH_MESSAGE permission name as a String constant in a nested permission class.
 */
package com.ixreren.antworker;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.ixreren.antworker.permission.JPUSH_MESSAGE";
    }
}
