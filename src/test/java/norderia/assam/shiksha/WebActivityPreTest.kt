/*
 * Drives WebActivityPre under Robolectric with LoadedPageShadow, calling the WebView's client and
 * download listener directly because no page really loads. One test finishes a result page to
 * bring up the download bar, shares with storage granted and leaves by back. The other hands a
 * file download to the WebView and expects one DownloadManager request and a toast.
 */
package norderia.assam.shiksha

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.webkit.WebView
import norderia.assam.shiksha.activity.WebActivityPre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoadedPageShadow::class])
class WebActivityPreTest {
    /**
     * JUnit makes a new instance of this class for each test, so each test builds its own screen
     * on first use of activity.
     */
    private val activity by lazy { Robolectric.buildActivity(WebActivityPre::class.java).setup().get() }
    private val webView by lazy { activity.findViewById<WebView>(R.id.webViewPre) }

    @Test
    fun resultPageShowsDownloadBarAndBackFinishes() {
        assertEquals(activity.strUrl, shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://www.exam-portal.example/assam/result.asp?roll=7")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llBottomDownloadResults).visibility)
        // Granted before the tap, so share is expected to open a chooser at once rather than ask
        // for the permission.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.findViewById<View>(R.id.ivShareBase).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        activity.findViewById<View>(R.id.backNavigation).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fileDownloadIsHandedToDownloadManager() {
        shadowOf(webView).downloadListener.onDownloadStart(
            "https://www.exam-portal.example/assam/marksheet.pdf", "agent",
            "attachment; filename=marksheet.pdf", "application/pdf", 2048
        )
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast())
    }
}
