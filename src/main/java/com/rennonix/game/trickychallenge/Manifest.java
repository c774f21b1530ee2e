/*
 * Exposes one permission name as a compile-time string constant.
 */
package com.rennonix.game.trickychallenge;

public final class Manifest {
    public static final class permission {
		public static final String C2D_MESSAGE="com.rennonix.game.embarrass.permission.C2D_MESSAGE";
    }
}
