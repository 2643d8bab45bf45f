package app.applock;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Replaces Robolectric's fake TabHost (which keeps its tabs out of the TabWidget and finds the
 * activity's first TabWidget) with the platform's own: these shadows implement nothing.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

  @Implements(TabHost.TabSpec.class)
  public static class Spec {
  }
}
