// Stand-in for the Unity Ads SCAR banner container: its obfuscated callback.
package com.unity3d.services.banners.view

class ScarBannerContainer {
    companion object {
        @JvmStatic fun a(container: ScarBannerContainer?) {}
    }
}
