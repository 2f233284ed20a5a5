/*
 * Checks that HttpClientHelper sends requests where the config's fixed DNS, HTTP proxy and TLS
 * settings say, not where the URL's host would lead. Each test starts its own loopback listener
 * and asks for hosts under the reserved .invalid domain, which never resolve, so only the
 * configured address can reach it. The first test records the Host header and the request target
 * the local HttpServer sees. The second reads the raw ClientHello from a plain socket and looks
 * for the configured SNI name in it.
 */
package ads

import app.config.HttpClientHelper
import app.dto.AppConfig
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import java.io.DataInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HttpClientFactoryTest {

    @Test
    fun fixedDnsAndProxyDecideWhereTheRequestGoes() = runBlocking {
        // Handlers run on the server's thread while the test reads, so the list must tolerate
        // concurrent adds.
        val seen = CopyOnWriteArrayList<String>()
        // Port 0 takes a free ephemeral port. A backlog of 0 leaves the queue length to the
        // system.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            seen.add("${ex.requestHeaders.getFirst("Host")} ${ex.requestURI}")
            // A length of -1 sends the status with no response body, which is enough for success.
            ex.sendResponseHeaders(200, -1)
            ex.close()
        }
        server.start()
        val port = server.address.port
        try {
            // A name nobody resolves reaches the configured IP, the name kept as the Host.
            val dns = AppConfig.Http(listOf(2), dns = AppConfig.Http.Dns(true, "127.0.0.1"))
            // The Host header keeps the port because it is not the default 80.
            assertTrue(HttpClientHelper.sendGet("http://api.unresolved.invalid:$port/a", dns).success)
            // Through an HTTP proxy the whole URL goes to the proxy.
            val proxy = AppConfig.Http(listOf(2), proxy = AppConfig.Http.Proxy(true, "HTTP", "127.0.0.1", port))
            // The URL names no port, so only the proxy setting can bring the request to the
            // listener.
            assertTrue(HttpClientHelper.sendGet("http://other.unresolved.invalid/b", proxy).success)
            // A proxied request carries the absolute URL as its target, and its Host has no port.
            // Order matters, since the two calls run one after the other.
            assertEquals(listOf("api.unresolved.invalid:$port /a", "other.unresolved.invalid http://other.unresolved.invalid/b"), seen)
        } finally {
            server.stop(0)
        }
    }

    // The JDK's TLS stands in for the device's: Robolectric's Conscrypt takes SDK 35 for Java 7 and
    // drops the server names of SSLParameters, which the device's Conscrypt applies.
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    fun tlsSocketsNameTheConfiguredSniNotTheUrlHost() = runBlocking {
        // A backlog of 1 is enough for the single client connection.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            // The first TLS record, the ClientHello, as the server receives it.
            val hello = Executors.newSingleThreadExecutor().submit<String> {
                server.accept().use { socket ->
                    val input = DataInputStream(socket.getInputStream())
                    val header = ByteArray(5).also { input.readFully(it) }
                    // These are the big-endian record length in bytes 3 and 4 of the TLS record
                    // header. For example, 0x01 and 0x2c give 256 + 44 = 300 body bytes.
                    val body = ByteArray((header[3].toInt() and 255 shl 8) or (header[4].toInt() and 255))
                    input.readFully(body)
                    // ISO-8859-1 maps each byte to one char, so an ASCII host name in the hello
                    // shows up as a plain substring.
                    String(body, Charsets.ISO_8859_1)
                }
            }
            // The fixed DNS sends url.example to the loopback socket, and the Tls block puts
            // front.example in the handshake instead.
            val http = AppConfig.Http(
                listOf(2), dns = AppConfig.Http.Dns(true, "127.0.0.1"),
                tls = AppConfig.Http.Tls(enabled = true, sni = "front.example")
            )
            // The socket closes after reading the hello without answering, so the request must
            // fail. Only the hello matters here.
            assertFalse(HttpClientHelper.sendGet("https://url.example:${server.localPort}/", http).success)
            // Bounded wait: a client that never connects fails the test after 5 s instead of
            // hanging.
            val text = hello.get(5, TimeUnit.SECONDS)
            assertTrue(text.contains("front.example"))
            assertFalse(text.contains("url.example"))
        }
    }
}
