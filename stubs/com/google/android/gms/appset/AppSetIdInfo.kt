// Stand-in for Play services' App Set ID info.
package com.google.android.gms.appset

class AppSetIdInfo
