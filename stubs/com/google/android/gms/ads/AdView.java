// Stand-in for the ads library's banner: serves no real ad; once loaded it shows a plain placeholder banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Ignores the request and only posts the placeholder text, unlike a real ad load.
     */
    public void a(c_2 request) {
        post(() -> {
            setBackgroundColor(Color.LTGRAY);
            setTextColor(Color.BLACK);
            setText("AD");
        });
    }
}
