// Stand-in for the Vungle SDK's impression tracker and its listener.
package com.vungle.ads.internal

import android.view.View

class ImpressionTracker {
    interface ImpressionListener {
        fun onImpression(view: View?)
    }
}
