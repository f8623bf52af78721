package com.heytap.msp.mobad.api.params;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for the ad SDK's native ad container, a plain layout that can stand in a layout file. */
public class NativeAdvanceContainer extends LinearLayout {
    public NativeAdvanceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
