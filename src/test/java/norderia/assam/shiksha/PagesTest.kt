/*
 * Checks the web page screens and the notification screen. Each page must load its strUrl with the
 * no-internet image hidden, and must show that image once its WebViewClient reports an error. The
 * notification screen must show the stored count and reset it to 0.
 */
package norderia.assam.shiksha

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import norderia.assam.shiksha.library.LoginSessionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PagesTest {

    /**
     * web and noInternet are view ids, so one helper serves screens whose layouts use different
     * ids.
     */
    private fun loadsPageAndShowsNoInternetOnError(screen: Class<out Activity>, url: String, web: Int, noInternet: Int) {
        val activity = Robolectric.buildActivity(screen).setup().get()
        val webView = activity.findViewById<WebView>(web)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.GONE, activity.findViewById<View>(noInternet).visibility)
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the call goes through the screen's own client and
        // uses the four-argument onReceivedError.
        shadowOf(webView).webViewClient.onReceivedError(webView, -2, "net::ERR_INTERNET_DISCONNECTED", url)
        assertEquals(View.VISIBLE, activity.findViewById<View>(noInternet).visibility)
    }

    @Test
    fun boardPagesLoadAndShowNoInternetOnError() {
        // strUrl is read from an instance made with a plain constructor and never started, since
        // its property initializer sets it.
        loadsPageAndShowsNoInternetOnError(AboutBoardActivity::class.java, AboutBoardActivity().strUrl,
            R.id.webView_about_board, R.id.iv_no_internet_about)
        // Connect With Us uses the About Board layout, so its view ids are the same.
        loadsPageAndShowsNoInternetOnError(SocialMediaActivity::class.java, SocialMediaActivity().strUrl,
            R.id.webView_about_board, R.id.iv_no_internet_about)
        loadsPageAndShowsNoInternetOnError(CareerOpportunitiesActivity::class.java, CareerOpportunitiesActivity().strUrl,
            R.id.web_career_opp, R.id.iv_no_internet_career_op)
    }

    @Test
    fun notificationsShowCountThenResetIt() {
        val session = LoginSessionManager(org.robolectric.RuntimeEnvironment.getApplication())
        session.setNotificationCounter(4)
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        assertEquals("New notifications: 4", activity.findViewById<TextView>(R.id.tvNotificationCount).text.toString())
        // Showing the count and resetting it both happen during setup, so the stored value is
        // already 0.
        assertEquals(0, session.getNotificationCounter())
    }
}
