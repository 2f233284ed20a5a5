// Stand-in for an InMobi SDK obfuscated banner type.
package com.inmobi.ads.banner

class a_2
