/*
 * Robolectric tests for the career guidance form, CareerGuidActivity, against the candidate store
 * behind api. A saved mobile number makes the form prefill from leadinfo and load the courses, and
 * Register sends the lead. The helpers run in the order open, complete, submit. submitOffline
 * checks one failed tap and then restores the connection, so the caller can retry with a plain
 * click. The tests cover prefill, an email already on file, an invalid email, a refused lead, a
 * typed but unpicked city, and startup requests that fail or return errors.
 */
package norderia.assam.shiksha

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CareerGuidTest {
    @get:Rule
    val api = StandInRule()

    /** Opens the form for a candidate the stand-in holds and waits for leadinfo and the courses. */
    private fun openForm(candidate: Candidate): CareerGuidActivity {
        // Both steps come before buildActivity, so the activity sees this candidate and number
        // from the moment it is created.
        api.standIn.add(candidate)
        LoginSessionManager(RuntimeEnvironment.getApplication()).mobileNumber = candidate.mobileNo
        val activity = Robolectric.buildActivity(CareerGuidActivity::class.java).setup().get()
        // The wait needs both the spclass entry count and a filled activity.classes, so neither
        // startup answer is still pending when typing begins.
        waitUntil { activity.findViewById<Spinner>(R.id.spclass).adapter?.count == 9 && activity.classes.isNotEmpty() }
        return activity
    }

    /** Fills what the prefill leaves open, picks a city from the suggestions and submits. */
    private fun completeAndSubmit(activity: CareerGuidActivity, email: String) {
        completeForm(activity, email)
        activity.findViewById<View>(R.id.btn_register).performClick()
    }

    private fun completeForm(activity: CareerGuidActivity, email: String) {
        activity.findViewById<EditText>(R.id.etEmailID).setText(email)
        val city = activity.findViewById<AutoCompleteTextView>(R.id.etCity)
        // The one expected suggestion reads as city name, a spaced hyphen and state name.
        city.setText("gu")
        waitUntil { city.adapter?.count == 1 }
        assertEquals("guwahati - assam", city.adapter.getItem(0).toString())
        // This test picks a suggestion instead of only typing, which is the case
        // typedCityWithoutPickDropsTheStoredCityId sets against.
        city.pickFirstSuggestion()
        activity.findViewById<Spinner>(R.id.spclass).choose(1)
        // Runs queued main-thread work from the pick and the spinner selection before the caller
        // taps Register.
        ShadowLooper.idleMainLooper()
    }

    /** Taps Register while the API is unreachable: the loader goes and the form stays. */
    private fun submitOffline(activity: CareerGuidActivity) {
        // The API goes offline only here, after the startup answers and the city lookup have
        // arrived.
        api.offline()
        // Counting toasts before the tap lets the wait see this failure's toast even when an
        // earlier toast had the same text.
        val toasts = ShadowToast.shownToastCount()
        activity.findViewById<View>(R.id.btn_register).performClick()
        waitUntil { ShadowToast.shownToastCount() == toasts + 1 }
        assertEquals(REQUEST_FAILED, ShadowToast.getTextOfLatestToast())
        // The !! throws unless a loader was created; after the failure, the loader must be hidden
        // again.
        assertFalse(activity.loaderDialog!!.isShowing)
        assertNull(activity.nextScreen())
        // Going back online inside the helper lets each caller retry with a plain click.
        api.online()
    }

    @Test
    fun registeredCandidateIsPrefilledAndSubmitStoresLead() {
        // This candidate has no email on file, so the asserts below expect the stored number, name
        // and class to be prefilled.
        val activity = openForm(Candidate(5, "9876543210", "Asha Das", "Class 12th"))
        assertEquals("9876543210", activity.findViewById<EditText>(R.id.etMobile).text.toString())
        assertEquals("Asha Das", activity.findViewById<EditText>(R.id.etFullName).text.toString())
        assertEquals("Class 12th", activity.findViewById<Spinner>(R.id.spStudentClassLead).selectedItem)
        completeAndSubmit(activity, "asha@example.org")
        waitUntil { activity.isFinishing }
        val lead = api.standIn.candidate("9876543210")!!
        // The lead keeps candidate id 5, so the submission updated the existing record instead of
        // adding one.
        assertEquals(Candidate(5, "9876543210", "Asha Das", "Class 12th", "B.Tech", "asha@example.org", 1, "seba"), lead)
        assertEquals(DashBoardNew::class.java.name, activity.nextScreen())
    }

    @Test
    fun candidateWithEmailOnFileSubmitsAsNewCandidate() {
        // With an email already on file, the form starts empty, as the blank etMobile shows.
        val activity = openForm(Candidate(5, "9876543210", "Asha Das", "Class 12th", emailId = "old@example.org"))
        assertEquals("", activity.findViewById<EditText>(R.id.etMobile).text.toString())
        activity.findViewById<EditText>(R.id.etMobile).setText("9123456780")
        activity.findViewById<EditText>(R.id.etFullName).setText("Ravi Bora")
        activity.findViewById<Spinner>(R.id.spStudentClassLead).choose(1)
        completeForm(activity, "ravi@example.org")
        // The first tap fails offline, and the click after it is the retry.
        submitOffline(activity)
        activity.findViewById<View>(R.id.btn_register).performClick()
        waitUntil { activity.isFinishing }
        // A new id 6, not 5, shows that the lead went in as a new candidate beside the one already
        // stored.
        assertEquals(6, api.standIn.candidate("9123456780")!!.candidateId)
    }

    @Test
    fun invalidEmailSendsNothingAndRefusedLeadShowsServerMessage() {
        val activity = openForm(Candidate(5, "9876543210", "Asha Das", "Class 12th"))
        completeAndSubmit(activity, "asha@")
        // Nothing should happen here, so there is no event to wait for; a fixed pause and an idle
        // give a wrongly sent request time to arrive.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        // The stored email stays empty, so nothing reached the store.
        assertEquals("", api.standIn.candidate("9876543210")!!.emailId)
        assertNull(activity.nextScreen())

        // The form still holds id 5, so the next submission refers to an id the store no longer
        // knows.
        api.standIn.forget("9876543210")
        activity.findViewById<EditText>(R.id.etEmailID).setText("asha@example.org")
        activity.findViewById<View>(R.id.btn_register).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "No candidate with id 5" }
        assertNull(activity.nextScreen())
    }

    @Test
    fun typedCityWithoutPickDropsTheStoredCityId() {
        // The candidate starts with cityId 3, so a later 0 can come only from the submission.
        val activity = openForm(Candidate(5, "9876543210", "Asha Das", "Class 12th", cityId = 3))
        activity.findViewById<EditText>(R.id.etEmailID).setText("asha@example.org")
        activity.findViewById<AutoCompleteTextView>(R.id.etCity).setText("Tezpur")
        activity.findViewById<Spinner>(R.id.spclass).choose(1)
        activity.findViewById<View>(R.id.btn_register).performClick()
        waitUntil { activity.isFinishing }
        // Without a pick, the submission overwrites the stored city id with 0 instead of keeping
        // 3.
        assertEquals(0, api.standIn.candidate("9876543210")!!.cityId)
    }

    @Test
    fun failedLeadInfoAndCoursesLeaveABlankFormThatSubmitsOnceOnline() {
        // Offline before the activity is built, so both startup requests fail.
        api.offline()
        LoginSessionManager(RuntimeEnvironment.getApplication()).mobileNumber = "9876543210"
        val activity = Robolectric.buildActivity(CareerGuidActivity::class.java).setup().get()
        // Two toasts are expected, one for each startup request that fails.
        waitUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals(REQUEST_FAILED, ShadowToast.getTextOfLatestToast())
        assertFalse(activity.loaderDialog!!.isShowing)
        api.online()
        activity.findViewById<EditText>(R.id.etMobile).setText("9876543210")
        activity.findViewById<EditText>(R.id.etFullName).setText("Asha Das")
        activity.findViewById<Spinner>(R.id.spStudentClassLead).choose(2)
        activity.findViewById<EditText>(R.id.etEmailID).setText("asha@example.org")
        activity.findViewById<AutoCompleteTextView>(R.id.etCity).setText("Tezpur")
        submitOffline(activity)
        activity.findViewById<View>(R.id.btn_register).performClick()
        waitUntil { activity.isFinishing }
        // Id 1 means the store created a new record, and "" and 0 sit where the first test had the
        // chosen course and the picked city.
        assertEquals(Candidate(1, "9876543210", "Asha Das", "Class 12th", "", "asha@example.org", 0, "seba"),
            api.standIn.candidate("9876543210"))
    }

    @Test
    fun leadInfoErrorStatusLeavesTheBlankForm() {
        // Answers arrive with an error status instead of failing to connect.
        api.answerWithErrors()
        LoginSessionManager(RuntimeEnvironment.getApplication()).mobileNumber = "9876543210"
        val activity = Robolectric.buildActivity(CareerGuidActivity::class.java).setup().get()
        // The wait is on classes, which still fill under answerWithErrors, so startup has finished
        // before the checks.
        waitUntil { activity.classes.isNotEmpty() }
        assertFalse(activity.loaderDialog!!.isShowing)
        assertEquals("", activity.findViewById<EditText>(R.id.etMobile).text.toString())
    }
}
