package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the NiceVideoPlayer view (no registry serves it). No video renderer is rebuilt:
 * start() plays the source through android.media.MediaPlayer whatever the player type, the
 * controller shows the title, and a tap on it enters full screen.
 */
public class NiceVideoPlayer extends FrameLayout {
    private String url;
    private Map<String, String> headers;
    private MediaPlayer mediaPlayer;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        removeAllViews();
        addView(controller);
        controller.setOnClickListener(v -> setFullScreen(true));
    }

    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        // No surface is attached, so only the sound plays; NiceVideoPlayer draws the frames on a
        // TextureView.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void exitFullScreen() {
        setFullScreen(false);
    }

    private void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        ((Activity) getContext()).getWindow().setFlags(fullScreen ? flag : 0, flag);
    }

    void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
