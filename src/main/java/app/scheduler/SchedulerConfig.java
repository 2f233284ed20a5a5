/*
 * Holds a clock and a per-transport map of ConfigValue settings, and computes a retry delay from
 * them. computeDelay reads the current time, looks up the transport's settings, then combines
 * exponential growth, the time left until delta and a cap.
 */
package app.scheduler;

import java.util.Map;

public final class SchedulerConfig {
    public final p1.a_2 clock;
    public final Map values;   // e1.d_2 -> ConfigValue

    public SchedulerConfig(p1.a_2 clock, Map values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    public final long computeDelay(e1.d_2 transport, long delta, int attempt) {
        long now = ((p1.b) clock).a();
        long contextDelay = delta - now;
        // A transport with no entry yields null, and the next line then throws
        // NullPointerException.
        ConfigValue config = (ConfigValue) values.get(transport);
        long base = config.delta;
        long baseDelay = base > 1L ? base : 2L;
        int expLimit = attempt - 1;
        // For attempt 1, expLimit is 0, log(0) is negative infinity and the factor falls to 1.0;
        // once baseDelay*expLimit passes 10000, the factor also stays at 1.0.
        double attemptFactor = Math.max(1.0, Math.log(10000.0) / Math.log(baseDelay * expLimit));
        long exponentialMax = (long) (base * Math.pow(3.0, expLimit) * attemptFactor);
        // Example: base 1000 and attempt 3 give a factor of log(10000)/log(2000) ≈ 1.2117 and
        // 1000*9*1.2117 → 10905; with contextDelay 5000 and maxAllowedDelay 60000 the result is
        // 10905, and the cap wins whenever it is smaller.
        return Math.min(Math.max(exponentialMax, contextDelay), config.maxAllowedDelay);
    }

    @Override
    public final boolean equals(Object args) {
        if (args == this) {
            return true;
        }
        if (args instanceof SchedulerConfig) {
            SchedulerConfig other = (SchedulerConfig) args;
            p1.a_2 thisClock = this.clock;
            p1.a_2 otherClock = other.clock;
            boolean clockOk = thisClock.equals(otherClock);
            Map thisValues = this.values;
            Map otherValues = other.values;
            if (!clockOk || !thisValues.equals(otherValues)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = this.clock.hashCode();
        int hMult = (h ^ 1000003) * 1000003;
        int vHash = this.values.hashCode();
        return hMult ^ vHash;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SchedulerConfig");
        b.append("{clock=");
        b.append(this.clock);
        b.append(", values=");
        b.append(this.values);
        b.append("}");
        return b.toString();
    }
}
