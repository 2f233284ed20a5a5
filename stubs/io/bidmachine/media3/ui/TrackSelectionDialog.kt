// Stand-in for media3's track selection dialog builder and view (BidMachine copy): the obfuscated dialog click handler.
package io.bidmachine.media3.ui

import android.content.DialogInterface

class TrackSelectionDialogBuilder {
    companion object {
        @JvmStatic fun a(builder: TrackSelectionDialogBuilder?, view: TrackSelectionView?, dialog: DialogInterface?, which: Int) {}
    }
}

class TrackSelectionView
