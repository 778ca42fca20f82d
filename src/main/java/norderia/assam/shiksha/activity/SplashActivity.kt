/*
 * Shows the splash layout, then after a delay on a background thread sends the user to WebActivity
 * or RegistrationActivity, depending on the session login value. It finishes itself after starting
 * the next screen.
 */
package norderia.assam.shiksha.activity

import norderia.assam.shiksha.R
import norderia.assam.shiksha.WebActivity
import norderia.assam.shiksha.library.LoginSessionManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {

    var context: Context?=null
    var session: LoginSessionManager?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        context = this
        session = LoginSessionManager(this)
        splash()


    }

    /**
     * The sleep runs on a separate thread so that the main thread stays free to draw the splash
     * layout.
     */
    fun splash() {

        // Waits two seconds, then opens the next screen depending on the login state
        val thread: Thread = object : Thread() {
            override fun run() {
                // Any exception, including an interrupted sleep, is caught and ignored, so no
                // screen is opened.
                try {
                    sleep(2000)
                    if (session!!.login == "Yes") {
                        val it = Intent(context, WebActivity::class.java)
                        startActivity(it)
                        // finish removes the splash from the back stack, so Back does not return
                        // to it.
                        finish()
                    } else {
                        val it = Intent(context, RegistrationActivity::class.java)
                        startActivity(it)
                        finish()
                    }
                } catch (e: Exception) {
                }
            }
        }
        thread.start()
    }

}
