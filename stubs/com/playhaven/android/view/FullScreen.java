// Stands in for Upsight (PlayHaven) FullScreen: the screen that shows a loaded placement. It shows the
// placement tag, closes on back and then reports contentDismissed to its placement's listener.
package com.playhaven.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.playhaven.android.Placement;

import java.util.HashMap;
import java.util.Map;

public class FullScreen extends Activity {
    // the placement last opened under each tag
    private static final Map<String, Placement> opened = new HashMap<String, Placement>();

    public static Intent createIntent(Context context, Placement placement) {
        opened.put(placement.getPlacementTag(), placement);
        return new Intent().setClassName(context, FullScreen.class.getName())
                .putExtra("placementTag", placement.getPlacementTag());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("placementTag"));
        setContentView(text);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Placement placement = opened.remove(getIntent().getStringExtra("placementTag"));
        if (placement != null && placement.getListener() != null)
            placement.getListener().contentDismissed(placement, PlayHavenView.DismissType.BackButton, null);
    }
}
