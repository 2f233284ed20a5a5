/*
 * Entry point to a native Go library: its static block starts the Seq runtime and then the
 * package's native init, and every other member is a static native call or a proxy class. Calling
 * touch from another class's static block forces this class to load, so the native side is ready
 * before that class is used.
 */
package gartalor;

import go.Seq;

public abstract class Gartalor {

    private Gartalor() {} // uninstantiable

    // touch is called to initialize this package
    public static void touch() {}

    private static native void _init();

    static {
        Seq.touch();
        _init();
    }

    public static native String checkVersionX();

    public static native String versionX();

    public static native byte[] c(byte[] data) throws Exception;

    public static native byte[] e(byte[] data) throws Exception;

    public static native String a(byte[] data);

    public static native void h(String level);

    public static native void initEnv(String path, String geoFilePath);

    public static native long measureOutboundDelay(String outboundConfig) throws Exception;

    public static native void testConfig(String config) throws Exception;

    public static native VpnPoint newVpnPoint(VPNServiceSupportsSet support, boolean async);

    /**
     * Wraps a VPNServiceSupportsSet that lives on the Go side, so calls made through the interface
     * go straight to native code; the constructor registers the reference as the other proxies do.
     */
    public static final class proxyVPNServiceSupportsSet implements Seq.Proxy, VPNServiceSupportsSet {
        private final int refnum;

        public proxyVPNServiceSupportsSet(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

        @Override
        public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        @Override
        public native long onEmitStatus(long n, String s);

        @Override
        public native long prepare();

        @Override
        public native boolean protect(long l);

        @Override
        public native long setup(String s);

        @Override
        public native long shutdown();
    }
}
