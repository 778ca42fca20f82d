/*
 * Shows the career opportunities page in a web view, the same way the other web page screens do,
 * through loadPage.
 */
package norderia.assam.shiksha

import android.os.Bundle
import android.widget.FrameLayout
import norderia.assam.shiksha.databinding.ActivityCareerOpportunitiesBinding

class CareerOpportunitiesActivity : BaseActivity() {
    var strUrl = "https://www.career-portal.example/assam/career-opportunities.htm"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomContentView(R.layout.activity_career_opportunities, "Career Opportunities")
        // The bind comes after setCustomContentView because getChildAt(0) finds this layout only
        // once it sits in the frame.
        val binding = ActivityCareerOpportunitiesBinding.bind(findViewById<FrameLayout>(R.id.frame).getChildAt(0))
        loadPage(binding.webCareerOpp, binding.ivNoInternetCareerOp, strUrl)
    }
}
