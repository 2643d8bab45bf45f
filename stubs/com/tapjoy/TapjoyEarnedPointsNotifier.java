// Stands in for Tapjoy's TapjoyEarnedPointsNotifier: told when the balance has grown.
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier {
    void earnedTapPoints(int amount);
}
