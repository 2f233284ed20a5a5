// Stand-in for the native Go VPN core behind gartalor.VpnPoint (gomobile binding), as a Robolectric shadow.
package gartalor;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * No proxy runs and no traffic flows: runLoop only drives the support set through a start
 * (prepare, setup, onEmitStatus) and stopLoop through a stop (shutdown). measureDelay and
 * queryStats measure nothing real: they answer 0 (no delay measured, no bytes counted).
 */
@Implements(VpnPoint.class)
public class ShadowVpnPoint {

    private static int lastRefnum;

    private VPNServiceSupportsSet supportSet;
    private boolean isRunning;
    private String domainName;
    private boolean asyncResolve;
    private byte[] config;

    /** Each Go object gets its own refnum. */
    @Implementation
    protected static int __NewVpnPoint(VPNServiceSupportsSet support, boolean async) {
        return ++lastRefnum;
    }

    @Implementation
    protected boolean getAsyncResolve() {
        return asyncResolve;
    }

    @Implementation
    protected void setAsyncResolve(boolean z) {
        asyncResolve = z;
    }

    @Implementation
    protected boolean getIsRunning() {
        return isRunning;
    }

    @Implementation
    protected void setIsRunning(boolean z) {
        isRunning = z;
    }

    @Implementation
    protected String getDomainName() {
        return domainName;
    }

    @Implementation
    protected void setDomainName(String s) {
        domainName = s;
    }

    @Implementation
    protected VPNServiceSupportsSet getSupportSet() {
        return supportSet;
    }

    @Implementation
    protected void setSupportSet(VPNServiceSupportsSet vPNServiceSupportsSet) {
        supportSet = vPNServiceSupportsSet;
    }

    /** Reads the config from a file. */
    @Implementation
    protected void f(String path) throws Exception {
        config = Files.readAllBytes(Paths.get(path));
    }

    @Implementation
    protected void g(byte[] configBytes) throws Exception {
        config = configBytes;
    }

    @Implementation
    protected long measureDelay() throws Exception {
        if (!isRunning) {
            throw new Exception("not running");
        }
        return 0L;
    }

    @Implementation
    protected long queryStats(String tag, String direct) {
        return 0L;
    }

    /**
     * Starting without a config, or when setup cannot build the tunnel, fails like the core does:
     * with an Exception. setup gets the config text, the tunnel settings this stand-in runs with.
     * A running point stays as it is.
     */
    @Implementation
    protected void runLoop(boolean preferIpv6) throws Exception {
        if (isRunning) {
            return;
        }
        if (config == null || config.length == 0) {
            throw new Exception("no config");
        }
        supportSet.prepare();
        if (supportSet.setup(new String(config, StandardCharsets.UTF_8)) < 0) {
            throw new Exception("setup failed");
        }
        isRunning = true;
        supportSet.onEmitStatus(0, "Running");
    }

    @Implementation
    protected void stopLoop() throws Exception {
        if (!isRunning) {
            return;
        }
        isRunning = false;
        supportSet.shutdown();
    }

    /** The config last set with f or g, null before. */
    public byte[] getConfig() {
        return config;
    }

    @Resetter
    public static void reset() {
        lastRefnum = 0;
    }
}
