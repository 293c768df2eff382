package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for QMUI's empty/loading view: spinner, title, detail and a button, centred.
 */
public class QMUIEmptyView extends FrameLayout {
    private final ProgressBar progress;
    private final TextView title;
    private final TextView detail;
    private final Button button;

    /**
     * Only FrameLayout's own layout attributes are applied; QMUI's view also reads its loading
     * state and its title, detail and button text from XML attributes, and this stub ignores them.
     */
    public QMUIEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progress = new ProgressBar(context);
        title = new TextView(context);
        title.setTextSize(16);
        detail = new TextView(context);
        button = new Button(context);
        for (View v : new View[]{progress, title, detail, button}) {
            v.setVisibility(GONE);
            box.addView(v);
        }
        title.setGravity(Gravity.CENTER);
        detail.setGravity(Gravity.CENTER);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Makes this view visible; each part shows only when it has content.
     */
    public void show(boolean loading, String titleText, String detailText, String buttonText,
                     OnClickListener onButtonClick) {
        progress.setVisibility(loading ? VISIBLE : GONE);
        set(title, titleText);
        set(detail, detailText);
        set(button, buttonText);
        button.setOnClickListener(onButtonClick);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private static void set(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
