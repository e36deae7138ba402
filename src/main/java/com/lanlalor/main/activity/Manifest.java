/*
 * Holds one permission name string, exposed as permission.activity.
 */
package com.lanlalor.main.activity;

public final class Manifest {
    public static final class permission {
        public static final String activity="getui.permission.GetuiService.com.lanlalor.main.activity";
    }
}
