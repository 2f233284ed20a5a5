// Stand-in for an obfuscated Kotlin-runtime type that FairBid's MediationManager callback receives (not identifiable from its one cast).
package r6

class i_2
