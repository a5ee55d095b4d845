/*
 * Shows a grid of sound clips for the category whose index arrives in the intent, and turns a
 * tapped clip into a voice-changed copy that it then plays. Both a clip tap and the change button
 * first show a video ad, and adCloseCallBack picks the follow-up from the pending pos or clickPos.
 * A clip tap leads to toChange: the clip is copied from assets into the cache, run through FFmpeg
 * with the filter of the chosen voice type, and the output is played by playAudio. The change
 * button opens InputDialog, whose choice sets checkType, the voice index used by the next
 * conversion.
 */
package com.seltarix.sound.zsix.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltarix.sound.zsix.App;
import com.seltarix.sound.zsix.R;
import com.seltarix.sound.zsix.ad.AdActivity;
import com.seltarix.sound.zsix.adapter.IconAdapter;
import com.seltarix.sound.zsix.decoration.GridSpaceItemDecoration;
import com.seltarix.sound.zsix.entity.MusicModel;
import com.seltarix.sound.zsix.entity.TransformTypeModel;
import com.seltarix.sound.zsix.util.AssetsUtils;
import com.seltarix.sound.zsix.util.FileUtils;
import com.seltarix.sound.zsix.util.MusicUtils;
import com.seltarix.sound.zsix.util.ThisUtils;
import com.seltarix.sound.zsix.view.InputDialog;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShowActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qtv_change)
    QMUIAlphaTextView qtvChange;
    @BindView(R.id.list1)
    RecyclerView list1;
    private IconAdapter adapter1;
    /**
     * View id of the button waiting for its ad to close, or -1 when none is waiting;
     * adCloseCallBack resets it.
     */
    private int clickPos = -1;
    /**
     * Category index read from the intent; only 0 to 4 set a title and type, and any other value
     * leaves type null.
     */
    private int checkPos = -1;
    /**
     * Index into ThisUtils.getVoiceType(); it starts at 0 until the dialog supplies another
     * position.
     */
    private int checkType = 0;
    private String type;
    /**
     * Backing list of the grid; pos indexes into it, so the adapter and toChange see the same
     * entries.
     */
    private List<MusicModel> musicModels;
    private MediaPlayer mediaPlayer;

    /**
     * The index travels as the "pos" extra, which init reads back as checkPos.
     */
    public static void start(Context context, int pos) {
        Intent intent = new Intent(context, ShowActivity.class);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    /**
     * Adapter position of the tapped clip waiting for its ad; -1 means no clip is pending.
     */
    private int pos = -1;

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // When the extra is missing this gives -1, which no case matches.
        checkPos = getIntent().getIntExtra("pos", -1);
        switch (checkPos) {
            case 0://精选语录
                topBar.setTitle("精选语录");
                type = "jingxuan";
                break;
            case 1:
                topBar.setTitle("原声大碟");
                type = "yuansheng";
                break;
            case 2:
                topBar.setTitle("只因鸡美");
                type = "mei";
                break;
            case 3:
                topBar.setTitle("Music");
                type = "music";
                break;
            case 4:
                topBar.setTitle("经典语录");
                type = "jingdian";
                break;
        }
        // Runs after the switch so that type already holds the category key.
        musicModels = MusicUtils.loadMusicModels(type);
        list1.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // Four columns, with 14dp converted to pixels as both the horizontal and vertical gaps.
        list1.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(mActivity, 14), QMUIDisplayHelper.dp2px(mActivity, 14)));
        adapter1 = new IconAdapter(musicModels);
        list1.setAdapter(adapter1);
        // The tap only records the position; the conversion runs once the ad closes.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            pos = position;
            showVideoAd();
        });
    }

    @OnClick({R.id.qtv_change})
    public void onClick(View v) {
        // Only qtv_change is bound to this handler, so the stored id is always that button's id.
        clickPos = v.getId();
        showVideoAd();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_show;
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // Posted to the top bar so the work runs on the main thread after the ad callback returns;
        // a pending clip wins over the button, and both markers are reset so the next ad close
        // does not repeat the action.
        topBar.post(() -> {
            if (pos != -1) {
                toChange();
            } else if (clickPos != -1 && clickPos == R.id.qtv_change) {
                showDialog();
            }
            clickPos = -1;
            pos = -1;
        });
    }


    /**
     * Called from the FFmpeg onFinish with the new output path; each call starts its own thread.
     */
    private void playAudio(String mTempAudio) {
        // stopAudio runs first so the previous player is stopped and released before the field is
        // replaced. prepareAsync returns at once; playback starts and the loading view hides only
        // in onPrepared, on the main thread, which releases instead a player that a newer one
        // replaced or that got ready after onPause.
        new Thread() {
            @Override
            public void run() {
                super.run();
                stopAudio();
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(mTempAudio);
                    mediaPlayer.prepareAsync();//开启线程异步加载，防止阻塞主线程
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (mp == mediaPlayer && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                            mp.start();
                        } else {
                            mp.release();
                        }
                        hideLoading();
                    }
                });

            }
        }.start();
    }

    /**
     * The field is not set to null here, so a later call can reach isPlaying on a player that was
     * already released; the catch takes the IllegalStateException this raises.
     */
    private void stopAudio() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (IllegalStateException e) {

        }
    }

    /**
     * Stopping here keeps audio from playing once the screen is left; onPrepared also checks for
     * RESUMED.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopAudio();
    }


    /**
     * The dialog reports a position and a name: the position becomes checkType for the next
     * conversion, and the name is shown on the button.
     */
    private void showDialog() {
        InputDialog inputDialog = new InputDialog(mActivity);
        inputDialog.show();
        inputDialog.setOnSureListener(new InputDialog.OnSureListener() {
            @Override
            public void onSureClick(int pos, String name) {
                checkType = pos;
                qtvChange.setText("选择声音：" + name);
                inputDialog.dismiss();
            }
        });
    }

    /**
     * Path of the most recent FFmpeg output, kept so it can be deleted when the next conversion
     * replaces it.
     */
    private String mTempAudio = "";
    private String path = "";

    /**
     * Builds the command "-i <clip> [-filter_complex <cmd>] <output>" and runs it asynchronously
     * through RxFFmpeg; the result arrives in the subscriber's callbacks.
     */
    private void toChange() {
        File temp = new File(path);
        if (!temp.exists()) {
            // The asset goes to cache/<name>.mp3, the same path that music below passes to FFmpeg
            // as input.
            AssetsUtils.copyFilesFromAssets(mContext, musicModels.get(pos).getMusic(), App.getContext().getCachePath() + "/" + musicModels.get(pos).getName() + ".mp3");
        }
        ArrayList<TransformTypeModel> types = ThisUtils.getVoiceType();
        // A random file name gives each conversion its own output file.
        String savePath = App.getContext().getCachePath() + FileUtils.getRandomFileName() + ".mp3";
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        String music = App.getContext().getCachePath() + "/" + musicModels.get(pos).getName() + ".mp3";
        cmdlist.append("-i");
        cmdlist.append(music);
        String cmd = types.get(checkType).getCmd();
        // A null or empty filter adds no -filter_complex, so the output is the clip re-encoded
        // without a voice effect.
        if (!TextUtils.isEmpty(cmd)) {
            cmdlist.append("-filter_complex");
            cmdlist.append(cmd);
        }
        cmdlist.append(savePath);
        RxFFmpegSubscriber rxFFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                println("Voice-change-onFinish");
                hideLoading();
                // Deletes the previous output unless it is the input clip path, so after two
                // conversions the first output is removed and the cached clip stays.
                if (!TextUtils.isEmpty(mTempAudio) && !mTempAudio.equals(music)) {
                    FileUtils.delFile(mTempAudio); //清除产生的缓存文件
                }
                mTempAudio = savePath;
                Log.d("89757", "onFinish: " + mTempAudio);
                if (!TextUtils.isEmpty(mTempAudio)) {
                    stopAudio();
                    playAudio(mTempAudio);
                } else {
                    stopAudio();
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                println("Voice-change-progress: " + progress);
            }

            @Override
            public void onCancel() {
                println("Voice-change-onCancel");
            }

            @Override
            public void onError(String message) {
                // On failure mTempAudio keeps its old value, so the previous output is neither
                // deleted nor replaced.
                hideLoading();
                showErrorTip(topBar, "音频有误或已被处理过！");
            }

            private void println(String message) {
            }
        };
        // Subscribing is what starts the command; progress, finish, cancel and error reach
        // rxFFmpegSubscriber.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmdlist.build())
                .subscribe(rxFFmpegSubscriber);
    }

}
