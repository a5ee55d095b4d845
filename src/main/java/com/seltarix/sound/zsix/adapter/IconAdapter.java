/*
 * BaseQuickAdapter for the clip grid: each row inflates item_icon and shows only the model's name;
 * the music path is not used here.
 */
package com.seltarix.sound.zsix.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.seltarix.sound.zsix.R;
import com.seltarix.sound.zsix.entity.MusicModel;

import java.util.List;

/**
 * A clip's name under a placeholder icon.
 */
public class IconAdapter extends BaseQuickAdapter<MusicModel, QuickViewHolder> {

    public IconAdapter(List<MusicModel> list) {
        super(list);
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // QuickViewHolder inflates the layout into the parent; viewType is ignored because every
        // row looks the same.
        return new QuickViewHolder(R.layout.item_icon, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, MusicModel item) {
        holder.setText(R.id.name, item.getName());
    }
}
