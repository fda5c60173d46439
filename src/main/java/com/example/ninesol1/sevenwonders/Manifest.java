/*
 * Exposes one permission name string as the constant Manifest.permission.C2D_MESSAGE.
 */
package com.example.ninesol1.sevenwonders;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.SevenWondersoftheWorld.MonumentsofWorld.permission.C2D_MESSAGE";
    }
}
