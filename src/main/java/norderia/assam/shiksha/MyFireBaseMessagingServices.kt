/*
 * Turns each incoming push message into a notification titled with the app name and raises the
 * notification counter kept in LoginSessionManager, which the dashboard displays. On Android 8 and
 * later the "Result app" channel is created first, since the builder posts to that channel id.
 */
package norderia.assam.shiksha

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import norderia.assam.shiksha.library.LoginSessionManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFireBaseMessagingServices :FirebaseMessagingService(){
    override fun onMessageReceived(p0: RemoteMessage) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "Result app",
                "Your Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "Description"
            channel.enableLights(true)
            channel.lightColor = Color.RED
            // Values alternate wait and vibrate in milliseconds: no delay, vibrate 1000, pause
            // 500, vibrate 1000.
            channel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            channel.enableVibration(true)
            // Creating a channel whose id already exists keeps a single channel, so repeating this
            // on every message adds none.
            notificationManager.createNotificationChannel(channel)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = notificationManager.getNotificationChannel("Result app")
            notificationChannel.canBypassDnd()
        }
        val notification = NotificationCompat.Builder(this, "Result app")
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(this, R.color.colorAccent))
            .setContentTitle(getString(R.string.app_name))
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.img_logo)
            .setAutoCancel(true)
        // Reusing one id means each new message replaces the previous notification instead of
        // stacking beside it.
        notificationManager.notify(1000, notification.build())
        val session = LoginSessionManager(this)
        // The stored counter rises by one per message, for example 3 becomes 4.
        session.setNotificationCounter(session.getNotificationCounter() + 1)

    }
    override fun onNewToken(p0: String) {
    }
}
