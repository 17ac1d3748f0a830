/*
 * Holds one ad slot's identifiers and load status, stamps the time of a successful load, and
 * allows a new load when the status is unknown, after a failure, or once a loaded ad is stale.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public class AdLoadState {
    public static final int STATE_FAILED = 2;
    public static final int STATE_LOADED = 1;
    public static final int STATE_UNKNOWN = -1;
    /**
     * 59 minutes in milliseconds: 59 × 60 × 1000 = 3,540,000.
     */
    private static final long STALE_AFTER_MILLIS = 59 * 60 * 1000;

    public String adTag = "";
    public String adUnitId = "";
    public long loadedAtMillis = -1;
    public String placement = "";
    public int status = STATE_UNKNOWN;

    public void setStatus(final int status) {
        this.status = status;
        // Any status other than loaded resets the timestamp to -1, which keeps isStale false.
        loadedAtMillis = STATE_LOADED == status ? System.currentTimeMillis() : -1;
    }

    public boolean isStale() {
        return status == STATE_LOADED && loadedAtMillis > 0 && System.currentTimeMillis() - loadedAtMillis >= STALE_AFTER_MILLIS;
    }

    public boolean canLoad() {
        return status == STATE_UNKNOWN || status == STATE_FAILED || isStale();
    }
}
