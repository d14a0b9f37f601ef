/*
 * Shows each incoming Firebase Cloud Messaging notification payload as a system notification and
 * writes any data payload to the log. Every notification is posted with the same channel and id,
 * so a newer message replaces the one on screen rather than stacking beside it.
 */
package com.belnonia.megapiano.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.os.Build
import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belnonia.megapiano.R

private const val channelId = "FCM_CHANNEL_ID"
/**
 * A fixed id means that each call to notify overwrites the previous notification.
 */
private const val notificationId = 1002

class FCMMessageReceiverService : FirebaseMessagingService() {
	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		Log.d("belnonia-logs", "onMessageReceived: called")
		Log.d(
			"belnonia-logs",
			"onMessageReceived: Message received from: ${remoteMessage.from}"
		)

		// Only messages with a notification part are shown, and data-only messages are just logged
		// below; title and body may be null, leaving those fields empty.
		remoteMessage.notification?.let {
			// From API 26 a notification shows only on an existing channel.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				(getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
					NotificationChannel(channelId, getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
				)
			}
			val notification =
				androidx.core.app.NotificationCompat.Builder(this, channelId)
					.setSmallIcon(R.drawable.baseline_message_24)
					.setContentTitle(it.title)
					.setContentText(it.body)
					.setColor(Color.BLUE)
					.build()

			(getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(
				notificationId,
				notification
			)

		}

		if (remoteMessage.data.isNotEmpty()) {
			Log.d(
				"belnonia-logs", "onMessageReceived: Data Size: ${remoteMessage.data.size}"
			)
			// Logs each key with its value, then the whole map once more.
			remoteMessage.data.keys.forEach { data ->
				Log.d("belnonia-logs", "onMessageReceived Key: $data Data: ${remoteMessage.data[data]}")
			}
			Log.d("belnonia-logs", "onMessageReceived: Data: ${remoteMessage.data}")
		}
	}

	/**
	 * The refreshed token is only logged; it is neither stored nor sent anywhere.
	 */
	override fun onNewToken(s: String) {
		Log.d("belnonia-logs", "onNewToken: called")
	}

	override fun onDeletedMessages() {
		Log.d("belnonia-logs", "onDeletedMessages: called")
	}
}
