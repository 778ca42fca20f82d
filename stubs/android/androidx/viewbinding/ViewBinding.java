// Stand-in for androidx.viewbinding.ViewBinding (no version of it is served here): the one member
// that the project's binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
