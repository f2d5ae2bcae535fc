/*
 * Holds the app's cloud-to-device message permission name as a constant.
 */
package com.zennora.hacker.world;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.zennora.hacker.world.permission.C2D_MESSAGE";
    }
}
