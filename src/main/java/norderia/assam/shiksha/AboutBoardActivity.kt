/*
 * Shows the board's about page in a web view: the layout set through setCustomContentView is bound
 * from the first child of R.id.frame, and its web view and no-internet image go to loadPage with
 * strUrl.
 */
package norderia.assam.shiksha

import android.os.Bundle
import android.widget.FrameLayout
import norderia.assam.shiksha.databinding.ActivityAboutBoardBinding

class AboutBoardActivity : BaseActivity() {
    var strUrl = "https://www.exam-portal.example/assam/about-board.htm"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomContentView(R.layout.activity_about_board, "About Board")
        val binding = ActivityAboutBoardBinding.bind(findViewById<FrameLayout>(R.id.frame).getChildAt(0))
        loadPage(binding.webViewAboutBoard, binding.ivNoInternetAbout, strUrl)
    }
}
