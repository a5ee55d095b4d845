/*
 * Base for screens that turn a sound file into an mp3 with a changed voice. A tap stores the
 * button's id in clickPos and goes through showVideoAd; adCloseCallBack then runs the subclass's
 * onAction or opens the voice dialog, which sets checkType. toChange builds an FFmpeg command from
 * checkType and runs it. When it finishes, the new file becomes mTempAudio and playAudio plays it;
 * onPause frees any player.
 */
package com.seltarix.sound.zsix.activity;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltarix.sound.zsix.App;
import com.seltarix.sound.zsix.R;
import com.seltarix.sound.zsix.ad.AdActivity;
import com.seltarix.sound.zsix.util.FileUtils;
import com.seltarix.sound.zsix.util.ThisUtils;
import com.seltarix.sound.zsix.view.InputDialog;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.IOException;

/**
 * Changes the voice of a sound file the way ShowActivity does for a clip: qtv_change picks the
 * voice, the action button gets the sound (onAction), and toChange converts it with FFmpeg and
 * plays the result. Each tap first shows the video ad; the action runs in adCloseCallBack.
 */
public abstract class VoiceChangeActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.action)
    QMUIAlphaTextView action;
    @BindView(R.id.qtv_change)
    QMUIAlphaTextView qtvChange;
    /**
     * Holds the id of the tapped button until adCloseCallBack runs; -1 means no tap is waiting.
     */
    private int clickPos = -1;
    /**
     * Index into ThisUtils.getVoiceType(); 0, the original voice, until the user picks one.
     */
    private int checkType = 0;
    /**
     * Path of the newest converted file; it is empty before the first conversion, so nothing is
     * deleted then.
     */
    private String mTempAudio = "";
    private MediaPlayer mediaPlayer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_voice_change;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    /**
     * Gets the sound to convert and hands its path to toChange.
     */
    protected abstract void onAction();

    @OnClick({R.id.action, R.id.qtv_change})
    public void onClick(View v) {
        // The id is kept because adCloseCallBack receives no view of its own.
        clickPos = v.getId();
        showVideoAd();
    }

    @Override
    protected void adCloseCallBack() {
        if (clickPos == R.id.action) {
            onAction();
        } else if (clickPos == R.id.qtv_change) {
            InputDialog inputDialog = new InputDialog(mActivity);
            inputDialog.show();
            // The choice is stored by position, which matches getVoiceType's order because
            // InputDialog lists that same list.
            inputDialog.setOnSureListener((pos, name) -> {
                checkType = pos;
                qtvChange.setText("选择声音：" + name);
                inputDialog.dismiss();
            });
        }
        // Reset so that a later ad close without a tap does nothing.
        clickPos = -1;
    }

    /**
     * Converts the sound file with the chosen voice into a new mp3 in the cache, deletes the
     * previous output and plays the new one, unless the screen has paused by then.
     */
    protected void toChange(String music) {
        String savePath = App.getContext().getCachePath() + FileUtils.getRandomFileName() + ".mp3";
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        cmdList.append("-i").append(music);
        // For checkType 2 the command becomes "-i <music> -filter_complex rubberband=pitch=0.7
        // <cache>/<uuid>.mp3"; for 0 the cmd is empty, so the filter part is left out.
        String cmd = ThisUtils.getVoiceType().get(checkType).getCmd();
        if (!TextUtils.isEmpty(cmd)) {
            cmdList.append("-filter_complex").append(cmd);
        }
        cmdList.append(savePath);
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmdList.build()).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                // The old output is deleted only once the new one is ready, so at most one
                // converted file stays in the cache.
                if (!TextUtils.isEmpty(mTempAudio)) {
                    FileUtils.delFile(mTempAudio);
                }
                mTempAudio = savePath;
                playAudio(savePath);
            }

            @Override
            public void onProgress(int progress, long progressTime) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String message) {
                // On failure no file is swapped in and nothing plays; the previous output stays
                // where it is.
                showErrorTip(topBar, "音频有误或已被处理过！");
            }
        });
    }

    private void playAudio(String path) {
        // Any earlier player is released first, so only one plays at a time.
        stopAudio();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            // Preparing is asynchronous; if the screen has paused in the meantime, the player is
            // released instead of started.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                mp.start();
            } else {
                mp.release();
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            showErrorTip(topBar, "音频有误或已被处理过！");
        }
    }

    private void stopAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops playback; the converted file stays until the next conversion
        // replaces it.
        stopAudio();
    }
}
