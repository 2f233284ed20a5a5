/*
 * Holds one scheduling setting in three final fields: a base delta, a maximum allowed delay and a
 * set of flags. equals, hashCode and toString are all built from those same three values, and
 * SchedulerConfig looks one up per transport to read delta and maxAllowedDelay.
 */
package app.scheduler;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConfigValue) {
            ConfigValue cv = (ConfigValue) obj;
            // flags is compared with Set.equals, so element order does not matter, and a null
            // flags field throws NullPointerException here.
            if (this.delta == cv.delta && this.maxAllowedDelay == cv.maxAllowedDelay && this.flags.equals(cv.flags)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long d = this.delta;
        long md = this.maxAllowedDelay;
        // Each long is folded to an int by XOR of its high and low 32 bits and then mixed with the
        // prime 1000003; for example, delta=1 gives h=1.
        int h = (int) (d ^ (d >>> 32));
        int h2 = (h ^ 1000003) * 1000003;
        int h3 = (int) ((md >>> 32) ^ md);
        return this.flags.hashCode() ^ (h2 ^ h3) * 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ConfigValue");
        b.append("{delta=");
        b.append(this.delta);
        b.append(", maxAllowedDelay=");
        b.append(this.maxAllowedDelay);
        b.append(", flags=");
        b.append(this.flags);
        b.append("}");
        return b.toString();
    }
}
