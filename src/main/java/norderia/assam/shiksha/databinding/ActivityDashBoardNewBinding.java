/*
 * Binds the newer dashboard layout to ten typed children plus its RelativeLayout root. Both
 * inflate overloads pass the inflated tree to bind, which searches the IDs in a fixed order and
 * builds the holder only when every child is found. Otherwise it throws a NullPointerException
 * naming the first absent ID. The ic_notification_img ID is also used by the base layout's
 * binding, but each binding searches only the root it is given.
 */
package norderia.assam.shiksha.databinding;

import norderia.assam.shiksha.R;
import norderia.assam.shiksha.library.CustomTextViewBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityDashBoardNewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same view bind received, cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView icNotificationImg;

  public final ImageView ivAboutBoard;

  public final ImageView ivCareerGuid;

  public final ImageView ivConnectWithUs;

  public final ImageView ivLatestNews;

  public final ImageView ivLatestResult;

  public final LinearLayout llCareerGuid;

  public final LinearLayout llnotificationNew;

  public final CustomTextViewBold tvNameNewDash;

  public final TextView tvcartcounternew;

  /**
   * Private; instances come only from bind, so all ten fields are non-null.
   */
  private ActivityDashBoardNewBinding(RelativeLayout rootView, ImageView icNotificationImg,
      ImageView ivAboutBoard, ImageView ivCareerGuid, ImageView ivConnectWithUs,
      ImageView ivLatestNews, ImageView ivLatestResult, LinearLayout llCareerGuid,
      LinearLayout llnotificationNew, CustomTextViewBold tvNameNewDash,
      TextView tvcartcounternew) {
    this.rootView = rootView;
    this.icNotificationImg = icNotificationImg;
    this.ivAboutBoard = ivAboutBoard;
    this.ivCareerGuid = ivCareerGuid;
    this.ivConnectWithUs = ivConnectWithUs;
    this.ivLatestNews = ivLatestNews;
    this.ivLatestResult = ivLatestResult;
    this.llCareerGuid = llCareerGuid;
    this.llnotificationNew = llnotificationNew;
    this.tvNameNewDash = tvNameNewDash;
    this.tvcartcounternew = tvcartcounternew;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDashBoardNewBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityDashBoardNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach forced to false the inflater returns the layout root; the manual addView that
    // follows throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_dash_board_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDashBoardNewBinding bind(View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the view that was missing and skips
    // all later lookups.
    missingId: {
      id = R.id.ic_notification_img;
      ImageView icNotificationImg = (ImageView) rootView.findViewById(id);
      if (icNotificationImg == null) {
        break missingId;
      }
      id = R.id.ivAboutBoard;
      ImageView ivAboutBoard = (ImageView) rootView.findViewById(id);
      if (ivAboutBoard == null) {
        break missingId;
      }
      id = R.id.ivCareerGuid;
      ImageView ivCareerGuid = (ImageView) rootView.findViewById(id);
      if (ivCareerGuid == null) {
        break missingId;
      }
      id = R.id.ivConnectWithUs;
      ImageView ivConnectWithUs = (ImageView) rootView.findViewById(id);
      if (ivConnectWithUs == null) {
        break missingId;
      }
      id = R.id.ivLatestNews;
      ImageView ivLatestNews = (ImageView) rootView.findViewById(id);
      if (ivLatestNews == null) {
        break missingId;
      }
      id = R.id.ivLatestResult;
      ImageView ivLatestResult = (ImageView) rootView.findViewById(id);
      if (ivLatestResult == null) {
        break missingId;
      }
      id = R.id.llCareerGuid;
      LinearLayout llCareerGuid = (LinearLayout) rootView.findViewById(id);
      if (llCareerGuid == null) {
        break missingId;
      }
      id = R.id.llnotificationNew;
      LinearLayout llnotificationNew = (LinearLayout) rootView.findViewById(id);
      if (llnotificationNew == null) {
        break missingId;
      }
      id = R.id.tvNameNewDash;
      // Cast to the custom bold text view; an element under this ID of another class throws
      // ClassCastException instead of reaching the missing-ID path.
      CustomTextViewBold tvNameNewDash = (CustomTextViewBold) rootView.findViewById(id);
      if (tvNameNewDash == null) {
        break missingId;
      }
      id = R.id.tvcartcounternew;
      TextView tvcartcounternew = (TextView) rootView.findViewById(id);
      if (tvcartcounternew == null) {
        break missingId;
      }
      return new ActivityDashBoardNewBinding((RelativeLayout) rootView, icNotificationImg,
          ivAboutBoard, ivCareerGuid, ivConnectWithUs, ivLatestNews, ivLatestResult, llCareerGuid,
          llnotificationNew, tvNameNewDash, tvcartcounternew);
    }
    // Example: if llCareerGuid is the only missing view, the six image lookups succeed, id holds
    // R.id.llCareerGuid, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
