package norderia.assam.shiksha

import android.os.Bundle
import android.widget.TextView
import norderia.assam.shiksha.library.LoginSessionManager

/**
 * Shows how many notifications arrived since this screen was last opened, then starts the count
 * again, which empties the dashboard badge.
 */
class NotificationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomContentView(R.layout.activity_notification, "Notifications")
        val session = LoginSessionManager(this)
        findViewById<TextView>(R.id.tvNotificationCount).text =
            "New notifications: " + session.getNotificationCounter()
        session.setNotificationCounter(0)
    }
}
