package app.ui2;

import java.util.HashMap;

import app.core.Status;

// Maps Status ordinals to the case numbers of a switch over Status
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$app$core$Status;

    static {
        // Ordinals left at 0 select the default branch of the switch.
        int[] mapping = new int[Status.values().length];
        try {
            HashMap lookup = Status.lookup;
            // Ordinal 0 maps to case 1 and ordinal 2 to case 2. Status needs at least three
            // constants, or this index throws.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            HashMap lookup = Status.lookup;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$Status = mapping;
    }
}
