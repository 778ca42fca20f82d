package norderia.assam.shiksha

import android.app.Activity
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.Spinner
import com.user.livefitt.rest.ApiClient
import norderia.assam.shiksha.standin.BoardApiStandIn
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

/** The message that a failed request shows. */
const val REQUEST_FAILED = "Something went wrong, please try again!"

/** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue("timed out waiting", condition())
}

/** The class name of the screen that the activity started next, or null. */
fun Activity.nextScreen(): String? = shadowOf(this).nextStartedActivity?.component?.className

/** Chooses an entry as a tap does: the listener hears of it after the next layout, with its row. */
fun Spinner.choose(position: Int) {
    setSelection(position, false)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** Picks the first entry of the dropdown, as a tap on it does. */
fun AutoCompleteTextView.pickFirstSuggestion() {
    showDropDown()
    shadowOf(Looper.getMainLooper()).idle()
    listSelection = 0
    shadowOf(Looper.getMainLooper()).idle()
    performCompletion()
}

/** Runs the board's API stand-in for one test, with the app pointed at it. */
class StandInRule : ExternalResource() {
    val standIn = BoardApiStandIn()

    override fun before() {
        standIn.start()
        online()
    }

    fun online() {
        System.setProperty(ApiClient.BASE_URL_SETTING, standIn.url)
    }

    /** Points the app at calls that the stand-in does not know, so each request gets an error status. */
    fun answerWithErrors() {
        System.setProperty(ApiClient.BASE_URL_SETTING, standIn.url + "missing/")
    }

    /** Points the app at a port where nothing listens, so each request fails as it does offline. */
    fun offline() {
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://${InetAddress.getLoopbackAddress().hostAddress}:$port/")
    }

    override fun after() = standIn.stop()
}
