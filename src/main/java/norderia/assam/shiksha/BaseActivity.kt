/*
 * Gives screens a shared frame: a title bar with back, notification and optional refresh controls
 * wraps each screen's own layout. Subclasses call setCustomContentView in place of setContentView,
 * then may call loadPage to show a site page in their own WebView.
 */
package norderia.assam.shiksha

import norderia.assam.shiksha.library.CustomTextViewBold
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity

 open class BaseActivity : AppCompatActivity() {

     fun setCustomContentView(layoutResourceId: Int, str: String) {
        val baseLayout = layoutInflater.inflate(R.layout.activity_base, null) as RelativeLayout

        val ivBack = baseLayout.findViewById<ImageView>(R.id.backNavigation)
        val tvTitle = baseLayout.findViewById<CustomTextViewBold>(R.id.pageTitle)
        tvTitle.setText(str)

       ivBack.setOnClickListener {
            finish()
        }
         val frameLayout = baseLayout.findViewById<FrameLayout>(R.id.frame)
        // Passing true attaches the screen's layout inside the shell's frame, below the shared
        // title bar.
        layoutInflater.inflate(layoutResourceId, frameLayout, true)
        super.setContentView(baseLayout)
        // Only the web screen shows the refresh button
        if(this.javaClass.simpleName.equals("WebActivity")){
            val ivRefresh = findViewById<ImageView>(R.id.iv_refresh)
            ivRefresh?.visibility=View.VISIBLE
        }
         this.findViewById<LinearLayout>(R.id.llnotification).setOnClickListener {
             startActivity(Intent(this, NotificationActivity::class.java))
         }
    }

     /**
      * Loads a page of the board's site; a page that fails to load shows the no-internet image.
      */
     fun loadPage(webView: WebView, ivNoInternet: View, url: String) {
         webView.settings.javaScriptEnabled = true
         webView.webViewClient = object : WebViewClient() {
             override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                 // Once shown, this view stays visible; nothing in this class hides it again on a
                 // later load.
                 ivNoInternet.visibility = View.VISIBLE
             }
         }
         webView.loadUrl(url)
     }
}
