/*
 * Binds the dashboard layout, whose root is a DrawerLayout, to that drawer and its navigation
 * view. Inflation ends in bind, which needs only one ID lookup because the drawer is the root
 * itself.
 */
package norderia.assam.shiksha.databinding;

import norderia.assam.shiksha.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

public final class ActivityDashBoardBinding implements ViewBinding {
  /**
   * rootView and drawerLayout hold the same object; bind passes the root for both.
   */
  private final DrawerLayout rootView;

  public final DrawerLayout drawerLayout;

  public final NavigationView navView;

  private ActivityDashBoardBinding(DrawerLayout rootView, DrawerLayout drawerLayout,
      NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityDashBoardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDashBoardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDashBoardBinding bind(View rootView) {
    int id;
    missingId: {
      // No ID lookup for the drawer: the root is cast directly, so a non-DrawerLayout root throws
      // ClassCastException before nav_view is searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = (NavigationView) rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityDashBoardBinding((DrawerLayout) rootView, drawerLayout, navView);
    }
    // Only nav_view can be missing, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
