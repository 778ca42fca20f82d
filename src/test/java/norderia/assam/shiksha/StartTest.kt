/*
 * Checks that each of two splash screens goes to WebActivity when LoginSessionManager's login is
 * "Yes", and to its own registration screen otherwise. screenAfterSplash stores the value before
 * the splash is built, so the splash finds it at start. It then runs the main looper until the
 * splash finishes and returns the class of the screen it started.
 */
package norderia.assam.shiksha

import android.app.Activity
import norderia.assam.shiksha.library.LoginSessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun screenAfterSplash(splash: Class<out Activity>, login: String): String? {
        LoginSessionManager(RuntimeEnvironment.getApplication()).login = login
        val activity = Robolectric.buildActivity(splash).setup().get()
        // No screen may start during setup itself; the hand-off must come from work that waitUntil
        // lets the main looper run.
        assertNull(shadowOf(activity).peekNextStartedActivity())
        waitUntil { activity.isFinishing }
        return activity.nextScreen()
    }

    @Test
    fun splashOpensResultsWhenLoggedInElseRegistration() {
        assertEquals(WebActivity::class.java.name, screenAfterSplash(Splash::class.java, "Yes"))
        assertEquals(RegistrationActivity::class.java.name, screenAfterSplash(Splash::class.java, ""))
    }

    @Test
    fun olderSplashOpensResultsWhenLoggedInElseItsRegistration() {
        val splash = norderia.assam.shiksha.activity.SplashActivity::class.java
        assertEquals(WebActivity::class.java.name, screenAfterSplash(splash, "Yes"))
        assertEquals(
            norderia.assam.shiksha.activity.RegistrationActivity::class.java.name,
            screenAfterSplash(splash, "No")
        )
    }
}
