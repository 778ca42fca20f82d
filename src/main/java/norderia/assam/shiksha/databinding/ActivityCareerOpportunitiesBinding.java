/*
 * Binds the career-opportunities layout to its no-internet image, its web view and its
 * RelativeLayout root. Both inflate overloads hand the inflated root to bind, which looks up the
 * two children by ID in order and returns a holder, or throws a NullPointerException naming the
 * first ID that was not found.
 */
package norderia.assam.shiksha.databinding;

import norderia.assam.shiksha.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityCareerOpportunitiesBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivNoInternetCareerOp;

  public final WebView webCareerOpp;

  private ActivityCareerOpportunitiesBinding(RelativeLayout rootView,
      ImageView ivNoInternetCareerOp, WebView webCareerOpp) {
    this.rootView = rootView;
    this.ivNoInternetCareerOp = ivNoInternetCareerOp;
    this.webCareerOpp = webCareerOpp;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCareerOpportunitiesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCareerOpportunitiesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the root, not parent, comes back; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_career_opportunities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCareerOpportunitiesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_no_internet_career_op;
      ImageView ivNoInternetCareerOp = (ImageView) rootView.findViewById(id);
      if (ivNoInternetCareerOp == null) {
        break missingId;
      }
      id = R.id.web_career_opp;
      WebView webCareerOpp = (WebView) rootView.findViewById(id);
      if (webCareerOpp == null) {
        break missingId;
      }
      return new ActivityCareerOpportunitiesBinding((RelativeLayout) rootView,
          ivNoInternetCareerOp, webCareerOpp);
    }
    // Only a break gets here, leaving id at the failed lookup: with only web_career_opp missing,
    // the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
