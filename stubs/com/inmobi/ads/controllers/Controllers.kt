// Stand-in for the InMobi SDK's obfuscated ad controllers: the callbacks app/dispatch's tasks forward to.
package com.inmobi.ads.controllers

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.cb
import com.inmobi.media.kc

class a_2 {
    companion object {
        @JvmStatic fun d(controller: a_2?) {}
        @JvmStatic fun b(controller: a_2?, event: cb?) {}
        @JvmStatic fun c(controller: a_2?, event: cb?) {}
    }
}

class b {
    companion object {
        @JvmStatic fun a(controller: b?, info: AdMetaInfo?) {}
        @JvmStatic fun b(controller: b?, info: AdMetaInfo?) {}
    }
}

class c_2 {
    companion object {
        @JvmStatic fun z(controller: c_2?, info: AdMetaInfo?) {}
        @JvmStatic fun A(controller: c_2?, info: AdMetaInfo?) {}
    }
}

class d_2 {
    companion object {
        @JvmStatic fun z(controller: d_2?, info: AdMetaInfo?) {}
        @JvmStatic fun B(controller: d_2?, info: AdMetaInfo?) {}
        @JvmStatic fun A(controller: d_2?) {}
        @JvmStatic fun C(controller: d_2?) {}
        @JvmStatic fun D(controller: d_2?) {}
    }
}

class e_2 {
    companion object {
        @JvmStatic fun n(network: e_2?) {}
        @JvmStatic fun s(network: e_2?) {}
        @JvmStatic fun u(network: e_2?) {}
        @JvmStatic fun q(network: e_2?, map: Map<*, *>?) {}
        @JvmStatic fun r(network: e_2?, map: Map<*, *>?) {}
        @JvmStatic fun p(network: e_2?, status: InMobiAdRequestStatus?) {}
        @JvmStatic fun j(network: e_2?, status: InMobiAdRequestStatus?) {}
        @JvmStatic fun t(network: e_2?, value: kc?) {}
        @JvmStatic fun k(network: e_2?, value: String?) {}
        @JvmStatic fun l(network: e_2?, banner: com.inmobi.ads.banner.a_2?) {}
        @JvmStatic fun m(network: e_2?, info: AdMetaInfo?) {}
    }
}
