// Stand-in for exoplayer2's obfuscated track-selection array.
package e3

class t
