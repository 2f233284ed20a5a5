// Stand-in for the InMobi SDK's obfuscated controller callback holder a_2$f (a top-level class under that name, as the caller imports it).
package com.inmobi.ads.controllers;

public class a_2$f {
    public static void a(a_2 controller) {}
    public static void b(a_2 controller) {}
}
