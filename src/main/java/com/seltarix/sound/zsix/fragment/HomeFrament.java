/*
 * Home screen fragment with a tab list, a four-column grid of the first eight music entries from
 * MusicUtils, and a voice picker. Each tap first records its choice and then shows a video ad.
 * When the ad closes, fragmentAdClose acts on the pending choice in this order: grid item, then
 * button, then tab. A grid item is run through ffmpeg with the filter of the voice chosen in the
 * dialog, and the result is played. The buttons open ShowActivity or the voice dialog, and a tab
 * opens ShowActivity for that tab.
 */
package com.seltarix.sound.zsix.fragment;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltarix.sound.zsix.App;
import com.seltarix.sound.zsix.R;
import com.seltarix.sound.zsix.activity.ShowActivity;
import com.seltarix.sound.zsix.ad.AdFragment;
import com.seltarix.sound.zsix.adapter.IconAdapter;
import com.seltarix.sound.zsix.adapter.TabAdapter;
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
import java.util.Arrays;
import java.util.List;

public class HomeFrament extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qtv_change)
    QMUIAlphaTextView qtvChange;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.tabList)
    RecyclerView tabList;
    /**
     * View id of the pending button click, or -1 when none is pending.
     */
    private int clickPos = -1;
    /**
     * Four titles, so tab positions run from 0 to 3. The position is passed on to ShowActivity.
     */
    private String[] tabTitles = new String[]{"精选语录", "原声大碟", "只因鸡美", "Music"};
    private TabAdapter tabAdapter;
    /**
     * Pending tab position, or -1.
     */
    private int checkPos = -1;
    /**
     * Index of the chosen voice, set by the dialog. It stays 0 until the user picks one.
     */
    private int checkType = 0;
    private IconAdapter adapter1;
    private List<MusicModel> musicModels;
    /**
     * Pending grid position, or -1. It is also the index into musicModels that toChange reads.
     */
    private int pos = -1;
    /**
     * Current player. playAudio replaces it on a worker thread, and stopAudio releases it without
     * clearing the reference.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Output of the most recent conversion. The next successful conversion deletes this file.
     */
    private String mTempAudio = "";
    /**
     * Checked by toChange before it copies the asset.
     */
    private String path = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("首页");
         musicModels = MusicUtils.loadMusicModels("jingdian");
        tabList.setLayoutManager(new LinearLayoutManager(mContext));
        tabAdapter = new TabAdapter(Arrays.asList(tabTitles));

        tabList.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            checkPos = position;
            showVideoAd();
        });

        list1.setLayoutManager(new GridLayoutManager(mActivity, 4));
        list1.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(mActivity, 14), QMUIDisplayHelper.dp2px(mActivity, 14)));
        // subList(0, 8) needs at least eight models. Because the sublist starts at 0, an adapter
        // position equals its index in musicModels.
        adapter1 = new IconAdapter(musicModels.subList(0, 8));
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            pos = position;
            showVideoAd();
        });

    }


    @OnClick({R.id.tabList_button, R.id.qtv_change})
    public void onClick(View view) {
        clickPos = view.getId();
        showVideoAd();
    }

    /**
     * pos, clickPos and checkPos can all be set before one ad finishes; only the first in priority
     * is acted on, and all three are reset.
     */
    @Override
    protected void fragmentAdClose() {
        topBar.post(() -> {
            if (pos != -1) {
                toChange();
            } else {
                if (clickPos != -1) {
                    switch (clickPos) {
                        case R.id.tabList_button:
                            // Passes 4, the value just after the last tab index of 3.
                            ShowActivity.start(mContext, 4);
                            break;
                        case R.id.qtv_change:
                            showDialog();
                            break;
                    }
                } else {
                    if (checkPos != -1) {
                        ShowActivity.start(mContext, checkPos);
                    }
                }
            }
            // Reset after every close, so an ad shown later starts with nothing pending.
            clickPos = -1;
            checkPos = -1;
            pos = -1;
        });
    }

    /**
     * 播放音频和停止方法
     *
     * @param srcFilePath 播放音频
     */
    private void playAudio(String srcFilePath) {
        // Setup runs off the UI thread. stopAudio first releases any earlier player, and
        // onPrepared, on the main thread, releases a player that a newer one replaced or that got
        // ready after onPause, so a single player plays and only while the fragment is resumed.
        new Thread() {
            @Override
            public void run() {
                super.run();
                stopAudio();
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.reset();
                    //设置播放音频源
                    mediaPlayer.setDataSource(srcFilePath);
                    //异步准备指的是在后台会开辟一个线程去解析
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //设置准备监听，监听解析后的准备结果
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (mp == mediaPlayer && isResumed()) {
                            //真正的去播放音频
                            mp.start();//其实播放文件也是在后台开辟一个线程去播放，所以start方法也不会阻塞代码进而阻塞页面，不用在子线程执行
                        } else {
                            mp.release();
                        }
                        // Runs in both branches, so the loading indicator clears whether this
                        // player starts or is released.
                        hideLoading();

                    }
                });
            }
        }.start();
    }

    /**
     * 停止播放音频
     */
    private void stopAudio() {
        try {
            if (null != mediaPlayer) {
                //停止播放，也会停止后台开启的用于播放音频的线程
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (IllegalStateException ignored) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the player whenever the fragment leaves the resumed state.
        stopAudio();
    }

    /**
     * 输入框弹窗
     */
    private void showDialog() {
        InputDialog inputDialog = new InputDialog(getContext());
        inputDialog.show();
        // The listener is set after show, but no click can arrive before it because both run on
        // the main thread.
        inputDialog.setOnSureListener(new InputDialog.OnSureListener() {
            @Override
            public void onSureClick(int position, String msg) {
                // checkType is later used as an index into ThisUtils.getVoiceType(), so it must
                // stay within that list's size.
                checkType = position;
                qtvChange.setText("选择声音：" + msg);
                inputDialog.dismiss();
            }

        });
    }

    /**
     * 去修改
     */
    private void toChange() {
        // The path field is checked here, while the command below reads a local path built from
        // the model's name.
        File file = new File(path);
        if (!file.exists()) {//如果文件不存在则创建
            // The asset is copied to the cache as name.mp3, the same location the ffmpeg input
            // reads.
            AssetsUtils.copyFilesFromAssets(mContext, musicModels.get(pos).getMusic(), App.getContext().getCachePath() + "/" + musicModels.get(pos).getName() + ".mp3");
        }
       ArrayList<TransformTypeModel> list = ThisUtils.getVoiceType();
        String savePath = App.getContext().getCachePath() + FileUtils.getRandomFileName() + ".mp3";
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        String path = App.getContext().getCachePath() + "/" + musicModels.get(pos).getName() + ".mp3";
        cmdList.append("-i");
        cmdList.append(path);
        // An out-of-range checkType throws here, before ffmpeg runs.
        String cmd = list.get(checkType).getCmd();

        // With no filter text, only the input and output are given, and ffmpeg just writes the
        // file to savePath.
        if (!TextUtils.isEmpty(cmd)) {
            cmdList.append("-filter_complex");
            cmdList.append(cmd);
        }
        // For a filter f, the arguments are: -i, cache/name.mp3, -filter_complex, f, savePath.
        cmdList.append(savePath);
        RxFFmpegSubscriber subscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {

                println("Voice-change-onFinish");
                hideLoading();

                // Deletes the previous output unless it is the source file, so only the latest
                // result stays on disk.
                if (!TextUtils.isEmpty(mTempAudio) && !mTempAudio.equals(path)) {
                    //删除最近生成的音频文件
                    FileUtils.delFile(mTempAudio);
                }
                // Stored before playback so the next conversion knows which file to delete.
                mTempAudio = savePath;
                Log.d("89757", "onFinish: "+mTempAudio );
                if (!TextUtils.isEmpty(mTempAudio)) {
                    // Stops any current playback now. playAudio calls stopAudio again on its
                    // worker thread.
                    stopAudio();
                    //默认播放最新产生的音频文件
                    playAudio(mTempAudio);
                }else {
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

            // A failure only hides the loader and shows a tip. mTempAudio is unchanged, so the
            // previous output is kept.
            @Override
            public void onError(String message) {
                hideLoading();
                showErrorTip(topBar, "音频有误或已被处理过！");
            }

            private void println(String s) {

            }

        };
        // Builds the argument array and runs it. Completion, progress and errors arrive through
        // the subscriber above.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmdList.build())
                .subscribe(subscriber);
    }

}
