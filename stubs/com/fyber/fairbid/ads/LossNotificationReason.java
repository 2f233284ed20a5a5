// Stand-in for the FairBid ad SDK's auction loss reason.
package com.fyber.fairbid.ads;

public class LossNotificationReason {
}
