/*
 * ButterKnife binder: the constructor fills MainActivity's tab fields from the view tree and puts
 * one debouncing listener on each clickable view, and unbind undoes both.
 */
package com.seltarix.sound.zsix;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

/**
 * Binds the two tabs and sends clicks on them and on tab_tts to MainActivity.onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View[] clickViews;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the root that is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", QMUIAlphaTextView.class);
    target.tabAudio = Utils.findRequiredViewAsType(source, R.id.tab_audio, "field 'tabAudio'", QMUIAlphaTextView.class);
    // tab_tts has no field, so this array is the only handle unbind has for clearing its listener.
    clickViews = new View[]{target.tabHome, target.tabAudio, Utils.findRequiredView(source, R.id.tab_tts, "method 'onClick'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every click, whichever view it comes from, reaches the single onClick, which tells the
          // views apart by id.
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHome = null;
    target.tabAudio = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
