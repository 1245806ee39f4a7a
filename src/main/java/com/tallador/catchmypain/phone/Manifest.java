/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package com.tallador.catchmypain.phone;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.tallador.catchmypain.phone.permission.C2D_MESSAGE";
    }
}
