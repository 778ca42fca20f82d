/*
 * Sends an empty RemoteMessage straight to onMessageReceived. It checks that exactly one
 * notification is posted on the Result app channel, titled with the app name, and that the
 * session's notification counter becomes 1.
 */
package norderia.assam.shiksha

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import norderia.assam.shiksha.library.LoginSessionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Test
    fun messagePostsOneNotificationAndCountsIt() {
        val service = Robolectric.buildService(MyFireBaseMessagingServices::class.java).create().get()
        // The Bundle is empty, so the title checked below cannot come from the message.
        service.onMessageReceived(RemoteMessage(Bundle()))
        val posted = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Result app", posted[0].channelId)
        assertEquals(service.getString(R.string.app_name), posted[0].extras.getString(Notification.EXTRA_TITLE))
        // Robolectric starts each test with empty preferences, so 1 means one increment.
        assertEquals(1, LoginSessionManager(service).getNotificationCounter())
    }
}
