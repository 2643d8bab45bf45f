package app.applock;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tapjoy.TapjoyConnect;

/**
 * The points screen: shows the balance the offer service reports each time it comes to the front;
 * points earned since the last answer are logged (TapPointsListener).
 */
public class TapPointsHost extends Activity {
    static final Logger LOG = new Logger("TapPoints");
    TextView pointsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pointsView = new TextView(this);
        setContentView(pointsView);
        TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(new TapPointsListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new PointsBridge(this));
    }
}
