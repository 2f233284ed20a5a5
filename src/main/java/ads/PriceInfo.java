/*
 * Mutable pair of price and status with value equality and a readable toString.
 */
package ads;

import app.core.CodeNames;
import app.core.Status;
import status.StatusNames;

public final class PriceInfo {
    public int price;
    /**
     * Stores the numeric code of a Status, not the enum; toString turns it back into a name.
     */
    public int status = Status.LOADING.code;

    public PriceInfo() {
        // A new instance has price -1 and status LOADING.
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
        // Mixes both fields, so instances equal under equals always hash alike, and changing a
        // field changes the hash.
        return CodeNames.minusOne(this.status) + this.price * 31;
    }

    @Override
    public final String toString() {
        return "Info(price=" + this.price + ", status=" + StatusNames.nameOf(this.status) + ")";
    }
}
