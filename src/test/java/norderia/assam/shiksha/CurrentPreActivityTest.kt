/*
 * Tests CurrentPreActivity. It asks for the notification permission when it starts. The
 * current-results tile opens the older RegistrationActivity until the session login reads Yes, and
 * WebActivity after that. The previous-results tile opens WebActivityPre.
 */
package norderia.assam.shiksha

import android.Manifest
import android.view.View
import norderia.assam.shiksha.activity.CurrentPreActivity
import norderia.assam.shiksha.activity.WebActivityPre
import norderia.assam.shiksha.library.LoginSessionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CurrentPreActivityTest {
    /**
     * lazy builds the activity on first use, and that build makes the permission request the test
     * then reads.
     */
    private val activity by lazy { Robolectric.buildActivity(CurrentPreActivity::class.java).setup().get() }

    private fun openCurrent(): String? {
        activity.findViewById<View>(R.id.llCrr).performClick()
        return activity.nextScreen()
    }

    @Test
    fun asksForNotificationsAndRoutesCurrentByLoginPreviousToOlderResults() {
        assertEquals(
            listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        )
        assertEquals(norderia.assam.shiksha.activity.RegistrationActivity::class.java.name, openCurrent())
        // The login changes after the activity has started and the route still follows it, so the
        // tile reads the session on each click.
        LoginSessionManager(activity).login = "Yes"
        assertEquals(WebActivity::class.java.name, openCurrent())
        activity.findViewById<View>(R.id.llPre).performClick()
        assertEquals(WebActivityPre::class.java.name, activity.nextScreen())
    }
}
