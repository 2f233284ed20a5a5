// Stand-in for the OS VPN manager behind android.net.VpnService.Builder under Robolectric, which has none (establish would give null).
package vpnhost;

import android.app.ActivityThread;
import android.content.pm.PackageManager;
import android.net.LinkAddress;
import android.net.RouteInfo;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import com.android.internal.net.VpnConfig;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

/**
 * The builder's own methods run as they are; only the two calls into the system change. establish
 * keeps the finished settings (readable with getLastConfig) and hands back a temporary file as the
 * tunnel; no packet moves through it. An app is checked against this run's package manager, so a
 * package that is not installed fails as it does on a device.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {

    private static VpnConfig lastConfig;

    @RealObject
    private VpnService.Builder realBuilder;

    @Implementation
    protected void verifyApp(String packageName) throws PackageManager.NameNotFoundException {
        ActivityThread.currentApplication().getPackageManager().getApplicationInfo(packageName, 0);
    }

    @Implementation
    @SuppressWarnings("unchecked")
    protected ParcelFileDescriptor establish() {
        try {
            VpnConfig config = (VpnConfig) field("mConfig").get(realBuilder);
            // As the real establish does, the addresses and routes join the config last.
            config.addresses = (List<LinkAddress>) field("mAddresses").get(realBuilder);
            config.routes = (List<RouteInfo>) field("mRoutes").get(realBuilder);
            lastConfig = config;
            File tun = File.createTempFile("tun", null);
            tun.deleteOnExit();
            return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field f = VpnService.Builder.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** The settings of the last tunnel established (mtu, addresses, routes, dnsServers, apps), null before. */
    public static VpnConfig getLastConfig() {
        return lastConfig;
    }

    @Resetter
    public static void reset() {
        lastConfig = null;
    }
}
