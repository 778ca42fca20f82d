package norderia.assam.shiksha

import android.os.Bundle
import android.widget.FrameLayout
import norderia.assam.shiksha.databinding.ActivityAboutBoardBinding

/**
 * The board's connect-with-us page, shown in the same web page frame as About Board.
 */
class SocialMediaActivity : BaseActivity() {
    var strUrl = "https://www.exam-portal.example/assam/connect-with-us.htm"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomContentView(R.layout.activity_about_board, "Connect With Us")
        val binding = ActivityAboutBoardBinding.bind(findViewById<FrameLayout>(R.id.frame).getChildAt(0))
        loadPage(binding.webViewAboutBoard, binding.ivNoInternetAbout, strUrl)
    }
}
