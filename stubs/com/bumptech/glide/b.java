package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide's request manager: starts an image request for one model.
 */
public class b {
    public static b t(Context context) {
        return new b();
    }

    public i_2 s(String model) {
        return new i_2(model);
    }

    public i_2 load(String model) {
        return s(model);
    }
}
