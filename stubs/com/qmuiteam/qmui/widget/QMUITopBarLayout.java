package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Stand-in for QMUI's top bar: a 48dp coloured bar, centred title, left and right button rows.
 */
public class QMUITopBarLayout extends RelativeLayout {
    private final TextView title;
    private final LinearLayout left;
    private final LinearLayout right;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour is fixed here, where QMUI takes the bar colour from theme attributes.
        setBackgroundColor(0xFF1E88E5);
        setMinimumHeight(QMUIDisplayHelper.dp2px(context, 48));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(17);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        lp.leftMargin = lp.rightMargin = QMUIDisplayHelper.dp2px(context, 64);
        addView(title, lp);
        left = row(ALIGN_PARENT_LEFT);
        right = row(ALIGN_PARENT_RIGHT);
    }

    private LinearLayout row(int alignRule) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(alignRule);
        addView(row, lp);
        return row;
    }

    public TextView setTitle(String text) {
        title.setText(text);
        return title;
    }

    public TextView setTitle(int stringResId) {
        return setTitle(getContext().getString(stringResId));
    }

    public Button addLeftBackImageButton() {
        // QMUI adds an image button with a back arrow and its own view id; this stub adds a text
        // button with no id.
        return textButton(left, "返回", View.NO_ID);
    }

    /**
     * Adds a right image button showing drawableResId, with the given view id.
     */
    public ImageButton addRightImageButton(int drawableResId, int viewId) {
        ImageButton button = new ImageButton(getContext());
        button.setId(viewId);
        button.setImageResource(drawableResId);
        button.setBackgroundColor(Color.TRANSPARENT);
        int size = QMUIDisplayHelper.dp2px(getContext(), 48);
        right.addView(button, new LinearLayout.LayoutParams(size, size));
        return button;
    }

    public Button addRightTextButton(String text, int viewId) {
        return textButton(right, text, viewId);
    }

    private Button textButton(LinearLayout row, String text, int viewId) {
        Button button = new Button(getContext());
        button.setId(viewId);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setAllCaps(false);
        row.addView(button);
        return button;
    }
}
