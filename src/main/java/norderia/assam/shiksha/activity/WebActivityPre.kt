/*
 * Shows a results web page in a WebView and lets the user capture and share it as an image.
 * onCreate binds the views, configures the WebView, sends page-started downloads to the system
 * DownloadManager and then calls startWebView, whose client drives the progress bar and error
 * image. Only after a page whose URL contains ".asp" finishes loading does the client attach the
 * bottom-bar handlers. The download button renders the WebView into a bitmap held by
 * ivScreenShort. The share button checks storage permission and then sendFileSocial, which reuses
 * that bitmap.
 */
package norderia.assam.shiksha.activity

import norderia.assam.shiksha.R

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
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

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd

import java.io.File

class WebActivityPre : BaseActivity() {

    var progressBar3: ProgressBar? = null
    var webview: WebView? = null
    private var ivNoInternet: ImageView? = null
    var backNavigation: ImageView? = null
    var ivScreenShort: ImageView? = null
    var weblayout: RelativeLayout? = null
    var weblayoutPre: RelativeLayout? = null
    var next: Button? = null
    var mobno: EditText? = null
    var mContext: Context? = null
    /**
     * First page loaded, passed to startWebView at the end of onCreate's setup; later pages
     * replace it inside the same WebView.
     */
    var strUrl: String = " https://www.exam-portal.example/assam/seba-app-results/seba-data-view9.htm"
    var ivBackBase: ImageView? = null
    var ivShareBase: ImageView? = null
    var MobilePattern: String? = "[0-9]{10}"
    var sharedpreferences: SharedPreferences? = null
    var MobileNo: String? = null
    /**
     * Private preferences file and key read in onCreate; a null result from getString means no
     * phone value has been stored.
     */
    val MyPREFERENCES = "MyPrefs"
    val Phone = "phoneKey"
    var llBottomDownloadResults: LinearLayout? = null
    var llScreenshort: RelativeLayout? = null
    var ivDownloadResults: ImageView? = null
    private var mInterstitialAd: InterstitialAd? = null
    var ad_view2: AdView? = null
    var loaderDialog: Dialog? = null
    var tvLeft: TextView? = null
    var doubleBackToExitPressedOnce = false
    private var mHandler: Handler? = null
    private var displayAd: Runnable? = null


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomContentView(R.layout.activity_web_pre,"SEBA Results")


        webview = findViewById<WebView>(R.id.webViewPre)
        progressBar3 = findViewById<ProgressBar>(R.id.progressBar3Pre)
        ivNoInternet = findViewById<ImageView>(R.id.ivNoInternePre)
        weblayoutPre = findViewById<RelativeLayout>(R.id.weblayoutPre)
        backNavigation = findViewById<ImageView>(R.id.backNavigation)
        weblayout = findViewById<RelativeLayout>(R.id.weblayoutPre)
        ivScreenShort = findViewById<ImageView>(R.id.ivScreenShort)
        ivFotterLogo = findViewById<ImageView>(R.id.ivFotterLogo)
        llBottomDownloadResults = findViewById<LinearLayout>(R.id.llBottomDownloadResults)
        ivDownloadResults = findViewById<ImageView>(R.id.ivDownloadResults)
        llScreenshort = findViewById<RelativeLayout>(R.id.llScreenshort)
        ivBackBase = findViewById<ImageView>(R.id.ivBackBase)
        ivShareBase = findViewById<ImageView>(R.id.ivShareBase)
        ad_view2 = findViewById<AdView>(R.id.ad_view2_pre)
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE)
        // Read once here; only its null check below depends on it.
        val phone = sharedpreferences!!.getString(Phone, null)


        // Keeps the soft keyboard closed when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        if (phone != null) {
            weblayoutPre!!.visibility = View.VISIBLE
        }else{
            weblayoutPre!!.visibility = View.VISIBLE
        }
        backNavigation!!.setOnClickListener(View.OnClickListener {
            finish()
        })
        // Drops cached responses and back history before the first load so the page is fetched
        // again rather than shown from an earlier visit.
        webview!!.clearCache(true)
        webview!!.clearHistory()
        val webSettings: WebSettings = webview!!.getSettings()
        webSettings.setDomStorageEnabled(true)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setPluginState(WebSettings.PluginState.ON)
        webSettings.setAllowFileAccess(true)
        // Keeps the WebView's default agent string and adds the "_iol" suffix, so the server
        // receives both.
        webSettings.setUserAgentString(webview!!.getSettings().getUserAgentString() + "_iol")

        webSettings.setJavaScriptEnabled(true)



        // Must come after the findViewById calls above, because the client set in startWebView
        // dereferences progressBar3, ivNoInternet and the bottom-bar views with !!.
        startWebView(strUrl)
        mContext = this@WebActivityPre

        // The new instance is started before this one finishes, and the cache is cleared in
        // between, so the new screen's WebView starts without the old cached files.
        iv_refresh!!.setOnClickListener {
            // Restart this screen with an emptied cache
            startActivity(Intent(this@WebActivityPre, WebActivityPre::class.java))
            deleteCache(this@WebActivityPre)
            finish()
        }
        // Downloads the page triggers go to the system DownloadManager instead of being handled by
        // the WebView, which gives them a notification and a file in public storage.
        webview!!.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long) {
                Log.e("url", "#######$url")
                val request = DownloadManager.Request(Uri.parse(url))
                // The file name comes from the URL, Content-Disposition and MIME type. It also
                // names the file stored in Downloads.
                val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
                request.setTitle(fileName)
                request.setDescription("Downloading file...")
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // The file lands in the shared Downloads directory under the guessed name, and the
                // notification stays visible after the download completes.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                dm.enqueue(request)
                Toast.makeText(applicationContext, "Downloading...", Toast.LENGTH_SHORT).show()
                val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                // Registers the listener's single onComplete receiver for every
                // ACTION_DOWNLOAD_COMPLETE broadcast. It does not compare download ids, so it
                // toasts for any completed download.
                registerReceiver(onComplete, filter)
            }

            // Created once with the listener object, so every download started from this WebView
            // shares this same receiver instance.
            var onComplete: BroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(ctxt: Context, intent: Intent) {
                    Toast.makeText(applicationContext, "Downloading Complete", Toast.LENGTH_SHORT).show()
                }
            }
        })


    }

    /**
     * Empties the app's cache directory; any exception is swallowed, so a failed delete is silent.
     */
    fun deleteCache(context: Context) {
        try {
            val dir = context.cacheDir
            deleteDir(dir)
        } catch (e: Exception) {
        }

    }

    /**
     * Deletes depth first and stops at the first failure, returning false and leaving the rest in
     * place. For example, with dir holding file a and folder b/c, it deletes a, c, b, then dir
     * itself. A null or missing path returns false.
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
            return dir.delete()
        } else return if (dir != null && dir.isFile) {
            dir.delete()
        } else {
            false
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun startWebView(url: String) {


        //Create new webview client to show the progress bar
        //when opening a url or clicking a link

        webview!!.setWebViewClient(object : WebViewClient() {

            // Returning true after loadUrl keeps every link inside this WebView instead of handing
            // it to another app, and shows the progress bar straight away.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.i("WEBURL", "startWebView-$url")
                progressBar3!!.visibility = View.VISIBLE
                view.loadUrl(url)
                return true
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String,
                                         failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Log.e("failingUrl", "dggfdgdgdgdgdd$failingUrl")
                // Shown on any load error reported through this callback; the progress bar is left
                // as it was.
                ivNoInternet!!.visibility = View.VISIBLE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar3!!.visibility = View.VISIBLE
            }

            // The handlers below are set again on each matching page load, replacing the previous
            // ones. The ".asp" test matches anywhere in the URL, including its query string.
            override fun onPageFinished(view: WebView, s: String) {
                try {
                    progressBar3!!.visibility = View.GONE
                    Log.e("url", "djfdjfkdfdjd$s")
                    if (s.contains(".asp")) {
                        ivFotterLogo!!.visibility = View.GONE
                        llBottomDownloadResults!!.visibility = View.VISIBLE
                        // Nothing is written to storage here. The button captures the WebView into
                        // ivScreenShort and shows the overlay, and sendFileSocial later reuses
                        // that bitmap.
                        ivDownloadResults!!.setOnClickListener {
                            ivScreenShort!!.visibility = View.VISIBLE
                            llScreenshort!!.visibility = View.VISIBLE
                            ivScreenShort!!.setImageBitmap(takeScreenshot())
                            Toast.makeText(this@WebActivityPre, "Result downloaded! Thank you!", Toast.LENGTH_SHORT).show()
                        }

                        // Clears the cache before closing, as the refresh button does.
                        ivBackBase!!.setOnClickListener {
                            deleteCache(this@WebActivityPre)
                            finish()
                        }


                        // Request code 1 is the value onRequestPermissionsResult checks before
                        // sharing.
                        ivShareBase!!.setOnClickListener { checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1) }
                    }
                } catch (e: Exception) {
                    // Hides the spinner even when setting up the bottom bar throws, so the page
                    // never stays in a loading state.
                    progressBar3!!.visibility = View.GONE
                    e.printStackTrace()
                }
            }

            override fun onLoadResource(view: WebView, url: String) {
            }


        })

        //Load url in webview
        webview!!.loadUrl(url)

    }

    /**
     * Shares the screenshot that the download button stored in ivScreenShort, or a new one when
     * there is none yet.
     */
    fun sendFileSocial() {
        val drawable = ivScreenShort!!.drawable
        // The as? cast yields null when ivScreenShort has no drawable or a non-bitmap one, and the
        // code then captures a fresh screenshot.
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: takeScreenshot()
        // Writes the bitmap into the device image collection and returns the new item's URI as a
        // string, which becomes the shared stream.
        val path = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "Image Description", null)
        val uri = Uri.parse(path)
        val share = Intent(Intent.ACTION_SEND)
        // Lets the app chosen in the chooser read the content URI without its own storage
        // permission.
        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        share.type = "image/jpeg"
        share.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(Intent.createChooser(share, "Share Image"))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // The result arrays are empty when the request is interrupted, which is why isNotEmpty
            // is checked before grantResults[0] is read.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                sendFileSocial()
            } else {
                Toast.makeText(this, "Storage Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shares at once when the permission is already held; otherwise sharing waits for
     * onRequestPermissionsResult with the same request code.
     */
    private fun checkPermission(permission: String, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        } else {
            sendFileSocial()
        }
    }

    fun takeScreenshot(): Bitmap {
        val scale = webview!!.scale
        // contentHeight is in CSS pixels, so it is multiplied by the zoom scale to get device
        // pixels. For example, 2000 × 2.625 = 5250.0, and toInt gives a 5250-pixel-tall bitmap.
        val webViewHeight = webview!!.contentHeight * scale
        // RGB_565 uses 2 bytes per pixel with no alpha, so a 1080-by-5250 capture takes about 11.3
        // MB. A zero content height, for example before the page has laid out, makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(webview!!.width, webViewHeight.toInt(), Bitmap.Config.RGB_565)
        val c = Canvas(bitmap)
        // Draws the view into the canvas at its current width, producing the image shown in
        // ivScreenShort and shared by sendFileSocial.
        webview!!.draw(c)
        return bitmap
    }


}
