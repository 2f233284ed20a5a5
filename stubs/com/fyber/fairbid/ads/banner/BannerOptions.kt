// Stand-in for the FairBid SDK's banner options.
package com.fyber.fairbid.ads.banner

class BannerOptions
