/*
 * Tests DashBoardNew with the session and the candidate store behind api. The greeting first uses
 * the saved name and switches to the full name from leadinfo, which is also written back to the
 * session. An error answer leaves the saved name. The notification badge shows the stored count,
 * and each tile opens its screen, except latest news, which only toasts.
 */
package norderia.assam.shiksha

import android.view.View
import android.widget.TextView
import norderia.assam.shiksha.library.LoginSessionManager
import norderia.assam.shiksha.standin.BoardApiStandIn.Candidate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DashBoardNewTest {
    @get:Rule
    val api = StandInRule()
    /**
     * Built from the application context, so values written here are in place before any activity
     * is built.
     */
    private val session = LoginSessionManager(RuntimeEnvironment.getApplication())

    @Test
    fun greetsWithSavedNameThenWithLeadInfoName() {
        session.mobileNumber = "9876543210"
        session.userName = "Asha"
        api.standIn.add(Candidate(3, "9876543210", "Asha Das"))
        // Only create() runs, so the greeting can be read before the leadinfo answer lands.
        val activity = Robolectric.buildActivity(DashBoardNew::class.java).create().get()
        val greeting = activity.findViewById<TextView>(R.id.tvNameNewDash)
        assertEquals("Hi Asha", greeting.text.toString())
        // After leadinfo answers, the full name replaces the short one, and the line after this
        // checks that the session now holds it too.
        waitUntil { greeting.text.toString() == "Hi Asha Das" }
        assertEquals("Asha Das", session.getusrname())
    }

    @Test
    fun leadInfoErrorStatusKeepsTheSavedName() {
        session.mobileNumber = "9876543210"
        session.userName = "Asha"
        api.answerWithErrors()
        val activity = Robolectric.buildActivity(DashBoardNew::class.java).create().get()
        // With no change to wait for, a fixed 500 ms pause and an idle give the error answer time
        // to land before the check.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertEquals("Hi Asha", activity.findViewById<TextView>(R.id.tvNameNewDash).text.toString())
    }

    @Test
    fun badgeShowsStoredCountAndTilesOpenTheirScreens() {
        // The count is set before the build, so the badge shows it from the start.
        session.setNotificationCounter(3)
        val activity = Robolectric.buildActivity(DashBoardNew::class.java).setup().get()
        assertEquals("3", activity.findViewById<TextView>(R.id.tvcartcounternew).text.toString())
        val tiles = mapOf(
            R.id.ivLatestResult to WebActivity::class.java,
            R.id.ivAboutBoard to AboutBoardActivity::class.java,
            R.id.ivCareerGuid to CareerGuidActivity::class.java,
            R.id.ivConnectWithUs to SocialMediaActivity::class.java,
            R.id.llnotificationNew to NotificationActivity::class.java
        )
        for ((tile, screen) in tiles) {
            // nextScreen is read after every tap, so each tile is checked against the activity
            // that its own click started.
            activity.findViewById<View>(tile).performClick()
            assertEquals(screen.name, activity.nextScreen())
        }
        // The latest-news tile is expected to show a toast and start no activity.
        activity.findViewById<View>(R.id.ivLatestNews).performClick()
        assertEquals("Coming Soon!", ShadowToast.getTextOfLatestToast())
        assertNull(activity.nextScreen())
    }
}
