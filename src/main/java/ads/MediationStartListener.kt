package ads

import com.fyber.fairbid.ads.FairBidListener

/**
 * Turns the FairBid start callbacks into one result: true when mediation started, false when it
 * failed.
 */
class MediationStartListener(private val callback: (Boolean) -> Unit) : FairBidListener {

    override fun mediationStarted() {
        callback(true)
    }

    override fun mediationFailedToStart(errorMessage: String, errorCode: Int) {
        callback(false)
    }
}
