// Stand-in for AppLovin's obfuscated exoplayer2 copy: the event payload types PSA casts to.
package com.applovin.exoplayer2

class ac

class ak

class am

class an {
    class a_2
}
