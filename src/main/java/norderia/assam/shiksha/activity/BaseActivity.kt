/*
 * Wraps each subclass's screen in a shared frame with a title bar, back button and header
 * controls. A subclass calls setCustomContentView in place of setContentView. That call inflates
 * activity_base, nests the given layout inside its frame, sets the title, and then looks up the
 * refresh, notification and footer logo views. These three fields stay null until the call has
 * run.
 */
package norderia.assam.shiksha.activity

import norderia.assam.shiksha.library.CustomTextViewBold
import norderia.assam.shiksha.R
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    var llnotification: LinearLayout? = null
    var iv_refresh: ImageView? = null
    var ivFotterLogo: ImageView? = null


    fun setCustomContentView(layoutResourceId: Int, str: String) {
        val baseView =
            layoutInflater.inflate(R.layout.activity_base, null) as RelativeLayout

        val btnBack = baseView.findViewById<ImageView>(R.id.backNavigation)
        val header = baseView.findViewById<CustomTextViewBold>(R.id.pageTitle)


        header.text = str
        btnBack.setOnClickListener { finish() }

        val frameLayout = baseView.findViewById<FrameLayout>(R.id.frame)
        // attachToRoot is true, so the subclass layout is added straight into the frame.
        layoutInflater.inflate(layoutResourceId, frameLayout, true)

        // The frame must be the content view before the findViewById calls below, because they
        // search the activity's content.
        super.setContentView(baseView)
        iv_refresh = findViewById(R.id.iv_refresh)
        llnotification = findViewById(R.id.llnotification)
        ivFotterLogo = findViewById(R.id.ivFotterLogo)


        // Compares the runtime subclass's simple name, so an instance of WebActivity or
        // WebActivityPre shows the refresh icon. Every other subclass keeps the visibility that
        // the layout sets.
        when (javaClass.getSimpleName()) {
            "WebActivity" -> {
                iv_refresh?.setVisibility(View.VISIBLE)
            }
            "WebActivityPre" -> {
                iv_refresh?.setVisibility(View.VISIBLE)
            }


        }

        // activity_base must contain an llnotification view, or the non-null assertion throws
        // here.
        llnotification!!.setOnClickListener(
            View.OnClickListener {

            })



    }


}
