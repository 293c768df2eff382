package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import g.d.a.o.e_2;

/**
 * Stand-in for QMUI's tip dialog: a dark rounded box with an icon (or spinner) and white text.
 */
public class b extends Dialog {
    public b(Context context) {
        super(context);
    }

    /**
     * Builder. Icon types: 1 loading, 2 success, 3 fail, 4 info; anything else shows no icon.
     */
    public static class a {
        private final Context context;
        private int iconType;
        private CharSequence tip;

        public a(Context context) {
            this.context = context;
        }

        public a f(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public a g(CharSequence tip) {
            this.tip = tip;
            return this;
        }

        public b a() {
            b dialog = new b(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = e_2.a(context, 20);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xE0000000);
            bg.setCornerRadius(e_2.a(context, 12));
            box.setBackground(bg);
            if (iconType == 1) {
                box.addView(new ProgressBar(context));
            } else if (iconType >= 2 && iconType <= 4) {
                TextView mark = text(iconType == 2 ? "✓" : iconType == 3 ? "✕" : "!");
                mark.setTextSize(28);
                box.addView(mark);
            }
            if (!TextUtils.isEmpty(tip)) {
                box.addView(text(tip));
            }
            dialog.setContentView(box);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }

        private TextView text(CharSequence s) {
            TextView view = new TextView(context);
            view.setText(s);
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            return view;
        }
    }
}
