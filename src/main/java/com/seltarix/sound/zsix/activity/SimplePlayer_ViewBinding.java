/*
 * Connects SimplePlayer's top bar, video player and banner container to their fields from the
 * decor view or a given root, with no click handlers. unbind sets the three fields to null and
 * throws if called twice.
 */
package com.seltarix.sound.zsix.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltarix.sound.zsix.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class SimplePlayer_ViewBinding implements Unbinder {
  private SimplePlayer target;

  @UiThread
  public SimplePlayer_ViewBinding(SimplePlayer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimplePlayer_ViewBinding(SimplePlayer target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
    // The banner id comes from the pick-media library's R class, matching the field's annotation.
    target.bannerView = Utils.findRequiredViewAsType(source, com.quexin.pickmedialib.R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SimplePlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.videoPlayer = null;
    target.bannerView = null;
  }
}
