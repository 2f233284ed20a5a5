// Stand-in for the FairBid ad SDK's impression data: only the net payout of the shown ad.
package com.fyber.fairbid.ads;

public class ImpressionData {
    private final double netPayout;

    public ImpressionData(double netPayout) {
        this.netPayout = netPayout;
    }

    public double getNetPayout() {
        return netPayout;
    }
}
