/*
 * Plain holder for the banner unit id, the interstitial unit id and the test devices, filled
 * through setters and read through getters.
 */
package app.applock;

import java.util.List;

/**
 * The admob element of MyAdConfig.xml.
 */
public class AdmobConfig {
    private String bannerId;
    private String intersitialId;
    /**
     * AdmobHelper.newRequest iterates this list directly, so it has to be set, even if only to an
     * empty list, before any request is built.
     */
    private List<String> testDevices;

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getIntersitialId() {
        return intersitialId;
    }

    public void setIntersitialId(String intersitialId) {
        this.intersitialId = intersitialId;
    }

    public List<String> getTestDevices() {
        return testDevices;
    }

    public void setTestDevices(List<String> testDevices) {
        this.testDevices = testDevices;
    }
}
