package status;

import app.core.Status;

/**
 * Display names of the status codes kept as plain ints (PriceInfo.status).
 */
public abstract class StatusNames {

    /**
     * Unknown codes return the four-letter string "null", as CodeNames does.
     */
    public static String nameOf(int code) {
        final Status status = Status.lookup.get(code);
        return status == null ? "null" : status.name();
    }
}
