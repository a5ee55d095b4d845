/*
 * Plays a video whose title and source string come from the intent extras that playVideo sets.
 * init shows the title in the top bar, configures NiceVideoPlayer with a TxVideoPlayerController
 * and starts playback at once. The shared player is released in both onStop and onDestroy, and
 * Back first leaves full screen before closing the screen.
 */
package com.seltarix.sound.zsix.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.seltarix.sound.zsix.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class SimplePlayer extends AdActivity {

    @BindView(com.seltarix.sound.zsix.R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(com.seltarix.sound.zsix.R.id.video_player)
    NiceVideoPlayer videoPlayer;
    /**
     * This id comes from the pick-media library's R class, not the app's own.
     */
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getContentViewId() {
        return com.seltarix.sound.zsix.R.layout.activity_simple_play;
    }

    /**
     * rawId is handed unchanged to the player's setUp as the video source.
     */
    public static void playVideo(Context context, String title, String rawId) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("rawId", rawId);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initVideoPlayer();
    }

    private void initVideoPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        videoPlayer.setPlayerType(222); // IjkPlayer or MediaPlayer
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the player is torn down while the activity still
        // exists.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // Back while in full screen only leaves full screen and keeps the activity open.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing on stop ends playback as soon as the screen is hidden, before any destroy.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
