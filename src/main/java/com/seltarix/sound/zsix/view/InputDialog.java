/*
 * Voice picker dialog whose rows come straight from the voice list, so a row's position equals the
 * index the caller stores; it never dismisses itself and leaves that to the OnSureListener.
 */
package com.seltarix.sound.zsix.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.seltarix.sound.zsix.entity.TransformTypeModel;
import com.seltarix.sound.zsix.util.ThisUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the voices of ThisUtils.getVoiceType(); a tap hands its position and name to the
 * OnSureListener.
 */
public class InputDialog extends Dialog {
    private OnSureListener onSureListener;

    public InputDialog(Context context) {
        super(context);
        List<String> names = new ArrayList<>();
        for (TransformTypeModel model : ThisUtils.getVoiceType()) {
            names.add(model.getName());
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        // Taps made before a listener is set are ignored.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onSureListener != null) {
                onSureListener.onSureClick(position, names.get(position));
            }
        });
        setTitle("选择声音");
        // The ListView is the only content view, set after the title.
        setContentView(listView);
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public interface OnSureListener {
        void onSureClick(int position, String name);
    }
}
