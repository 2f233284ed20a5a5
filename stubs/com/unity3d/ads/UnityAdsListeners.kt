// Stand-in for the Unity Ads SDK's initialization and token listeners.
package com.unity3d.ads

interface IUnityAdsInitializationListener {
    fun onInitializationComplete()
}

interface IUnityAdsTokenListener
