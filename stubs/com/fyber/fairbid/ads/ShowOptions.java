// Stand-in for the FairBid ad SDK's show options.
package com.fyber.fairbid.ads;

public class ShowOptions {
}
