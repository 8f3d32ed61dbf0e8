// Stand-in for SpinKit's SpinKitView (com.github.ybq:Android-SpinKit, not served on Maven
// Central): a ProgressBar whose indeterminate drawable the app sets itself.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        super(context);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        // Unlike SpinKit, skips the style and colour attributes.
        super(context, attrs);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
