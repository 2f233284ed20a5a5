package app.ui2;

import app.core.Status;

// Maps Status ordinals to the case numbers of a switch over Status
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$app$core$Status;

    static {
        // Ordinals left at 0 select the default branch of the switch.
        int[] mapping = new int[Status.values().length];
        try {
            // LOADING maps to case 1 and SHOW_FAILED to case 2.
            mapping[Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Status.SHOW_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$Status = mapping;
    }
}
