package ads;

import app.core.CodeNames;
import status.StatusNames;

/**
 * Mutable, yet equals and hashCode read both fields. Changing either while used as a map key or
 * set element loses the entry.
 */
public final class PriceInfo {
    public int price;
    public int status = 1;

    public PriceInfo() {
        // A new instance has price -1 and status 1.
        this.price = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceInfo)) {
            return false;
        }
        final PriceInfo priceInfo = (PriceInfo) obj;
        return this.price == priceInfo.price && this.status == priceInfo.status;
    }

    @Override
    public final int hashCode() {
        // price times 31 plus a status-derived term. For example, price 10 gives 310 before the
        // status term. Overflow wraps silently.
        final int n = this.price * 31;
        return CodeNames.minusOne(this.status) + n;
    }

    @Override
    public final String toString() {
        final int price = this.price;
        final int status = this.status;
        final StringBuilder sb = new StringBuilder();
        sb.append("Info(price=");
        sb.append(price);
        sb.append(", status=");
        sb.append(StatusNames.nameOf(status));
        sb.append(")");
        return sb.toString();
    }
}
