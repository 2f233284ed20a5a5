// Stand-in for the FairBid SDK's banner wrapper and its size-change listener.
package com.fyber.fairbid.common.banner

interface BannerWrapper {
    interface OnSizeChangeListener {
        fun onSizeChange(width: Int, height: Int)
    }
}
