// Stand-in for the Unity Ads implementation: its obfuscated token callback.
package com.unity3d.services.ads

import com.unity3d.ads.IUnityAdsTokenListener

class UnityAdsImplementation {
    companion object {
        @JvmStatic fun a(listener: IUnityAdsTokenListener?) {}
    }
}
