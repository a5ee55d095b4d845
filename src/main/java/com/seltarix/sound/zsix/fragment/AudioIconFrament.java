/*
 * Music screen fragment that loads media entries from a bundled JSON asset into a three-column
 * grid, where each action waits for a video ad. A click stores its target first, a layout id in
 * clickPos or a grid item in model, and then calls showVideoAd. When the ad closes,
 * fragmentAdClose opens SoundRecordActivity or LocalAudioActivity, or plays the stored item, and
 * then clears both values. The two pending values are the only state shared between the click
 * handlers and the close callback.
 */
package com.seltarix.sound.zsix.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltarix.sound.zsix.R;
import com.seltarix.sound.zsix.activity.LocalAudioActivity;
import com.seltarix.sound.zsix.activity.SimplePlayer;
import com.seltarix.sound.zsix.activity.SoundRecordActivity;
import com.seltarix.sound.zsix.ad.AdFragment;
import com.seltarix.sound.zsix.adapter.VideoAdapter;
import com.seltarix.sound.zsix.decoration.GridSpaceItemDecoration;
import com.seltarix.sound.zsix.entity.TiktokBean;
import com.seltarix.sound.zsix.entity.VideoModel;
import com.seltarix.sound.zsix.util.DataUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class AudioIconFrament extends AdFragment {
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    /**
     * -1 means no layout button is pending. Only then does fragmentAdClose fall back to model.
     */
    private int clickPos = -1;
    /**
     * Grid item waiting for the ad to close; null when nothing is pending.
     */
    private VideoModel model;
    private VideoAdapter adapter1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio_icon;
    }

    @Override
    protected void init() {
        topBar.setTitle("音乐");
        List<VideoModel> list = new ArrayList<>();
        // Each parsed bean becomes a VideoModel with the same image, title, duration and url.
        List<TiktokBean> tiktokBeans = DataUtil.getTiktokDataFromAssets(mContext, "json/鸡你太美.json");
        for (TiktokBean tiktokBean : tiktokBeans) {
            list.add(new VideoModel(tiktokBean.img, tiktokBean.title,tiktokBean.duration, tiktokBean.url));
        }
        list1.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Spacing is given in dp and converted to pixels for the screen density. The 3 must match
        // the GridLayoutManager span count.
        list1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 20), QMUIDisplayHelper.dp2px(mContext, 15)));
        // The first entry is skipped, so 10 beans show 9 tiles. subList(1, size) needs at least
        // one entry; an empty asset list makes it subList(1, 0), which throws.
        adapter1 = new VideoAdapter(list.subList(1, list.size()));
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            // The item is only stored here, so playback waits until the ad closes.
            model= adapter1.getItem(position);
            showVideoAd();
        });
    }

    @OnClick({R.id.ly1, R.id.ly2})
    public void onClick(View view) {
        clickPos = view.getId();
        showVideoAd();
    }

    @Override
    protected void fragmentAdClose() {
        // Posting runs the body on the main thread through the top bar's message queue.
        topBar.post(() -> {
            // A pending button click takes precedence over a stored grid item.
            if (clickPos != -1) {
                switch (clickPos) {
                    case R.id.ly1:
                        startActivity(new Intent(mContext, SoundRecordActivity.class));
                        break;
                    case R.id.ly2:
                        startActivity(new Intent(mContext, LocalAudioActivity.class));
                        break;
                }
            }else {
                if (model!=null){
                    SimplePlayer.playVideo(getContext(), model.title, model.url);
                }
            }
            // Both values are cleared after every close, so a later ad does not repeat the
            // previous action.
            clickPos = -1;
            model=null;
        });
    }

}
