package norderia.assam.shiksha

import android.widget.TextView
import norderia.assam.shiksha.library.LoginSessionManager
import norderia.assam.shiksha.standin.BoardApiStandIn.Candidate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DashBoardNewTest {
    @get:Rule
    val api = StandInRule()
    private val session = LoginSessionManager(RuntimeEnvironment.getApplication())

    @Test
    fun greetsWithSavedNameThenWithLeadInfoName() {
        session.mobileNumber = "9876543210"
        session.userName = "Asha"
        api.standIn.add(Candidate(3, "9876543210", "Asha Das"))
        val activity = Robolectric.buildActivity(DashBoardNew::class.java).create().get()
        val greeting = activity.findViewById<TextView>(R.id.tvNameNewDash)
        assertEquals("Hi Asha", greeting.text.toString())
        waitUntil { greeting.text.toString() == "Hi Asha Das" }
        assertEquals("Asha Das", session.getusrname())
    }
}
