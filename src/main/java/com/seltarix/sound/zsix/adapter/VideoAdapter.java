/*
 * BaseQuickAdapter for the video list: each item_video row shows a VideoModel's title and time
 * fields as they are.
 */
package com.seltarix.sound.zsix.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.seltarix.sound.zsix.R;
import com.seltarix.sound.zsix.entity.VideoModel;

import java.util.List;

/**
 * A video's title and time over a placeholder.
 */
public class VideoAdapter extends BaseQuickAdapter<VideoModel, QuickViewHolder> {

    public VideoAdapter(List<VideoModel> list) {
        super(list);
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_video, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, VideoModel item) {
        // setText returns the holder, so both texts are set in one chain; the fields are read
        // directly rather than through getters.
        holder.setText(R.id.name, item.title).setText(R.id.time, item.time);
    }
}
