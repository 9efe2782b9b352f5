// Stand-in for the intro library's AppIntro2: one slide at a time, a Skip button and NEXT/DONE.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.support.v4.app.g;
import android.support.v7.app.d;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppIntro2 extends d {
    private final List<g> slides = new ArrayList<>();
    private int current;
    private FrameLayout container;
    private Button skipButton;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        skipButton = new Button(this);
        skipButton.setText("SKIP");
        skipButton.setVisibility(View.GONE);
        skipButton.setOnClickListener(v -> onSkipPressed(slides.get(current)));
        nextButton = new Button(this);
        nextButton.setOnClickListener(v -> {
            if (onLastSlide()) {
                onDonePressed(slides.get(current));
            } else {
                show(current + 1);
            }
        });
        bar.addView(skipButton);
        bar.addView(nextButton);
        root.addView(bar);
        setContentView(root);
    }

    public void addSlide(g slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            show(0);
        } else {
            labelNextButton();
        }
    }

    public void showSkipButton(boolean show) {
        skipButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void onDonePressed(g currentSlide) {
    }

    public void onSkipPressed(g currentSlide) {
    }

    private void show(int index) {
        current = index;
        // Each show replaces the container's one fragment, so only the current slide exists and
        // only the buttons change it; the library's AppIntro2 pages its slides in a ViewPager that
        // can also be swiped.
        getFragmentManager().beginTransaction().replace(container.getId(), slides.get(index)).commit();
        labelNextButton();
    }

    private boolean onLastSlide() {
        return current == slides.size() - 1;
    }

    private void labelNextButton() {
        nextButton.setText(onLastSlide() ? "DONE" : "NEXT");
    }
}
