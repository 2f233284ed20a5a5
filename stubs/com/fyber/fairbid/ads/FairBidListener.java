// Stand-in for the FairBid ad SDK's start listener.
package com.fyber.fairbid.ads;

public interface FairBidListener {
    void mediationStarted();

    void mediationFailedToStart(String errorMessage, int errorCode);
}
