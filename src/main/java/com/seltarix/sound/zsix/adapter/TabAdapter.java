/*
 * BaseQuickAdapter that shows each category string unchanged in an item_tab row.
 */
package com.seltarix.sound.zsix.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.seltarix.sound.zsix.R;

import java.util.List;

/**
 * A category title.
 */
public class TabAdapter extends BaseQuickAdapter<String, QuickViewHolder> {

    public TabAdapter(List<String> list) {
        super(list);
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // One layout serves all rows; viewType is ignored.
        return new QuickViewHolder(R.layout.item_tab, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, String item) {
        // The string itself is the text; no lookup or formatting is done.
        holder.setText(R.id.name, item);
    }
}
