// Stand-in for the app's API server (config, analytics, ping and asset URLs), served from this machine for tests.
package apiserver

import app.App
import app.config.ConfigResponse
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Serves what it finds in [dir], read anew on every request, so a run may write the files after
 * start() (they carry [baseUrl], which is known only then):
 * - [CONFIG_PATH], any method: App.gson's ConfigResponse of app0.json, app1.json, ... and
 *   xray0.json, xray1.json, ... (each list up to the first missing number). The app files are the
 *   AppConfig JSON bytes, as the pass-through core "encrypts" them. 404 without app0.json.
 * - [ANALYTICS_PATH]: 200; the body is kept (analyticsPosts()).
 * - [PING_PATH]: 200.
 * - [ASSETS_PATH]<name>: the file of that name, 404 if missing.
 * Every request is recorded (requests()).
 */
class LocalApiServer(val dir: File) {

    /** One request as received; body is read as UTF-8. */
    data class Request(val method: String, val path: String, val body: String)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val requests = CopyOnWriteArrayList<Request>()

    init {
        server.createContext("/") { handle(it) }
    }

    /** http://127.0.0.1:<ephemeral port>, without a trailing slash. */
    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}"

    val configUrl: String
        get() = baseUrl + CONFIG_PATH

    val analyticsUrl: String
        get() = baseUrl + ANALYTICS_PATH

    val pingUrl: String
        get() = baseUrl + PING_PATH

    fun assetUrl(name: String): String = baseUrl + ASSETS_PATH + name

    fun start() {
        server.start()
    }

    fun stop() {
        server.stop(0)
    }

    fun requests(): List<Request> = requests.toList()

    /** The bodies of the analytics POSTs, oldest first. */
    fun analyticsPosts(): List<String> =
        requests.filter { it.method == "POST" && it.path == ANALYTICS_PATH }.map { it.body }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests.add(Request(exchange.requestMethod, path, exchange.requestBody.readBytes().toString(Charsets.UTF_8)))
        val file = if (path.startsWith(ASSETS_PATH)) File(dir, path.removePrefix(ASSETS_PATH)) else null
        val body: ByteArray? = when {
            path == CONFIG_PATH -> config()
            path == ANALYTICS_PATH || path == PING_PATH -> ByteArray(0)
            file != null && file.isFile -> file.readBytes()
            else -> null
        }
        if (path == CONFIG_PATH) {
            exchange.responseHeaders.add("Content-Type", "application/json")
        }
        val length = body?.size ?: 0
        // -1: a response without a body.
        exchange.sendResponseHeaders(if (body == null) 404 else 200, if (length == 0) -1 else length.toLong())
        exchange.responseBody.use { if (length > 0) it.write(body!!) }
    }

    private fun config(): ByteArray? {
        val apps = numbered("app")
        if (apps.isEmpty()) return null
        return App.gson.toJson(ConfigResponse(apps, numbered("xray"))).toByteArray(Charsets.UTF_8)
    }

    private fun numbered(prefix: String): List<ByteArray> =
        generateSequence(0) { it + 1 }
            .map { File(dir, "$prefix$it.json") }
            .takeWhile { it.isFile }
            .map { it.readBytes() }
            .toList()

    companion object {
        const val CONFIG_PATH = "/api"
        const val ANALYTICS_PATH = "/analytics"
        const val PING_PATH = "/ping"
        const val ASSETS_PATH = "/assets/"
    }
}
