/*
 * Holds the package-scoped C2D_MESSAGE permission name as a constant.
 */
package com.belterel.andwin.unlimited;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.belterel.andwin.unlimited.permission.C2D_MESSAGE";
    }
}
