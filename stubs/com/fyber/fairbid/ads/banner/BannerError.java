// Stand-in for the FairBid ad SDK's banner error.
package com.fyber.fairbid.ads.banner;

public class BannerError {
}
