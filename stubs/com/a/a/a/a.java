// Stand-in for the typed toast library (Toasty): a Toast whose view is tinted by its type.
package com.a.a.a;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class a {
    /** Success. */
    public static final int a_4 = 0;
    /** Error. */
    public static final int b_3 = 1;
    /** Warning. */
    public static final int d = 2;

    /** The caller shows the toast. This stand-in draws no icon, whatever withIcon says. */
    public static Toast a(Context context, CharSequence text, int duration, int type, boolean withIcon) {
        Toast toast = Toast.makeText(context, text, duration);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(32, 16, 32, 16);
        view.setBackgroundColor(type == a_4 ? Color.rgb(56, 142, 60)
                : type == b_3 ? Color.rgb(211, 47, 47) : Color.rgb(239, 108, 0));
        toast.setView(view);
        return toast;
    }
}
