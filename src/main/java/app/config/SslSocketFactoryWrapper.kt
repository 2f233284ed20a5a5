/*
 * Wraps another SSLSocketFactory so that each socket it creates passes through configureSocket
 * before it is returned. Cipher suite queries are forwarded unchanged. The overrides are final,
 * which leaves configureSocket as the only hook a subclass supplies.
 */
package app.config

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

abstract class SslSocketFactoryWrapper(val delegate: SSLSocketFactory) : SSLSocketFactory() {

    final override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    final override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }

    /**
     * Must change the socket in place, because the createSocket methods ignore its return value
     * and hand back the delegate's socket.
     */
    abstract fun configureSocket(socket: SSLSocket): SSLSocket

    @Throws(IOException::class)
    final override fun createSocket(socket: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        // The cast throws ClassCastException if the delegate returns a socket that is not an
        // SSLSocket.
        val sslSocket = delegate.createSocket(socket, host, port, autoClose) as SSLSocket
        configureSocket(sslSocket)
        return sslSocket
    }

    @Throws(IOException::class)
    final override fun createSocket(host: String, port: Int): Socket {
        val sslSocket = delegate.createSocket(host, port) as SSLSocket
        configureSocket(sslSocket)
        return sslSocket
    }

    @Throws(IOException::class)
    final override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        val sslSocket = delegate.createSocket(host, port, localHost, localPort) as SSLSocket
        configureSocket(sslSocket)
        return sslSocket
    }

    @Throws(IOException::class)
    final override fun createSocket(host: InetAddress, port: Int): Socket {
        val sslSocket = delegate.createSocket(host, port) as SSLSocket
        configureSocket(sslSocket)
        return sslSocket
    }

    @Throws(IOException::class)
    final override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        val sslSocket = delegate.createSocket(address, port, localAddress, localPort) as SSLSocket
        configureSocket(sslSocket)
        return sslSocket
    }
}
