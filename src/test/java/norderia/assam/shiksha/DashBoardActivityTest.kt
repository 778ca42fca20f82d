/*
 * Drives DashBoardActivity's navigation drawer. Tapping the toolbar's navigation button opens the
 * drawer once the slide is stepped through by hand. The counselling entry then opens
 * CareerGuidActivity.
 */
package norderia.assam.shiksha

import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DashBoardActivityTest {
    @Test
    fun toolbarToggleOpensDrawerAndCounsellingCardOpensCareerGuidance() {
        val activity = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        repeat(60) { // the frames a screen would draw while the drawer slides in
            // Sixty 16 ms steps give the drawer about 960 ms, and computeScroll moves it a little
            // at each step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            drawer.computeScroll()
        }
        // The drawer counts as open only after those steps, not straight after the click.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        activity.findViewById<View>(R.id.llCareerCounselling).performClick()
        assertEquals(CareerGuidActivity::class.java.name, activity.nextScreen())
    }
}
