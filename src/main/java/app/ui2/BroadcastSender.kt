/*
 * Sends broadcasts restricted to this app that carry the MessageType as a "key" string extra and
 * an optional Serializable under "content". Two fixed action strings separate service-bound from
 * activity-bound messages. Each of the three to* senders logs first and then goes through
 * sendBroadcastMessage, which prints and swallows any exception, so a failed send never reaches
 * the caller.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import app.core.MessageType
import app.service.VPNService
import logging.Logger2
import java.io.Serializable

object BroadcastSender {

    val TAG: String = app.core.CodeNames.moduleName(app.core.CodeNames.SIGNAL)

    fun sendBroadcastMessage(ctx: Context, action: String, msg: MessageType, content: Serializable?) {
        try {
            val intent = Intent().apply {
                setAction(action)
                // Setting the package limits delivery to this app's own receivers.
                setPackage(ctx.packageName)
                // Receivers get the type as its toString() text, so they must compare against that
                // form and not the object itself.
                putExtra("key", msg.toString())
                putExtra("content", content)
            }
            ctx.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** to: service */
    fun sendToService(ctx: Context, msg: MessageType, content: Serializable) {
        Logger2.info(TAG, "sendMsg2Service: $msg $content")
        sendBroadcastMessage(ctx, "org.sampleapp.action.service", msg, content)
    }

    /** to: ui and service */
    fun sendToUIAndService(ctx: Context, msg: MessageType, content: String?) {
        Logger2.info(TAG, "sendMsg2UIAndService: $msg $content")
        sendBroadcastMessage(ctx, "org.sampleapp.action.service", msg, content)
        // These are two separate broadcasts, with the service sent first; each call catches its
        // own exception, so a failure of the first does not stop the second.
        sendBroadcastMessage(ctx, "org.sampleapp.action.activity", msg, content)
    }

    /** from: service, to: ui */
    fun sendToUI(vpn: VPNService, msg: MessageType, content: Serializable) {
        Logger2.info(TAG, "sendMsg2UI: $msg $content")
        sendBroadcastMessage(vpn, "org.sampleapp.action.activity", msg, content)
    }

}
