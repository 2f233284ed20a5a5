// Stand-in for media3's DASH base URL (BidMachine copy).
package io.bidmachine.media3.exoplayer.dash.manifest

class BaseUrl
