// Stand-in for the FairBid SDK's mediation manager (obfuscated callback PSA forwards to) and network result.
package com.fyber.fairbid.mediation

class MediationManager {
    companion object {
        @JvmStatic fun a(manager: MediationManager?, value: r6.i_2?, result: com.fyber.fairbid.ia_2?, error: Throwable?) {}
    }
}

class NetworkResult
