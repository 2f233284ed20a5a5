// Stand-in for the Unity Ads SCAR bidding manager: its obfuscated callback.
package com.unity3d.services.ads.gmascar.managers

class BiddingBaseManager {
    companion object {
        @JvmStatic fun a(manager: BiddingBaseManager?) {}
    }
}
