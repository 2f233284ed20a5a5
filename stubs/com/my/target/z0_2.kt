// Stand-in for myTarget's renamed z0_2 and its callback interface.
package com.my.target

class z0_2 {
    interface a_2 {
        fun d()
    }
}
