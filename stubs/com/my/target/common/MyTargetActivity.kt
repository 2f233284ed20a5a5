// Stand-in for the myTarget SDK's activity, which DispatchCallback finishes.
package com.my.target.common

import android.app.Activity

class MyTargetActivity : Activity()
