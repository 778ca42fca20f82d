/*
 * Builds the main dashboard: it greets the user, shows the stored notification count and opens a
 * screen for most tiles. The greeting is first filled from the name cached in LoginSessionManager,
 * then replaced when leadInfo's network call returns the full name, which is also written back to
 * the session so the next launch starts with it. The count is read once in onCreate, so messages
 * counted by MyFireBaseMessagingServices while this screen is open appear only when it is
 * recreated.
 */
package norderia.assam.shiksha

import norderia.assam.shiksha.library.CustomTextViewBold
import norderia.assam.shiksha.library.LoginSessionManager
import norderia.assam.shiksha.model.CareerGuidInfoInput
import norderia.assam.shiksha.model.CareerGuidInfoResponse
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.user.livefitt.rest.ApiClient
import com.user.livefitt.rest.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashBoardNew : AppCompatActivity() {

    var context: Context?= null
    var session: LoginSessionManager?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dash_board_new)
         context = this
        session=LoginSessionManager(this)

        // The session must hold a mobile number here; a null one throws before any tile is wired.
        var number= session!!.mobileNumber
        leadInfo(number!!)

        val typeface =
            Typeface.createFromAsset(context!!.assets, "fonts/HelveticaNeueLTProBd.otf")
        findViewById<CustomTextViewBold>(R.id.tvNameNewDash).typeface = typeface

        findViewById<CustomTextViewBold>(R.id.tvNameNewDash).text=("Hi "+session!!.getusrname())
        findViewById<TextView>(R.id.tvcartcounternew).text =
            session!!.getNotificationCounter().toString()
        findViewById<ImageView>(R.id.ivLatestResult).setOnClickListener {
            val intent= Intent(context,WebActivity::class.java)
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.ivAboutBoard).setOnClickListener {
            val intent= Intent(context,AboutBoardActivity::class.java)
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.ivLatestNews).setOnClickListener {
            // The latest-news tile only shows a toast and opens no screen.
            Toast.makeText(context, "Coming Soon!", Toast.LENGTH_LONG).show()
        }
        findViewById<ImageView>(R.id.ivCareerGuid).setOnClickListener {
            val intent= Intent(context,CareerGuidActivity::class.java)
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.ivConnectWithUs).setOnClickListener {
            val intent= Intent(context,SocialMediaActivity::class.java)
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.llnotificationNew).setOnClickListener {
            startActivity(Intent(context, NotificationActivity::class.java))
        }
    }

    fun leadInfo(stMobile:String)
    {
        val service = ApiClient.getClient().create(ApiInterface::class.java)
        // The call is enqueued, so onCreate continues at once and the callback runs later on the
        // main thread, where touching views is allowed.
        val leadCall = service.leadinfo(CareerGuidInfoInput(stMobile))

        leadCall.enqueue(object : Callback<CareerGuidInfoResponse> {
            override fun onResponse(
                call: Call<CareerGuidInfoResponse>,
                response: Response<CareerGuidInfoResponse>
            ) {
                // Only a successful HTTP status updates the name; an error status or onFailure
                // leaves the cached greeting in place.
                if (response.isSuccessful) {
                    session!!.userName=response.body()!!.fullName
                    findViewById<CustomTextViewBold>(R.id.tvNameNewDash).text="Hi "+response.body()!!.fullName
                }
            }

            override fun onFailure(call: Call<CareerGuidInfoResponse>, t: Throwable) {

            }

        })
    }
}
