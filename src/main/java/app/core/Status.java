package app.core;

import java.util.HashMap;

/**
 * Ad network status per format, as stored in PriceInfo.status by its code: 1 keeps a format
 * waiting, 2 is a loaded ad, 3 and 4 are failures, 5 keeps a format waiting again.
 */
public enum Status {
    LOADING(1),
    LOADED(2),
    SHOW_FAILED(3),
    LOAD_FAILED(4),
    EXPIRED(5);

    /** Keyed by code; an unknown code gives null. */
    public static final HashMap<Integer, Status> lookup = new HashMap<>();
    public final int code;

    Status(int code) {
        this.code = code;
    }

    static {
        for (Status status : Status.values()) {
            lookup.put(status.code, status);
        }
    }
}
