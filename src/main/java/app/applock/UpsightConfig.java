/*
 * Holds the upsight settings as five string properties filled through setters and read back
 * through getters. Nothing is checked or defaulted: a field whose setter never runs reads as null,
 * and an empty value is kept as it is.
 */
package app.applock;

/**
 * The upsight element of MyAdConfig.xml.
 */
public class UpsightConfig {
    private String token;
    private String secret;
    /**
     * Each of the three placement tags is stored on its own, so one can be set while the others
     * stay null.
     */
    private String placementTag_start;
    private String placementTag_more;
    private String placementTag_quit;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getPlacementTag_start() {
        return placementTag_start;
    }

    public void setPlacementTag_start(String placementTag_start) {
        this.placementTag_start = placementTag_start;
    }

    public String getPlacementTag_more() {
        return placementTag_more;
    }

    public void setPlacementTag_more(String placementTag_more) {
        this.placementTag_more = placementTag_more;
    }

    public String getPlacementTag_quit() {
        return placementTag_quit;
    }

    public void setPlacementTag_quit(String placementTag_quit) {
        this.placementTag_quit = placementTag_quit;
    }
}
