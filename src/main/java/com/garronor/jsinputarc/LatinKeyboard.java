package com.garronor.jsinputarc;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public class LatinKeyboard extends Keyboard {

    public LatinKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    int mHeight; // the height Stretch gave the rows, 0 for the layout's own

    /** Moves and stretches every row by height / the layout's height, so the keys fill height. */
    void Stretch(int height) {
        int h = getHeight();
        for (Key k : getKeys()) {
            int bottom = (k.y + k.height) * height / h;
            k.y = k.y * height / h;
            k.height = bottom - k.y;
        }
        mHeight = height;
    }

    @Override
    public int getHeight() {
        return mHeight > 0 ? mHeight : super.getHeight();
    }
}
