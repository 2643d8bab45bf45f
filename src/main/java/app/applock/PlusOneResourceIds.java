/*
 * Supplies an IconResourceSet with its icon from the Google Play services R class, its label from
 * the band R class and its small icon from the playhaven R class.
 */
package app.applock;

import com.google.android.gms.R;

final class PlusOneResourceIds implements IconResourceSet {
    @Override
    public final int getIconRes() {
        return R.drawable.ic_plusone_tall_off_client;
    }

    @Override
    public final int getLabelRes() {
        return com.evencomfortcousin.band.R.string.cxuhqmeuaa;
    }

    @Override
    public final int getSmallIconRes() {
        return com.playhaven.android.R.drawable.msihdkgvod;
    }
}
