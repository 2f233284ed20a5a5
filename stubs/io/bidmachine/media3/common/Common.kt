// Stand-in for BidMachine's repackaged media3 common types: the player, its listener and SimpleBasePlayer's obfuscated event helpers.
package io.bidmachine.media3.common

interface Player {
    interface Listener
}

class SimpleBasePlayer {
    companion object {
        @JvmStatic fun v(tracks: Tracks?, listener: Player.Listener?) {}
        @JvmStatic fun o(metadata: MediaMetadata?, listener: Player.Listener?) {}
        @JvmStatic fun Y(player: SimpleBasePlayer?, listener: Player.Listener?, flags: FlagSet?) {}
    }
}

class FlagSet

class MediaMetadata

class Tracks
