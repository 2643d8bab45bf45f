/*
 * Supplies an IconResourceSet that takes its icon and small icon ids from the playhaven R class
 * and its label id from the band R class.
 */
package app.applock;

import com.playhaven.android.R;

final class AltResourceIds implements IconResourceSet {
    @Override
    public final int getIconRes() {
        return R.drawable.mfbwvdblwl;
    }

    @Override
    public final int getLabelRes() {
        return com.evencomfortcousin.band.R.string.mbkpogzdyv;
    }

    @Override
    public final int getSmallIconRes() {
        return R.drawable.dxssnygxxa;
    }
}
