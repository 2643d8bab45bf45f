// Stands in for Google Mobile Ads' AdActivity: the screen an interstitial opens. It shows the ad unit id
// and closes on back.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("adUnitId"));
        setContentView(text);
    }
}
