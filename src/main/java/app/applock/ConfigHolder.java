/*
 * Holds one shared AdConfig, created when this class first loads.
 */
package app.applock;

class ConfigHolder {
    public static final AdConfig instance = new AdConfig();
    private ConfigHolder() {
    }
}
