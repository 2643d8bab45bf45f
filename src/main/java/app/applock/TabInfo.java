/*
 * Holds one pager tab's tag and fragment class for its adapter; args is always null because the
 * only constructor sets none.
 */
package app.applock;

import android.os.Bundle;

final class TabInfo {

    final TabsPagerAdapter adapter;
    private final String tag;
    final Class fragmentClass;
    final Bundle args;

    TabInfo(TabsPagerAdapter adapter, String tag, Class fragmentClass) {
        this.adapter = adapter;
        this.tag = tag;
        this.fragmentClass = fragmentClass;
        args = null;
    }
}
