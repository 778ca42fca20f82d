/*
 * Start screen offering a current option and a previous option. On each onCreate it asks for
 * notification permission through a launcher that is registered as a field. The current option
 * opens WebActivity only when the session's login value is "Yes" and otherwise opens
 * RegistrationActivity. The previous option always opens WebActivityPre.
 */
package norderia.assam.shiksha.activity

import norderia.assam.shiksha.R
import norderia.assam.shiksha.WebActivity
import norderia.assam.shiksha.library.LoginSessionManager
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

class CurrentPreActivity : AppCompatActivity() {

    var llCrr:LinearLayout? = null
    var llPre:LinearLayout? = null
    var context: Context? = null
    var activity: Activity? = null
    var session: LoginSessionManager? = null
    /**
     * Registering in a field initializer meets the rule that registerForActivityResult runs before
     * the activity is started. The callback ignores whether the permission was granted.
     */
    private val pushNotificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission ()
        ) {


        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_current_pre)

        context = this
        session = LoginSessionManager(this)

        llCrr=findViewById(R.id.llCrr)
        llPre=findViewById(R.id.llPre)

        // This runs on every onCreate, including when the activity is recreated, so the request
        // can repeat.
        pushNotificationPermissionLauncher.launch(
            Manifest.permission.POST_NOTIFICATIONS
        )

        llCrr!!.setOnClickListener {

            // Only the exact string "Yes" counts as logged in. Null or any other value leads to
            // registration.
            if (session!!.login=="Yes") {
                startActivity(Intent(context!!, WebActivity::class.java))

            }else{
                intent=Intent(context!!, RegistrationActivity::class.java)
                startActivity(intent)

            }
        }

        // This path has no login check.
        llPre!!.setOnClickListener {
            startActivity(Intent(context, WebActivityPre::class.java))

        }
    }
}
