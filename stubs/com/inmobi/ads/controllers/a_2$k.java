// Stand-in for the InMobi SDK's obfuscated controller callback holder a_2$k (a top-level class under that name, as the caller imports it).
package com.inmobi.ads.controllers;

import java.lang.ref.WeakReference;

public class a_2$k {
    public static void a(a_2 controller, WeakReference reference) {}
    public static void b(a_2 controller, WeakReference reference) {}
}
