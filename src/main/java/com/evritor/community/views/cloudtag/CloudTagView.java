/*
 * Uses the sphere layout and rolling of its parent unchanged, adding only the layout constructor.
 */
package com.evritor.community.views.cloudtag;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Rolling tag cloud.
 */
public class CloudTagView extends TagCloudView {

    public CloudTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
