/*
 * Performs HTTP downloads, GETs and POSTs with retries by walking the http.timeoutSec list. Each
 * timeout gets a fresh client from HttpClientFactory and a request decorated by
 * HttpClientFactory.buildRequest. A failed attempt waits http.delayMs and moves on to the next
 * timeout, so a list such as [5, 10, 30] allows up to three attempts. postJson fills in JSON
 * defaults and then hands the work to sendPost.
 */
package app.config

import app.App
import app.dto.AppConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.delay
import ads.HttpClientFactory
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object HttpClientHelper {

    /**
     * Returns true once the body is written to dir/fileName, and false after every timeout has
     * failed, which happens at once when timeoutSec is empty. Only IOException is retried, so any
     * other exception reaches the caller.
     */
    suspend fun downloadFile(url: String, dir: String, fileName: String,http: AppConfig.Http): Boolean {
        for (timeoutSec in http.timeoutSec) {
            try {
                val client = HttpClientFactory.createClient(timeoutSec,http)
                val builder = Request.Builder()
                    .url(url)
                val response = client.newCall(HttpClientFactory.buildRequest(builder,http)).execute()
                if (!response.isSuccessful) {
                    // Closed before the retry, so a failed attempt keeps no connection.
                    response.close()
                    throw IOException("Unexpected code $response")
                }

                val dirFile = File(dir)
                if (!dirFile.exists()) {
                    dirFile.mkdirs()
                }

                val file = File(dirFile, fileName)

                // A response without a body counts as success, and no file is written.
                val body =  response.body ?: return true
                val inputStream: InputStream = body.byteStream()

                // Both streams are closed by use even if the copy fails, and an existing file with
                // the same name is overwritten.
                inputStream.use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                    }
                }
                return true
            } catch (e: IOException) {
                // I/O failure: retry with the next timeout
            }
            // Reached only after a failed attempt, and it also waits after the last attempt before
            // returning false.
            delay(http.delayMs)
        }
        return false
    }

    suspend fun sendGet(
        url: String,
        http: AppConfig.Http
    ): Response2 {
        // startTime is reset on each attempt, so the reported duration covers only the last
        // attempt and not earlier failures or delays.
        var startTime = 0L
        for (timeOut in http.timeoutSec) {
            startTime = System.currentTimeMillis()
            try {
                val request = Request.Builder()
                    .url(url).apply {
                        for (h in http.headers) {
                            addHeader(h.key, h.value)
                        }
                        get()
                    }
                val builtRequest = HttpClientFactory.buildRequest(request,http)
                val response = HttpClientFactory.createClient(timeOut,http).newCall(builtRequest).execute()
                if (response.isSuccessful) {
                    val body = response.body?.bytes()
                    val duration = System.currentTimeMillis() - startTime
                    return Response2(true,body,duration)
                } else {
                    // The error body is read and discarded before the next timeout is tried.
                    response.body?.bytes()
                }
            } catch (ex: Exception) {
                // request failed: retry with the next timeout
            }
            delay(http.delayMs)
        }
        val duration = System.currentTimeMillis() - startTime
        return Response2(false,null, time = duration)
    }
    suspend fun sendPost(url:String,http: AppConfig.Http, postBody:String?):Response2{
        for (timeOut in http.timeoutSec) {
            try {
                val request = Request.Builder()
                    .url(url).apply {
                        for (h in http.headers) {
                            addHeader(h.key, h.value)
                        }
                        // With a null postBody no method is set, so OkHttp sends a GET.
                        if (postBody!=null)
                        post(postBody.toRequestBody())
                    }
                val builtRequest = HttpClientFactory.buildRequest(request,http)
                val response = HttpClientFactory.createClient(timeOut,http).newCall(builtRequest).execute()
                if (response.isSuccessful) {
                    val body = response.body?.bytes()
                    return Response2(true,body)
                } else {
                    response.body?.bytes()
                }
            } catch (ex: Exception) {
                // request failed: retry with the next timeout
            }
            delay(http.delayMs)
        }
        return Response2(false,null)
    }
    suspend fun postJson(
        url: String,
        http: AppConfig.Http,
        map: MutableMap<String, Any>
    ): Response2 {
        // Writes into the shared http.headers map, so the header stays for later calls that use
        // the same config.
        if (!http.headers.containsKey("Content-Type"))
            http.headers.put("Content-Type", "application/json")
        // Config body entries overwrite the caller's map in place and win on duplicate keys.
        map.putAll(http.body)
        return sendPost(url,http,App.gson.toJson(map))
    }

}
