package norderia.assam.shiksha

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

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

