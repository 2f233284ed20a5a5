// Stand-in for the myTracker SDK's campaign service, which DispatchRunnable stops.
package com.my.tracker.campaign

class CampaignService {
    fun stopSelf() {}
}
