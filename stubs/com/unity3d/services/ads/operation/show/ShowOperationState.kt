// Stand-in for the Unity Ads show-operation state: its obfuscated callback.
package com.unity3d.services.ads.operation.show

class ShowOperationState {
    companion object {
        @JvmStatic fun c(state: ShowOperationState?) {}
    }
}
