// Stand-in for myTarget's renamed m2_2 and its boolean callback interface.
package com.my.target

class m2_2 {
    interface a_2 {
        fun a(value: Boolean)
    }
}
