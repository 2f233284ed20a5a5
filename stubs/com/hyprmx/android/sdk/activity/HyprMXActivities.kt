// Stand-in for the HyprMX SDK's activities: the obfuscated click handlers MultiClickListener forwards to.
package com.hyprmx.android.sdk.activity

import android.view.View
import android.widget.VideoView

class HyprMXRequiredInformationActivity {
    companion object {
        @JvmStatic fun a(activity: HyprMXRequiredInformationActivity?, items: List<*>?, view: View?) {}
    }
}

class HyprMXVastViewController {
    companion object {
        @JvmStatic fun a(controller: HyprMXVastViewController?, url: String?, view: View?) {}
        @JvmStatic fun a(controller: HyprMXVastViewController?, video: VideoView?, view: View?) {}
    }
}
