// Stand-in for Chartboost's obfuscated internal ad model.
package com.chartboost.sdk.internal.Model

class a_2
