package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's view holder: view lookup and text binding.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * The view with this id, or null.
     */
    public <T extends View> T findView(int id) {
        return itemView.findViewById(id);
    }

    /**
     * The view with this id; throws IllegalStateException if the item has none.
     */
    public <T extends View> T getView(int id) {
        T view = findView(id);
        if (view == null) throw new IllegalStateException("No view with id " + id);
        return view;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        this.<TextView>getView(id).setText(text);
        return this;
    }
}
