/*
 * Tests both registration screens, the one in this package and the older one in the activity
 * package. A filled form registers the candidate, fills the session and opens WebActivity. Error
 * answers keep the screen open and toast REQUEST_FAILED. A stream left at its prompt or a bad
 * mobile number sends nothing. On RegisterActivity, picking a suggested city sets CityID.
 */
package norderia.assam.shiksha

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import norderia.assam.shiksha.library.LoginSessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    @get:Rule
    val api = StandInRule()
    private val standIn get() = api.standIn

    /**
     * stream is the index on spStudentClass, and index 0 is the prompt, which
     * mistakesSendNothingAndKeepTheScreen expects to be refused.
     */
    private fun fillAndRegister(screen: Class<out Activity>, mobile: String, stream: Int): Activity {
        val activity = Robolectric.buildActivity(screen).setup().get()
        activity.findViewById<EditText>(R.id.etMobileSeba).setText(mobile)
        activity.findViewById<EditText>(R.id.etNameStudent).setText("Asha Das")
        activity.findViewById<Spinner>(R.id.spStudentClass).choose(stream)
        // Idles so the spinner selection is delivered before the tap.
        ShadowLooper.idleMainLooper()
        activity.findViewById<Button>(R.id.btn_register_Register).performClick()
        return activity
    }

    private fun registersAndOpensResults(screen: Class<out Activity>) {
        val activity = fillAndRegister(screen, "9876543210", 3)
        waitUntil { activity.isFinishing }
        assertEquals("Asha Das", standIn.candidate("9876543210")!!.fullName)
        val session = LoginSessionManager(activity)
        assertEquals("9876543210", session.mobileNumber)
        assertEquals("Asha Das", session.getusrname())
        assertEquals("Yes", session.login)
        // These screens go to WebActivity, unlike RegisterActivity, which opens DashBoardNew.
        assertEquals(WebActivity::class.java.name, activity.nextScreen())
        // setRole must leave the stored mobile number in place.
        session.setRole("student")
        assertEquals("9876543210", session.mobileNumber)
    }

    @Test
    fun registrationStoresCandidateAndSessionThenOpensResults() =
        registersAndOpensResults(RegistrationActivity::class.java)

    @Test
    fun olderRegistrationStoresCandidateAndSessionThenOpensResults() =
        registersAndOpensResults(norderia.assam.shiksha.activity.RegistrationActivity::class.java)

    @Test
    fun errorStatusHidesTheLoaderAndKeepsTheScreen() {
        api.answerWithErrors()
        // One loop covers both screens; the dialog checked is the latest one shown, which belongs
        // to the screen just built.
        for (screen in listOf(RegistrationActivity::class.java, norderia.assam.shiksha.activity.RegistrationActivity::class.java)) {
            val activity = fillAndRegister(screen, "9876543210", 3)
            waitUntil { !ShadowDialog.getLatestDialog().isShowing }
            assertEquals(REQUEST_FAILED, ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)
            assertNull(activity.nextScreen())
        }
    }

    @Test
    fun mistakesSendNothingAndKeepTheScreen() {
        // The toast is read at once with no wait, so refusing the prompt row happens during the
        // click itself.
        val streamLeftAtPrompt = fillAndRegister(RegistrationActivity::class.java, "9876543210", 0)
        assertEquals("Kindly select Stream", ShadowToast.getTextOfLatestToast())
        // This number differs from the accepted one only in its first digit, and it is expected to
        // send nothing.
        val badMobile = fillAndRegister(RegistrationActivity::class.java, "5876543210", 3)
        // A fixed pause and an idle give any wrongly sent request time to reach the store before
        // it is checked.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertNull(standIn.candidate("9876543210"))
        assertNull(standIn.candidate("5876543210"))
        assertNull(streamLeftAtPrompt.nextScreen())
        assertNull(badMobile.nextScreen())
    }

    @Test
    fun typedCityFillsSuggestionsAndPickSetsCityId() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val city = activity.findViewById<AutoCompleteTextView>(R.id.etSebaCity)
        city.setText("ti")
        // Typing ti asks getCityList for the prefix, and exactly one suggestion is expected.
        waitUntil { city.adapter?.count == 1 }
        assertEquals("Tinsukia - Assam", city.adapter.getItem(0).toString())
        city.pickFirstSuggestion()
        // Picking the suggestion sets CityID to that item's id, held as a string.
        assertEquals("7", activity.CityID)
    }
}
