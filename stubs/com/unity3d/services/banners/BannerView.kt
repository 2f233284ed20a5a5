// Stand-in for the Unity Ads banner view: its obfuscated callback.
package com.unity3d.services.banners

class BannerView {
    companion object {
        @JvmStatic fun a(banner: BannerView?) {}
    }
}
