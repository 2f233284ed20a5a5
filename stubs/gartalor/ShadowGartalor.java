// Stand-in for the native Go VPN core behind gartalor.Gartalor (gomobile binding), as a Robolectric shadow.
package gartalor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The real core's config encryption is not rebuilt: c and e pass the bytes through unchanged, so a
 * stored "encrypted" config is its plain JSON.
 */
@Implements(Gartalor.class)
public class ShadowGartalor {

    /** Nothing native to load. */
    @Implementation
    protected static void _init() {}

    @Implementation
    protected static byte[] c(byte[] data) throws Exception {
        return data;
    }

    @Implementation
    protected static byte[] e(byte[] data) throws Exception {
        return data;
    }

    /** The core would read its geo files from these folders; there is nothing to prepare. */
    @Implementation
    protected static void initEnv(String path, String geoFilePath) {}

    /**
     * A new point keeps the support set and the async flag, as the Go constructor does; it runs
     * nothing until runLoop.
     */
    @Implementation
    protected static VpnPoint newVpnPoint(VPNServiceSupportsSet support, boolean async) {
        VpnPoint point = new VpnPoint(support, async);
        point.setSupportSet(support);
        point.setAsyncResolve(async);
        return point;
    }
}
