// Stand-in for Firebase's ComponentRegistrar: a registrar lists the components it provides.
package com.google.firebase.components

import components.ComponentSpec

interface ComponentRegistrar {
    val components: List<ComponentSpec<*>>
}
