/*
 * Holds a custom permission name string as a constant inside a nested permission class.
 */
package com.velnono.qwxk;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String TT_PANGOLIN = "com.velnono.qwxk.openadsdk.permission.TT_PANGOLIN";

        public permission() {
        }
    }
}
