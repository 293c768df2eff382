package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for QMUI's fragment base: content comes from onCreateView(), onViewCreated(View) runs
 * once the view exists.
 */
public abstract class QMUIFragment extends Fragment {
    /**
     * Creates the content view.
     */
    protected abstract View onCreateView();

    /**
     * Hook called from onViewCreated with the content view.
     */
    protected void onViewCreated(View rootView) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return onCreateView();
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        onViewCreated(view);
    }
}
