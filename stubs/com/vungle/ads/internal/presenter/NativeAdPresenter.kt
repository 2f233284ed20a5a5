// Stand-in for the Vungle SDK's native ad presenter: its obfuscated dialog dismiss and click handlers.
package com.vungle.ads.internal.presenter

import android.content.DialogInterface

class NativeAdPresenter {
    companion object {
        @JvmStatic fun a(presenter: NativeAdPresenter?, dialog: DialogInterface?) {}
        @JvmStatic fun b(presenter: NativeAdPresenter?, dialog: DialogInterface?, which: Int) {}
    }
}
