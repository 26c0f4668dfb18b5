/*
 * Popup window showing the delete-message layout at the size the caller gives, and forwarding each
 * of its two options to a DeleteListener.
 */
package com.ixreren.antworker.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.ixreren.antworker.R;

/**
 * 消息页右上角的删除菜单：删除已读或全部删除。
 * The choice goes to the listener; the caller dismisses the popup itself.
 */
public class PopDeleteMessageUtil extends android.widget.PopupWindow {

    public PopDeleteMessageUtil(Context context, final DeleteListener listener, int width, int height) {
        // The layout is inflated without a parent, so the width and height passed here size the
        // window.
        super(LayoutInflater.from(context).inflate(R.layout.popup_delete_message, null), width, height);
        View contentView = getContentView();
        contentView.findViewById(R.id.tv_delete_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking leaves the popup open and only reports the choice.
                listener.deleteSelect();
            }
        });
        contentView.findViewById(R.id.tv_delete_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.deleteAll();
            }
        });
        // A focusable popup takes touches and keys, so the back key can close it.
        setFocusable(true);
        // A background lets outside touches close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public interface DeleteListener {
        void deleteSelect();

        void deleteAll();
    }
}
