package app.applock;

import android.os.Bundle;

/**
 * Holds a tab's tag and fragment class; args is always null.
 */
final class TabInfo {

    final TabsPagerAdapter adapter;
    private final String tag;
    final Class fragmentClass;
    final Bundle args;

    TabInfo(TabsPagerAdapter tpa, String s, Class cls) {
        adapter = tpa;
        tag = s;
        fragmentClass = cls;
        args = null;
    }
}
