/*
 * Routes many unrelated callback interfaces through one class. Each instance holds a target object
 * and an integer kind, and each overridden method casts target and its arguments to the types that
 * method expects. Methods shared by several callers branch on kind, with an else branch catching
 * every unlisted value; the other methods ignore kind. A kind that does not match the target's
 * type fails with a ClassCastException at the cast, so whoever creates an instance must pair the
 * two consistently.
 */
package app.core2

import android.database.Cursor
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.my.target.InstreamResearch
import com.my.target.a3_2
import com.my.target.b7_2
import com.my.target.d3_2
import com.my.target.e0_2
import com.my.target.e7_2
import com.my.target.f3_2
import com.my.target.instreamads.InstreamAd
import com.my.target.instreamads.InstreamAudioAd
import com.my.target.l4_2
import com.my.target.l_2
import com.my.target.m2_2
import com.my.target.m_2
import com.my.target.nativeads.NativeAppwallAd
import com.my.target.o9
import com.my.target.q
import com.my.target.r9_2
import com.my.target.s2_2
import com.my.target.y6_2
import com.my.target.z0_2
import components.ComponentProvider
import components.DeferredHandler
import crashlytics.CrashlyticsBridge
import crashlytics.NativeCrashHandle
import drm.DrmSessionEventListener
import extractor.StreamMetadata
import extractor.TargetTimeConverter
import crashlytics.CrashlyticsLogger
import mediacodec.CodecInfo
import mediacodec.CodecScoreProvider
import mediacodec.DecoderQueryException
import player.DeviceInfo2
import player.Format
import player.MediaMetadata
import player.MediaMetadataHolder
import player.PlayerListener
import reporting.ReportResult
import sessions.SessionEvent
import sessions.SessionEventEncoders
import support.Unreachable
import transport.PayloadTransformer
import util.ListenerEvent
import util.MathUtil
import util.ValueConsumer
import video.FrameReleaseState
import video.VideoSize
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch

/**
 * Shared callback object; [kind] selects which of the wrapped callbacks a call performs on [target].
 */
class DispatchAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : StoreFunction<Any?, Any?>,
    ListenerEvent<Any?>,
    ValueConsumer<Any?>,
    TargetTimeConverter,
    CodecScoreProvider<Any?>,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    PayloadTransformer<Any?, Any?>,
    d3_2.b,
    e0_2.e_2.a_2,
    m2_2.a_2,
    l_2.b,
    z0_2.a_2,
    y6_2.c_2 {

    override fun a() {
        e0_2.g(target as e0_2)
    }

    /**
     * Casts target to Exception and passes it to the listener given; kind is ignored.
     */
    override fun accept(listener: Any?) {
        val error = target as Exception
        (listener as DrmSessionEventListener).onSessionManagerError(error)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        when (kind) {
            1 -> {
                val map = target as MutableMap<Long, MutableSet<EventMetadata>>
                val cursor = input as Cursor
                // Kind 1 reads rows from the cursor's current position to its end, grouping the
                // column 1 and 2 pair under the id in column 0. A set is created the first time an
                // id appears, so the map given as target is filled in place and null is returned.
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    var set = map[eventId]
                    if (set == null) {
                        set = HashSet()
                        map[eventId] = set
                    }
                    set.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
            else -> {
                val event = input as SessionEvent
                val encoded = SessionEventEncoders.encoder.encode(event)
                Log.d("EventGDTLogger", "Session Event: $encoded")
                // The encoded text is logged before being returned as bytes in
                // UTF-8.
                return encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

    override fun handle(provider: ComponentProvider<Any?>) {
        when (kind) {
            16 -> {
                val bridge = target as CrashlyticsBridge
                // Level 3 is Log.DEBUG, so the message is written only when debug logging is on;
                // the handle is stored either way.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                bridge.nativeComponent.set(provider.get() as NativeCrashHandle)
            }
            else -> {
                // Any kind other than 16 passes the provided value to Unreachable.fail and then
                // throws, so this path never returns normally.
                Unreachable.fail(provider.get())
                throw NullPointerException()
            }
        }
    }

    fun onDisplayChanged(display: Display?) {
        val releaseState = target as FrameReleaseState
        if (display != null) {
            // Duration is one second in nanoseconds divided by the refresh rate, and the offset is
            // 80% of it: at 60 Hz, 1E09 / 60 gives 16,666,666 ns, and * 80 / 100 gives 13,333,332
            // ns.
            releaseState.vsyncDurationNs = (1E09 / display.refreshRate).toLong()
            releaseState.vsyncOffsetNs = releaseState.vsyncDurationNs * 80L / 100L
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display both fields get the same fixed negative constant instead of
            // keeping their earlier values.
            releaseState.vsyncDurationNs = -9223372036854775807L
            releaseState.vsyncOffsetNs = -9223372036854775807L
        }
    }

    override fun d() {
        (target as l4_2).k()
    }

    override fun getScore(candidate: Any?): Int {
        val format = target as Format
        val codecInfo = candidate as CodecInfo
        // The score is 1 when the codec supports the format held in target, 0 when it does not,
        // and -1 when the support query throws.
        var score = -1
        try {
            score = if (codecInfo.isFormatSupported(format)) 1 else 0
        } catch (e: DecoderQueryException) {
            // A failed query keeps the score at -1.
        }
        return score
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: Any?) {
        // Every branch forwards one value to a PlayerListener; any kind other than 2 to 6 falls
        // through to the video size callback.
        when (kind) {
            2 -> {
                val metadata = target as MediaMetadata
                (listener as PlayerListener).onMediaMetadataChanged(metadata)
            }
            3 -> {
                val holder = target as MediaMetadataHolder
                (listener as PlayerListener).onMediaMetadataChanged(holder.player.mediaMetadata)
            }
            4 -> {
                val metadata = target as Metadata
                (listener as PlayerListener).onMetadata(metadata)
            }
            5 -> {
                val cues = target as List<Nothing>
                (listener as PlayerListener).onCues(cues)
            }
            6 -> {
                val deviceInfo = target as DeviceInfo2
                (listener as PlayerListener).onDeviceInfoChanged(deviceInfo)
            }
            else -> {
                val videoSize = target as VideoSize
                (listener as PlayerListener).onVideoSizeChanged(videoSize)
            }
        }
    }

    /**
     * Delegates to a static helper with the drag handle view held in target; its Boolean is the
     * command's result.
     */
    override fun perform(
        view: View,
        arguments: AccessibilityViewCommand.CommandArguments?,
    ): Boolean = BottomSheetDragHandleView.a(
        target as BottomSheetDragHandleView,
        view,
        arguments,
    )

    override fun run(canvas: Canvas) {
        MaskableFrameLayout.a(
            target as MaskableFrameLayout,
            canvas,
        )
    }

    /**
     * Kind 18 yields true or false, kind 19 yields null, and every other kind parses a messaging
     * registration Bundle or throws IOException.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        18 -> {
            if (task.isSuccessful) {
                val report = task.result as ReportResult
                val logger = CrashlyticsLogger.defaultLogger
                logger.v("Crashlytics report successfully enqueued to DataTransport: ${report.reportId}")
                val file: File = report.reportFile
                // Deletion only follows a successful enqueue; a failed delete is logged as a
                // warning, but the result is still true.
                if (file.delete()) {
                    logger.v("Deleted report file: ${file.path}")
                } else {
                    logger.w(
                        "Crashlytics could not delete report file: ${file.path}",
                        null
                    )
                }
                true
            } else {
                Log.w(
                    "FirebaseCrashlytics",
                    "Crashlytics report could not be enqueued to DataTransport",
                    task.exception
                )
                false
            }
        }

        19 -> {
            (target as CountDownLatch).countDown()
            null
        }

        else -> {
            // getResult with IOException rethrows a task failure of that type directly; a
            // successful task with a null Bundle is reported as SERVICE_NOT_AVAILABLE.
            val bundle = task.getResult(IOException::class.java) as Bundle?
            if (bundle == null) {
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
            // Keys are checked in order: registration_id, then unregistered, then error. A bundle
            // holding both registration_id and error returns the id without looking at error.
            bundle.getString("registration_id")
                ?: bundle.getString("unregistered")
                ?: run {
                    val str = bundle.getString("error")
                    // An error of RST becomes INSTANCE_ID_RESET, any other error text becomes the
                    // message, and a bundle with none of the keys is logged as unexpected.
                    if ("RST" == str) {
                        throw IOException("INSTANCE_ID_RESET")
                    }
                    if (str != null) {
                        throw IOException(str)
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
        }
    }

    // Converts a time in microseconds to a sample index within the stream.
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val streamMetadata = target as StreamMetadata
        // The result is clamped to valid sample indices: with sampleRate 44100, timeUs 2,000,000
        // gives 88,200, which becomes 999 when totalSamples is 1000; negative times become 0.
        return MathUtil.constrainValue(
            timeUs * streamMetadata.sampleRate / 1000000L,
            0L,
            streamMetadata.totalSamples - 1L,
        )
    }

    override fun a(result: q?, error: m_2?) {
        // Each listed kind passes result and error to the static handler of the class held in
        // target; any other kind uses the last branch.
        when (kind) {
            22 -> InstreamResearch.a(target as InstreamResearch, result as f3_2?, error)
            25 -> InstreamAd.a(target as InstreamAd, result as s2_2?, error)
            26 -> InstreamAudioAd.a(target as InstreamAudioAd, result as a3_2?, error)
            28 -> NativeAppwallAd.a(target as NativeAppwallAd, result as b7_2?, error)
            else -> o9.a(target as o9, result as r9_2?, error)
        }
    }

    override fun a(value: Boolean) {
        e7_2.a(target as e7_2, value)
    }
}
