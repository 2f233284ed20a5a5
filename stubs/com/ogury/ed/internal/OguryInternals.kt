// Stand-in for the Ogury SDK's obfuscated internals that DispatchRunnable calls.
package com.ogury.ed.internal

class bl {
    companion object {
        @JvmStatic fun b(owner: bl?) {}
    }
}

class ix {
    companion object {
        @JvmStatic fun b(value: nq?) {}
    }
}

class jq {
    companion object {
        @JvmStatic fun d(owner: jq?) {}
    }
}

class kx {
    companion object {
        @JvmStatic fun h(owner: kx?) {}
    }
}

class nq
