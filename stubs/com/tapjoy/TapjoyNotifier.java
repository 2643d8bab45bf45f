// Stands in for Tapjoy's TapjoyNotifier: the answer to a points balance request.
package com.tapjoy;

public interface TapjoyNotifier {
    void getUpdatePoints(String currencyName, int pointTotal);

    void getUpdatePointsFailed(String error);
}
