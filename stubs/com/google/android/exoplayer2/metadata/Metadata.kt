// Stand-in for ExoPlayer's Metadata (timed metadata entries).
package com.google.android.exoplayer2.metadata

class Metadata
