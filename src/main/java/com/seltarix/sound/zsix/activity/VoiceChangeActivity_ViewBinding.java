/*
 * Binder for VoiceChangeActivity and its subclasses: the constructor looks up the three views
 * under the given root, stores them in the activity's fields and puts one shared listener on the
 * two buttons; unbind reverses this.
 */
package com.seltarix.sound.zsix.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltarix.sound.zsix.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds topBar, action and qtvChange, for SoundRecordActivity and LocalAudioActivity too, and
 * sends clicks on action and qtv_change to VoiceChangeActivity.onClick.
 */
public class VoiceChangeActivity_ViewBinding implements Unbinder {
  private VoiceChangeActivity target;

  @UiThread
  public VoiceChangeActivity_ViewBinding(final VoiceChangeActivity target, View source) {
    this.target = target;

    // Each lookup throws, with its description string, if the layout lacks the id or holds another
    // view type there.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action' and method 'onClick'", QMUIAlphaTextView.class);
    target.qtvChange = Utils.findRequiredViewAsType(source, R.id.qtv_change, "field 'qtvChange' and method 'onClick'", QMUIAlphaTextView.class);
    // One listener serves both buttons; onClick tells them apart by view id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.action.setOnClickListener(listener);
    target.qtvChange.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    VoiceChangeActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are cleared while the fields still point at the views, before those fields are
    // nulled.
    target.action.setOnClickListener(null);
    target.qtvChange.setOnClickListener(null);
    target.topBar = null;
    target.action = null;
    target.qtvChange = null;
  }
}
