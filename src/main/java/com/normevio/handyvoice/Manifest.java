/*
 * Holds the app's C2D_MESSAGE permission name as a constant string for use in code.
 */
package com.normevio.handyvoice;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.normevio.handyvoice.permission.C2D_MESSAGE";
    }
}
