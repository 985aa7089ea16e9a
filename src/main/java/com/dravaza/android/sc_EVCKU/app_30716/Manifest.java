package com.dravaza.android.sc_EVCKU.app_30716;

/**
 *  Adds the definitions for the special permissions implied by
 *  the Google Cloud Messaging classes.
 */
public final class Manifest {
    /**
     * Name of the app's own C2D_MESSAGE permission, written under the package name.
     */
    public static final class permission {
         public static final String C2D_MESSAGE="com.dravaza.android.sc_EVCKU.app_30716.permission.C2D_MESSAGE";
    }
}
