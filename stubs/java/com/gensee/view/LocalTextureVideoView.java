// Stand-in for the Gensee live SDK (live SDK view stand-in, shows nothing), written from its callers: LiveNewActivity_ViewBinding.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LocalTextureVideoView extends View {
    public LocalTextureVideoView(Context context) {
        super(context);
    }

    public LocalTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
