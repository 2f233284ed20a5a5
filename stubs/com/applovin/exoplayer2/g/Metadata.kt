// Stand-in for an AppLovin exoplayer2 obfuscated event payload type.
package com.applovin.exoplayer2.g

class a_2
