package com.qmuiteam.qmui.arch;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for QMUI's activity base: a plain FragmentActivity.
 */
public abstract class QMUIActivity extends FragmentActivity {
}
