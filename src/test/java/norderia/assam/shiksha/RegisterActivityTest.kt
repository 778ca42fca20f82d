/*
 * Tests RegisterActivity's mobile check and its registration. Typing a known number raises a
 * dialog, where Cancel clears the field and OK logs in and opens DashBoardNew. A new number with a
 * name registers through the api, is saved in the session and opens the dashboard. A refusal shows
 * the server's message, while error answers and lost connections hide the loader, toast
 * REQUEST_FAILED and keep the screen open.
 */
package norderia.assam.shiksha

import android.view.View
import android.widget.Button
import android.widget.EditText
import norderia.assam.shiksha.library.LoginSessionManager
import norderia.assam.shiksha.standin.BoardApiStandIn.Candidate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    @get:Rule
    val api = StandInRule()
    /**
     * A getter, so each use reads api.standIn at that moment.
     */
    private val standIn get() = api.standIn
    /**
     * lazy delays the build until first use, which comes after any candidate the test adds.
     */
    private val activity by lazy { Robolectric.buildActivity(RegisterActivity::class.java).setup().get() }
    private val mobile by lazy { activity.findViewById<EditText>(R.id.etMobileSeba) }

    @Test
    fun knownNumberAsksCancelClearsOkLogsIn() {
        standIn.add(Candidate(4, "9876543210", "Asha Das"))
        mobile.setText("9876543210")
        // Typing alone sets off the check; no button is pressed before the dialog appears.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel).performClick()
        assertEquals("", mobile.text.toString())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Typing the same number again raises the dialog again, so the earlier Cancel is not
        // remembered.
        mobile.setText("9876543210")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOkey).performClick()
        val session = LoginSessionManager(activity)
        assertEquals("9876543210", session.mobileNumber)
        assertEquals("Yes", session.login)
        assertEquals(DashBoardNew::class.java.name, activity.nextScreen())
    }

    private fun typeNewNumberAndRegister() {
        // No test that uses this helper stores this number before typing it, except the refusal
        // test.
        mobile.setText("9123456780")
        activity.findViewById<EditText>(R.id.etNameStudent).setText("Ravi Bora")
        activity.findViewById<Button>(R.id.btn_register_Register).performClick()
    }

    @Test
    fun newNumberRegistersAndOpensDashboard() {
        typeNewNumberAndRegister()
        waitUntil { activity.isFinishing }
        assertEquals("Ravi Bora", standIn.candidate("9123456780")!!.fullName)
        // The test never touches a class field, so Class 10th is the value the screen sends on its
        // own.
        assertEquals("Class 10th", standIn.candidate("9123456780")!!.classX)
        assertEquals("Ravi Bora", LoginSessionManager(activity).getusrname())
        assertEquals(DashBoardNew::class.java.name, activity.nextScreen())
    }

    @Test
    fun refusedRegistrationShowsServerMessage() {
        // Another candidate already holds this number, so the store refuses and its message is
        // toasted.
        standIn.add(Candidate(9, "9123456780", "Someone Else"))
        typeNewNumberAndRegister()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Mobile number 9123456780 is already registered" }
        assertNull(activity.nextScreen())
    }

    @Test
    fun failedRegistrationHidesTheLoaderAndSaysSo() {
        mobile.setText("9123456780")
        activity.findViewById<EditText>(R.id.etNameStudent).setText("Ravi Bora")
        // Both kinds of failure run against one activity, and each tap must hide the loader and
        // toast REQUEST_FAILED.
        for (failure in listOf(api::answerWithErrors, api::offline)) {
            failure()
            activity.findViewById<Button>(R.id.btn_register_Register).performClick()
            // The toast text is the same in both passes, so the wait is on the loader instead.
            waitUntil { !activity.loaderDialog!!.isShowing }
            assertEquals(REQUEST_FAILED, ShadowToast.getTextOfLatestToast())
        }
        assertFalse(activity.isFinishing)
        assertNull(activity.nextScreen())
    }
}
