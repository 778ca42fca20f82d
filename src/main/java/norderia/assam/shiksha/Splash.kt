/*
 * Shows the splash layout for two seconds, then opens WebActivity when the session's login flag
 * equals "Yes" and RegistrationActivity otherwise.
 */
package norderia.assam.shiksha

import norderia.assam.shiksha.library.LoginSessionManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class Splash : AppCompatActivity() {

    var context: Context?= null
    var session:LoginSessionManager?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        context=this
        session=LoginSessionManager(this)

        splash()
    }

    fun splash() {
        object : Thread() {
            override fun run() {
                try {
                    // The wait runs on a separate thread so the main thread keeps drawing the
                    // splash; 1000 * 2 gives 2000 ms.
                    sleep(1000 * 2)
                    if (session!!.login== "Yes")
                    {
                        val intent:Intent= Intent(this@Splash, WebActivity::class.java)
                        startActivity(intent)
                        // Finishing removes the splash from the back stack, so Back from the next
                        // screen does not return here.
                        finish()
                    }
                    else {
                        val intent:Intent= Intent(this@Splash, RegistrationActivity::class.java)
                        startActivity(intent)
                        finish()
                    }

                } catch (e: Exception) {
                }
            }
        }.start()
    }

}
