/*
 * Socket factory wrapper that sets a fixed server name for SNI on each socket it configures.
 */
package ads;

import android.os.Build;

import kotlin.collections.CollectionsKt;
import app.config.SslSocketFactoryWrapper;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class SniSocketFactory extends SslSocketFactoryWrapper {
    public final String hostName;

    public SniSocketFactory(final String hostName, final SSLSocketFactory sslSocketFactory) {
        super(sslSocketFactory);
        this.hostName = hostName;
    }

    @Override
    public final SSLSocket configureSocket(final SSLSocket sslSocket) {
        final SSLParameters sslParameters = new SSLParameters();
        if (Build.VERSION.SDK_INT >= 24) {
            CompatUtils.initSafe();
            // Runs only on API 24 or newer, where the SNIHostName helper is available; the list
            // holds just hostName.
            sslParameters.setServerNames(CollectionsKt.listOf(CompatUtils.createSniHostName(this.hostName)));
        }
        // Below API 24 the new parameters are still applied, just without server names.
        sslSocket.setSSLParameters(sslParameters);
        return sslSocket;
    }
}
