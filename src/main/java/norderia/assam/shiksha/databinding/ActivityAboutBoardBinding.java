/*
 * Ties the about-board layout to typed fields. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds the no-internet image and the web view by ID and returns a
 * holder, or throws when one is absent. Callers then use getRoot for the RelativeLayout root and
 * the two public fields for the children.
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

public final class ActivityAboutBoardBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivNoInternetAbout;

  public final WebView webViewAboutBoard;

  private ActivityAboutBoardBinding(
      RelativeLayout rootView, ImageView ivNoInternetAbout, WebView webViewAboutBoard) {
    this.rootView = rootView;
    this.ivNoInternetAbout = ivNoInternetAbout;
    this.webViewAboutBoard = webViewAboutBoard;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutBoardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBoardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent; attaching is
    // then done by hand, which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutBoardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_no_internet_about;
      ImageView ivNoInternetAbout = (ImageView) rootView.findViewById(id);
      if (ivNoInternetAbout == null) {
        break missingId;
      }
      id = R.id.webView_about_board;
      WebView webViewAboutBoard = (WebView) rootView.findViewById(id);
      if (webViewAboutBoard == null) {
        break missingId;
      }
      return new ActivityAboutBoardBinding((RelativeLayout) rootView, ivNoInternetAbout,
          webViewAboutBoard);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
