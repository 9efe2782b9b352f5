// Stand-in for the intro library's AppIntro2Fragment: a slide with a title, an image and a description on a colour.
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.g;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the slide's views in code with fixed padding and text size, rather than inflating the
 * intro library's own slide layout.
 */
public class AppIntro2Fragment extends g {

    public static AppIntro2Fragment newInstance(CharSequence title, CharSequence description, int imageDrawable, int bgColor) {
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putCharSequence("description", description);
        args.putInt("imageDrawable", imageDrawable);
        args.putInt("bgColor", bgColor);
        AppIntro2Fragment slide = new AppIntro2Fragment();
        slide.setArguments(args);
        return slide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Bundle args = getArguments();
        LinearLayout view = new LinearLayout(getActivity());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 32, 32, 32);
        view.setBackgroundColor(args.getInt("bgColor"));
        TextView title = new TextView(getActivity());
        title.setText(args.getCharSequence("title"));
        title.setTextSize(22);
        title.setTextColor(Color.BLACK);
        ImageView image = new ImageView(getActivity());
        image.setImageResource(args.getInt("imageDrawable"));
        TextView description = new TextView(getActivity());
        description.setText(args.getCharSequence("description"));
        description.setTextColor(Color.BLACK);
        view.addView(title);
        view.addView(image);
        view.addView(description);
        return view;
    }
}
