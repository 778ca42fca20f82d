/*
 * Shows the older dashboard with a navigation drawer opened from the toolbar and a
 * career-counselling tile that starts CareerGuidActivity. The activity registers itself as the
 * drawer menu's item listener.
 */
package norderia.assam.shiksha

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView

class DashBoardActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Both fields are set to this activity in onCreate and serve as the Context for Intents built
     * in click listeners.
     */
    var context: Context?= null
    var activity: Activity?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dash_board)

        context = this
        activity = this

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        val navView: NavigationView = findViewById(R.id.nav_view)

        // The toggle ties the toolbar's menu icon to the drawer: added as a drawer listener, the
        // icon follows each slide, and syncState then matches it to the drawer's current open or
        // closed state.
        val toggle = ActionBarDrawerToggle(
            this, drawerLayout, toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        navView.setNavigationItemSelectedListener(this);


        findViewById<LinearLayout>(R.id.llCareerCounselling).setOnClickListener {
            val intent= Intent(context,CareerGuidActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        TODO("Not yet implemented")
    }
}
