// Stand-in for the FairBid SDK's network adapter base type.
package com.fyber.fairbid.mediation.abstr

class NetworkAdapter
