// Stands in for Upsight (PlayHaven) SDK setup: there is no server to sign in to.
package com.playhaven.android;

import android.content.Context;

public final class PlayHaven {
    public static void configure(Context context, String token, String secret) throws PlayHavenException {
    }
}
