// Stands in for Upsight (PlayHaven) Placement: preload reports to the listener on the main looper,
// contentLoaded for a tag, contentFailed for an empty one.
package com.playhaven.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Placement {
    private final String placementTag;
    private PlacementListener listener;

    public Placement(String placementTag) {
        this.placementTag = placementTag;
    }

    public String getPlacementTag() {
        return placementTag;
    }

    public void setListener(PlacementListener listener) {
        this.listener = listener;
    }

    public PlacementListener getListener() {
        return listener;
    }

    public void preload(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (placementTag == null || placementTag.length() == 0)
                    listener.contentFailed(Placement.this, new PlayHavenException("no placement tag"));
                else
                    listener.contentLoaded(Placement.this);
            }
        });
    }
}
