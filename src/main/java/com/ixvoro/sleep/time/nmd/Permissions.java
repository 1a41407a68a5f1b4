/*
 * Holds one permission-name string constant, nested under PermissionKeys.
 */
package com.ixvoro.sleep.time.nmd;

public final class Permissions {
    public static final class PermissionKeys {
    public static final String c2dMessagePermission = "com.sleep.better.timer.nmd.permission.C2D_MESSAGE";

    }
}
