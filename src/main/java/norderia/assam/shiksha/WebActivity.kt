/*
 * Shows a results page inside a WebView and lets the user capture the rendered page as a bitmap
 * and share it as an image. onCreate configures the WebView and wires the refresh and back
 * controls. startWebView then installs a client that keeps link navigation inside the view and,
 * once a page whose URL contains ".asp" finishes loading, reveals the download, home and share
 * controls. Download stores a takeScreenshot bitmap in ivScreenShort; share goes through
 * checkPermission, which calls sendFileSocial directly or after onRequestPermissionsResult sees
 * request code 1 granted. The toolbar back button and the system back key share the
 * doubleBackToExitPressedOnce flag.
 */
package norderia.assam.shiksha

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File

class WebActivity : BaseActivity() {
    var mContext: Context? = null
    var progressBar2: ProgressBar? = null
    var progressBar3: ProgressBar? = null
    var mobno: EditText? = null
    var next: Button? = null
    private var mHandler: Handler? = null
    private var displayAd: Runnable? = null
    var webview: WebView? = null
    /**
     * First page loaded by startWebView; refresh and home restart the activity, so this URL is
     * loaded again each time.
     */
    var strUrl = "https://www.results.shiksha/assam/norderia-app-results/index-appview9.htm"
    var sharedpreferences: SharedPreferences? = null
    /**
     * Matches a run of ten ASCII digits.
     */
    var MobilePattern: String? = "[0-9]{10}"
    var MobileNo: String? = null
    val MyPREFERENCES = "MyPrefs"
    val Phone = "phoneKey"
    private var ivNoInternet: ImageView? = null
    var loaderDialog: Dialog? = null
    var tvLeft: TextView? = null
    /**
     * Set to true on the first back press and reset to false by a main-thread post 2000 ms later;
     * a press while it is true really leaves the screen.
     */
    var doubleBackToExitPressedOnce = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any WebView is created in the process, so that draw() renders the whole
        // document rather than only the visible part, which takeScreenshot depends on.
        WebView.enableSlowWholeDocumentDraw()
        setCustomContentView(R.layout.activity_web, "Upolobdha")

        webview = findViewById(R.id.wvWebview)
        progressBar3 = findViewById(R.id.progressBar3)
        ivNoInternet = findViewById(R.id.ivNoInternet)

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE)
        // Null when nothing has been stored under phoneKey.
        val phone: String? = sharedpreferences!!.getString(Phone, null)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        if (phone != null) {
            val ll = findViewById<RelativeLayout>(R.id.weblayout)
            ll.visibility = View.VISIBLE
        } else {
            val ll = findViewById<RelativeLayout>(R.id.weblayout)
            ll.visibility = View.VISIBLE
        }

        // Starting with an empty cache and history means every activity start fetches the page
        // afresh and the view has no earlier pages.
        webview!!.clearCache(true)
        webview!!.clearHistory()
        val webSettings = webview!!.settings
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.allowFileAccess = true
        // Marks requests from this view with a suffix appended to the default user agent.
        webSettings.userAgentString = webview!!.settings.userAgentString + "_iol"
        webSettings.javaScriptEnabled = true
        startWebView(strUrl)
        val ivRefresh = findViewById<ImageView>(R.id.iv_refresh)
        // Refresh starts a new instance, wipes the app cache directory, then finishes this one, so
        // the page is reloaded from scratch.
        ivRefresh.setOnClickListener {
            val intent = Intent(this@WebActivity, WebActivity::class.java)
            startActivity(intent)
            deleteCache(this@WebActivity)
            finish()
        }

        mContext = this@WebActivity
        val ivBack = findViewById<ImageView>(R.id.backNavigation)
        // Requires a second tap within two seconds to leave the screen
        ivBack.setOnClickListener(View.OnClickListener {
            if (doubleBackToExitPressedOnce) {
                // Calls Activity's implementation directly; calling this class's override would
                // re-enter the double-press check.
                super@WebActivity.onBackPressed()
                return@OnClickListener
            }
            doubleBackToExitPressedOnce = true
            Toast.makeText(this, "Please click Back again to exit", Toast.LENGTH_SHORT).show()
            Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
        })

    }

    /**
     * Swallows any exception and ignores deleteDir's result, so a failed delete never stops a
     * refresh or home restart.
     */
    fun deleteCache(context: Context) {
        try {
            deleteDir(context.cacheDir)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Depth-first: children are removed before their directory, because deleting a non-empty
     * directory fails. For cache/a/b.txt it deletes b.txt, then a, then cache. It stops at the
     * first failure and returns false, leaving later entries in place; a null or missing path
     * returns false.
     */
    fun deleteDir(dir: File?): Boolean {
        return if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
            dir.delete()
        } else if (dir != null && dir.isFile) {
            dir.delete()
        } else {
            false
        }
    }

    private fun startWebView(url: String) {
        webview!!.webViewClient = object : WebViewClient() {
            // Every link the page follows is loaded in this same view with the spinner shown;
            // returning true tells the WebView the app handled it. onPageFinished hides the
            // spinner again.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.i("WEBURL", "startWebView-$url")
                progressBar3!!.visibility = View.VISIBLE
                view.loadUrl(url)
                return true

            }

            override fun onLoadResource(view: WebView, url: String) {
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Log.e("failingUrl", "dggfdgdgdgdgdd$failingUrl")

                // Any load error reveals the no-internet image.
                ivNoInternet!!.visibility = View.VISIBLE
            }

            // The spinner is hidden for every finished page, but only URLs containing ".asp"
            // switch the footer logo for the bottom bar. A URL ending in ".htm" leaves the bar
            // hidden. Listeners are set again on each such page, replacing the previous ones.
            override fun onPageFinished(view: WebView, url: String) {
                try {
                    progressBar3!!.visibility = View.GONE
                    Log.e("url", "djfdjfkdfdjd$url")
                    if (url.contains(".asp")) {
                        val ivFooterLogo = findViewById<ImageView>(R.id.ivFotterLogo)
                        ivFooterLogo.visibility = View.GONE
                        val llBottom = findViewById<LinearLayout>(R.id.llBottomDownloadResults)
                        llBottom.visibility = View.VISIBLE
                        val ivDownloadResult = findViewById<ImageView>(R.id.ivDownloadResults)
                        // This places the bitmap in ivScreenShort, and sendFileSocial later reads
                        // it from there; without it, share takes its own screenshot.
                        ivDownloadResult.setOnClickListener {
                            val ivScreenShot = findViewById<ImageView>(R.id.ivScreenShort)
                            ivScreenShot.visibility = View.VISIBLE
                            val llScreenShot = findViewById<RelativeLayout>(R.id.llScreenshort)
                            llScreenShot.visibility = View.VISIBLE
                            val bitmap = takeScreenshot()
                            ivScreenShot.setImageBitmap(bitmap)

                            Toast.makeText(
                                this@WebActivity,
                                "Result downloaded! Thank you!",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }

                        val imgHome = findViewById<ImageView>(R.id.ivBackBase)


                        // Same restart as the refresh button.
                        imgHome.setOnClickListener {
                            val intent = Intent(this@WebActivity, WebActivity::class.java)
                            startActivity(intent)
                            deleteCache(this@WebActivity)
                            finish()
                        }

                        val imgShare = findViewById<ImageView>(R.id.ivShareBase)
                        imgShare.setOnClickListener {
                            // Request code 1 is the one onRequestPermissionsResult checks before
                            // sharing.
                            checkPermission(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                1
                            )
                        }

                    }
                } catch (e: Exception) {
                    // A failed view lookup or listener setup still hides the spinner.
                    progressBar3!!.visibility = View.GONE
                    e.printStackTrace()
                }
            }
        }
        webview!!.loadUrl(url)


    }


    /**
     * Reuses the bitmap from the download button when ivScreenShort holds a BitmapDrawable; with
     * no drawable or another kind, it captures the page now. insertImage writes the image to
     * MediaStore and returns a content URI string. The chooser intent passes that URI with read
     * permission granted to the receiving app.
     */
    fun sendFileSocial() {
        val drawable: Drawable? = findViewById<ImageView>(R.id.ivScreenShort).drawable
        val bitmap: Bitmap = (drawable as? BitmapDrawable)?.bitmap ?: takeScreenshot()
        val path: String = MediaStore.Images.Media.insertImage(
            this.contentResolver,
            bitmap,
            "Image Description",
            null
        )
        val uri: Uri = Uri.parse(path)

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareIntent.type = "image/jpeg"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(Intent.createChooser(shareIntent, "Share Image"))


    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the share flow uses code 1; index 0 is checked because exactly one permission is
        // requested.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] ==
                PackageManager.PERMISSION_GRANTED
            ) {
                sendFileSocial()
            } else {
                Toast.makeText(this, "Storage Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shares at once unless the permission is denied. In that case the system dialog is shown and
     * sharing continues in onRequestPermissionsResult.
     */
    internal fun checkPermission(permission: String, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(this, permission)
            == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        } else {
            sendFileSocial()
        }
    }

    /**
     * contentHeight is in CSS pixels, so it is multiplied by the zoom scale. With contentHeight
     * 2000 and scale 1.5, the bitmap is 3000 px tall at the view's width. RGB_565 uses 2 bytes per
     * pixel with no alpha, so 1080x3000 is about 6.5 MB. With no loaded content, the height is 0
     * and createBitmap throws.
     */
    fun takeScreenshot(): Bitmap {
        val scale = webview!!.scale
        val webViewHeight: Int = ((webview!!.contentHeight * scale).toInt())
        val bitmap = Bitmap.createBitmap(
            webview!!.width, webViewHeight,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        webview!!.draw(canvas)
        return bitmap
    }


    /**
     * Back never steps through WebView history; it only asks for a second press within 2000 ms,
     * then leaves the screen.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }
        this.doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Please click Back again to exit", Toast.LENGTH_SHORT).show()
        Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
    }

}
