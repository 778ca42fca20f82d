/*
 * Binds the base layout to sixteen typed child views plus its root. Both inflate overloads end in
 * bind, which looks each child up by ID in a fixed order and stops at the first one not found. On
 * success the holder is built with every child present, so no public field is ever null. The root
 * must be a RelativeLayout, because bind casts it to one.
 */
package norderia.assam.shiksha.databinding;

import norderia.assam.shiksha.R;
import norderia.assam.shiksha.library.CustomTextViewBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityBaseBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the same RelativeLayout passed
   * to the constructor.
   */
  private final RelativeLayout rootView;

  public final ImageView backNavigation;

  public final FrameLayout frame;

  public final ImageView icNotificationImg;

  public final ImageView ivBackBase;

  public final ImageView ivDownloadResults;

  public final ImageView ivFotterLogo;

  public final ImageView ivRefresh;

  public final ImageView ivScreenShort;

  public final ImageView ivShareBase;

  public final RelativeLayout llBottom;

  public final LinearLayout llBottomDownloadResults;

  public final RelativeLayout llScreenshort;

  public final LinearLayout llnotification;

  public final CustomTextViewBold pageTitle;

  public final LinearLayout toolbarLayout;

  public final TextView tvcartcounter;

  /**
   * Private, so the only instances come from bind, after every argument has been checked non-null.
   */
  private ActivityBaseBinding(RelativeLayout rootView, ImageView backNavigation, FrameLayout frame,
      ImageView icNotificationImg, ImageView ivBackBase, ImageView ivDownloadResults,
      ImageView ivFotterLogo, ImageView ivRefresh, ImageView ivScreenShort,
      ImageView ivShareBase, RelativeLayout llBottom, LinearLayout llBottomDownloadResults,
      RelativeLayout llScreenshort, LinearLayout llnotification, CustomTextViewBold pageTitle,
      LinearLayout toolbarLayout, TextView tvcartcounter) {
    this.rootView = rootView;
    this.backNavigation = backNavigation;
    this.frame = frame;
    this.icNotificationImg = icNotificationImg;
    this.ivBackBase = ivBackBase;
    this.ivDownloadResults = ivDownloadResults;
    this.ivFotterLogo = ivFotterLogo;
    this.ivRefresh = ivRefresh;
    this.ivScreenShort = ivScreenShort;
    this.ivShareBase = ivShareBase;
    this.llBottom = llBottom;
    this.llBottomDownloadResults = llBottomDownloadResults;
    this.llScreenshort = llScreenshort;
    this.llnotification = llnotification;
    this.pageTitle = pageTitle;
    this.toolbarLayout = toolbarLayout;
    this.tvcartcounter = tvcartcounter;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; when
    // attachToParent is true the root is added by hand, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBaseBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the view that was missing; later lookups are skipped and only that first absence is
    // reported.
    missingId: {
      id = R.id.backNavigation;
      ImageView backNavigation = (ImageView) rootView.findViewById(id);
      if (backNavigation == null) {
        break missingId;
      }
      id = R.id.frame;
      FrameLayout frame = (FrameLayout) rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.ic_notification_img;
      ImageView icNotificationImg = (ImageView) rootView.findViewById(id);
      if (icNotificationImg == null) {
        break missingId;
      }
      id = R.id.ivBackBase;
      ImageView ivBackBase = (ImageView) rootView.findViewById(id);
      if (ivBackBase == null) {
        break missingId;
      }
      id = R.id.ivDownloadResults;
      ImageView ivDownloadResults = (ImageView) rootView.findViewById(id);
      if (ivDownloadResults == null) {
        break missingId;
      }
      id = R.id.ivFotterLogo;
      ImageView ivFotterLogo = (ImageView) rootView.findViewById(id);
      if (ivFotterLogo == null) {
        break missingId;
      }
      id = R.id.iv_refresh;
      ImageView ivRefresh = (ImageView) rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }
      id = R.id.ivScreenShort;
      ImageView ivScreenShort = (ImageView) rootView.findViewById(id);
      if (ivScreenShort == null) {
        break missingId;
      }
      id = R.id.ivShareBase;
      ImageView ivShareBase = (ImageView) rootView.findViewById(id);
      if (ivShareBase == null) {
        break missingId;
      }
      id = R.id.llBottom;
      RelativeLayout llBottom = (RelativeLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      id = R.id.llBottomDownloadResults;
      LinearLayout llBottomDownloadResults = (LinearLayout) rootView.findViewById(id);
      if (llBottomDownloadResults == null) {
        break missingId;
      }
      id = R.id.llScreenshort;
      RelativeLayout llScreenshort = (RelativeLayout) rootView.findViewById(id);
      if (llScreenshort == null) {
        break missingId;
      }
      id = R.id.llnotification;
      LinearLayout llnotification = (LinearLayout) rootView.findViewById(id);
      if (llnotification == null) {
        break missingId;
      }
      id = R.id.pageTitle;
      // The cast means a view with this ID that is not a CustomTextViewBold fails with
      // ClassCastException rather than the missing-ID error below.
      CustomTextViewBold pageTitle = (CustomTextViewBold) rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }
      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = (LinearLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      id = R.id.tvcartcounter;
      TextView tvcartcounter = (TextView) rootView.findViewById(id);
      if (tvcartcounter == null) {
        break missingId;
      }
      // The root itself is cast, so a layout whose top element is not a RelativeLayout throws
      // ClassCastException here even when all children were found.
      return new ActivityBaseBinding((RelativeLayout) rootView, backNavigation, frame,
          icNotificationImg, ivBackBase, ivDownloadResults, ivFotterLogo, ivRefresh, ivScreenShort,
          ivShareBase, llBottom, llBottomDownloadResults, llScreenshort, llnotification, pageTitle,
          toolbarLayout, tvcartcounter);
    }
    // Example: if ivDownloadResults is absent, the four lookups before it succeed, id is left at
    // R.id.ivDownloadResults, and the message carries that resource's full name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
