// Stand-in for media3's track selection types (BidMachine copy): the selection, its definition and the factories.
package io.bidmachine.media3.exoplayer.trackselection

interface ExoTrackSelection {
    class Definition
}

class RandomTrackSelection {
    class Factory {
        companion object {
            @JvmStatic fun a(factory: Factory?, definition: ExoTrackSelection.Definition?): ExoTrackSelection? = null
        }
    }
}

class TrackSelectionUtil {
    interface AdaptiveTrackSelectionFactory {
        fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition?): ExoTrackSelection?
    }
}
