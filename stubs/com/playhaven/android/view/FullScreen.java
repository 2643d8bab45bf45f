// Stands in for Upsight (PlayHaven) FullScreen: the intent that would open a loaded placement full screen.
package com.playhaven.android.view;

import android.content.Context;
import android.content.Intent;

import com.playhaven.android.Placement;

public class FullScreen {
    public static Intent createIntent(Context context, Placement placement) {
        return new Intent().setClassName(context, FullScreen.class.getName())
                .putExtra("placementTag", placement.getPlacementTag());
    }
}
