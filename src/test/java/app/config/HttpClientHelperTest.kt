/*
 * Checks HttpClientHelper's retry and POST rules against a loopback HttpServer scripted through
 * replies. Each request is recorded in seen as its Content-Type and body. Then request n gets
 * replies[n], or 200 once the list runs out, and 0 means a 1.5 s hang before answering. A test
 * reads the Http config as per-attempt timeouts in seconds plus a delay in ms between attempts,
 * and asserts the attempt counts, the elapsed time and the JSON that is sent.
 */
package app.config

import app.dto.AppConfig
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class HttpClientHelperTest {
    /** Answers request n with replies[n] (a status; 0 = hang past the timeout), then 200. */
    private val replies = mutableListOf<Int>()
    private val seen = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // The default executor runs handlers on a single thread, and then a hanging handler would
        // block the retry.
        executor = Executors.newCachedThreadPool()
        createContext("/") { ex ->
            seen.add("${ex.requestHeaders.getFirst("Content-Type")} ${ex.requestBody.readBytes().decodeToString()}")
            // seen already holds this request, so size - 1 is its 0-based index. With [0, 500],
            // the first request hangs, the second gets 500 and the third gets 200.
            val status = replies.getOrElse(seen.size - 1) { 200 }
            if (status == 0) Thread.sleep(1_500)
            // The length 2 matches the "ok" body.
            ex.sendResponseHeaders(if (status == 0) 200 else status, 2)
            ex.responseBody.use { it.write("ok".toByteArray()) }
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/"

    @After
    fun stop() = server.stop(0)

    @Test
    fun oneAttemptPerTimeoutWithDelayBetween() = runBlocking {
        // A timed-out attempt and a 500 are retried; the reported time is the last attempt's only.
        replies.addAll(listOf(0, 500))
        val began = System.currentTimeMillis()
        val ok = HttpClientHelper.sendGet(url, AppConfig.Http(listOf(1, 1, 1), 300))
        assertTrue(ok.success)
        assertEquals("ok", ok.body!!.decodeToString())
        assertEquals(3, seen.size)
        // The 1 s timeout of the hung attempt plus two 300 ms delays gives at least 1600 ms.
        assertTrue(System.currentTimeMillis() - began >= 1_000 + 2 * 300)
        // A total time would exceed 1 s, so this shows that only the last attempt is timed.
        assertTrue(ok.time < 1_000)

        // Every entry failing: exactly that many attempts; no entry: no attempt.
        seen.clear(); replies.clear(); replies.addAll(listOf(500, 500, 500))
        assertFalse(HttpClientHelper.sendGet(url, AppConfig.Http(listOf(1, 1), 0)).success)
        assertEquals(2, seen.size)
        // The default Http has no attempts, so no request is sent and seen stays at 2.
        assertFalse(HttpClientHelper.sendGet(url, AppConfig.Http()).success)
        assertEquals(2, seen.size)

        // postJson: JSON content type, and http.body entries win over the caller's.
        seen.clear(); replies.clear()
        val http = AppConfig.Http(listOf(1), 0, body = mapOf("k" to "body"))
        assertTrue(HttpClientHelper.postJson(url, http, mutableMapOf("a" to 1, "k" to "mine")).success)
        // The caller's "k" is replaced by the config's, and the caller's key order is kept.
        assertEquals("application/json {\"a\":1,\"k\":\"body\"}", seen.single())
    }
}
