/*
 * Supplies an IconResourceSet whose icon, label and small icon ids all come from the band R class.
 */
package app.applock;

import com.evencomfortcousin.band.R;

final class DefaultResourceIds implements IconResourceSet {
    @Override
    public final int getIconRes() {
        return R.drawable.ulgacjjnko;
    }

    @Override
    public final int getLabelRes() {
        return R.string.zcskehwexl;
    }

    @Override
    public final int getSmallIconRes() {
        return R.drawable.lnwgblffum;
    }
}
