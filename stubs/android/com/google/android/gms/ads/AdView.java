// Stand-in for the Google Mobile Ads banner view (the ads SDK is not served here): a plain,
// empty view, so that layouts holding it inflate and no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
