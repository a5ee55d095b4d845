package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for NiceVideoPlayer's controller (no registry serves it): shows the title over the
 * player.
 */
public class TxVideoPlayerController extends TextView {

    public TxVideoPlayerController(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.BOTTOM);
        setPadding(24, 24, 24, 24);
    }

    public void setTitle(String title) {
        setText(title);
    }
}
