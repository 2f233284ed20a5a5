// Stand-in for AppLovin's obfuscated SDK core object.
package com.applovin.impl.sdk

class n_2
