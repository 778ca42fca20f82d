/*
 * Drives WebActivity under Robolectric, with LoadedPageShadow giving its WebView a laid-out width
 * and a fixed page height. No page really loads, so the tests call the WebView client that the
 * activity installed and pass the URLs they want. They then check which views show, what the
 * screen started or toasted, and whether it finished. Each test builds its own screen lazily.
 */
package norderia.assam.shiksha

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.io.File
import java.time.Duration

/**
 * The host's part of a loaded page: the WebView takes the frame its parent lays out (the provider
 * does that on a device), and the page is 400 CSS pixels tall, shown at scale 1.
 */
@Implements(WebView::class)
class LoadedPageShadow : ShadowWebView() {
    /**
     * The real WebView behind this shadow, which the reflector below needs in order to call View's
     * own setFrame on it.
     */
    @RealObject
    private lateinit var page: WebView

    @ForType(View::class)
    interface ViewFrame {
        /**
         * Direct makes the reflector call the method as View itself defines it, skipping shadows,
         * so the setFrame below does not loop back into this one.
         */
        @Direct
        fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean
    }

    @Implementation
    protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int) =
        reflector(ViewFrame::class.java, page).setFrame(left, top, right, bottom)

    /**
     * With the scale of 1 below, the screenshot test expects a bitmap 400 pixels tall.
     */
    @Implementation
    protected fun getContentHeight() = 400

    @Implementation
    protected fun getScale() = 1f
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoadedPageShadow::class])
class WebActivityTest {
    private val activity by lazy { Robolectric.buildActivity(WebActivity::class.java).setup().get() }
    private val webView by lazy { activity.findViewById<WebView>(R.id.wvWebview) }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Calls the client as a finished load would, with the URL chosen by the test standing for the
     * page that loaded.
     */
    private fun finishPage(url: String) = shadowOf(webView).webViewClient.onPageFinished(webView, url)

    @Test
    fun loadsResultsUrlWithRefreshShown() {
        assertEquals(activity.strUrl, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_refresh).visibility)
    }

    @Test
    fun onlyResultPagesShowTheDownloadBar() {
        // The starting URL counts as no result page, so the bar stays gone.
        finishPage(activity.strUrl)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llBottomDownloadResults).visibility)
        finishPage("https://www.results.shiksha/assam/result.asp?roll=101")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llBottomDownloadResults).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ivFotterLogo).visibility)
    }

    @Test
    fun downloadShowsScreenshotAndShareNeedsStoragePermission() {
        finishPage("https://www.results.shiksha/assam/result.asp?roll=101")
        click(R.id.ivDownloadResults)
        val screenshot = activity.findViewById<ImageView>(R.id.ivScreenShort)
        assertEquals(View.VISIBLE, screenshot.visibility)
        val bitmap = (screenshot.drawable as BitmapDrawable).bitmap
        // Width follows the WebView's laid-out frame and height the shadow's 400; the next check
        // rules out a match at zero width.
        assertEquals(webView.width to 400, bitmap.width to bitmap.height)
        assertTrue(webView.width > 0)

        val storage = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // With the permission denied, the share tap asks for it with request code 1, and the test
        // answers that request itself by calling onRequestPermissionsResult with a denial.
        shadowOf(activity.application).denyPermissions(storage)
        click(R.id.ivShareBase)
        assertEquals(1, shadowOf(activity).lastRequestedPermission.requestCode)
        activity.onRequestPermissionsResult(1, arrayOf(storage), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Storage Permission Denied", ShadowToast.getTextOfLatestToast())

        // Once the permission is granted, sharing after the screenshot opens a chooser around an
        // image/jpeg intent that carries EXTRA_STREAM.
        shadowOf(activity.application).grantPermissions(storage)
        click(R.id.ivShareBase)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", share.type)
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun shareBeforeDownloadSharesThePage() {
        // With no screenshot taken, share still opens a chooser.
        finishPage("https://www.results.shiksha/assam/result.asp?roll=101")
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(R.id.ivShareBase)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun refreshAndHomeRestartTheScreenWithCacheCleared() {
        finishPage("https://www.results.shiksha/assam/result.asp?roll=101")
        // Both buttons are tapped on the same screen. The marker file is written again before each
        // tap because the last tap deleted it. nextScreen takes the started intent off the queue,
        // so each pass sees only its own restart.
        for (button in listOf(R.id.iv_refresh, R.id.ivBackBase)) {
            val cached = File(activity.cacheDir, "page.html").apply { writeText("old page") }
            click(button)
            assertFalse(cached.exists())
            assertEquals(WebActivity::class.java.name, activity.nextScreen())
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun backNeedsTwoTapsWithinTwoSeconds() {
        click(R.id.backNavigation)
        assertEquals("Please click Back again to exit", ShadowToast.getTextOfLatestToast())
        // Moving the looper clock on by two seconds ends the window, so the next tap counts as a
        // first tap again and only the one after it finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        click(R.id.backNavigation)
        assertFalse(activity.isFinishing)
        click(R.id.backNavigation)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loadErrorShowsNoInternetImage() {
        // Uses the four-argument form of onReceivedError, with the screen's own URL as the failing
        // one.
        shadowOf(webView).webViewClient.onReceivedError(webView, -2, "net::ERR_INTERNET_DISCONNECTED", activity.strUrl)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivNoInternet).visibility)
    }
}
