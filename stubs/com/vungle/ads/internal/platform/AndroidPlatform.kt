// Stand-in for the Vungle SDK's Android platform: its obfuscated App Set ID callback.
package com.vungle.ads.internal.platform

import com.google.android.gms.appset.AppSetIdInfo

class AndroidPlatform {
    companion object {
        @JvmStatic fun b(platform: AndroidPlatform?, info: AppSetIdInfo?) {}
    }
}
