// Stand-in for AppLovin's obfuscated listener-notifying utility.
package com.applovin.impl.sdk.utils

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinPostbackListener

class m_2 {
    companion object {
        @JvmStatic fun A(listener: AppLovinPostbackListener?, url: String?, code: Int) {}
        @JvmStatic fun s(listener: AppLovinAdRewardListener?, ad: AppLovinAd?, code: Int) {}
    }
}
