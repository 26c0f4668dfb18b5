// Stand-in for FileSelector's DefaultFileIconCreator: a plain coloured square per kind of file.
package com.hz.android.fileselector;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import java.io.File;
import java.util.Locale;

/**
 * Folders are amber, PDFs red, pictures green and other files grey.
 */
public class DefaultFileIconCreator implements FileSelectorView.FileIconCreator {
    private final int mSize;

    public DefaultFileIconCreator(Context context) {
        mSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, context.getResources().getDisplayMetrics());
    }

    @Override
    public Drawable getIcon(File file) {
        int color;
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (file.isDirectory()) {
            color = Color.rgb(0xF5, 0xB0, 0x2E);
        } else if (name.endsWith(".pdf")) {
            color = Color.rgb(0xD9, 0x3A, 0x2E);
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif")) {
            color = Color.rgb(0x3A, 0xA8, 0x4B);
        } else {
            color = Color.rgb(0x8A, 0x8A, 0x8A);
        }
        GradientDrawable icon = new GradientDrawable();
        icon.setColor(color);
        icon.setCornerRadius(mSize / 8f);
        icon.setSize(mSize, mSize);
        return icon;
    }
}
