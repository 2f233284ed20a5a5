/*
 * Runnable that performs one fixed action on a location manager when run, chosen by action at
 * construction: one of three static helpers, or stopping location updates.
 */
package location;

import net.pubnative.lite.sdk.location.HyBidLocationManager;

public final class LocationTask implements Runnable {
    public final int action;  // 0, 1, 2: static helpers b, c, a of the manager; any other value: stopLocationUpdates
    public final HyBidLocationManager manager;

    public LocationTask(HyBidLocationManager manager, int action) {
        this.manager = manager;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                HyBidLocationManager.b(manager);
                break;
            case 1:
                HyBidLocationManager.c(manager);
                break;
            case 2:
                HyBidLocationManager.a(manager);
                break;
            // Any value outside 0 to 2, including a negative one, stops location updates.
            default:
                manager.stopLocationUpdates();
                break;
        }
    }
}
