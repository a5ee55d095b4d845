/*
 * Connects ShowActivity's views: the constructor looks up the top bar, change button and list in
 * the given root, which defaults to the window's decor view, and fails when a required view is
 * missing. Clicks on the change button reach onClick through a debounced listener. unbind clears
 * the fields and that listener, and a second call throws.
 */
package com.seltarix.sound.zsix.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltarix.sound.zsix.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShowActivity_ViewBinding implements Unbinder {
  private ShowActivity target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View qtvChangeView;

  @UiThread
  public ShowActivity_ViewBinding(ShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowActivity_ViewBinding(final ShowActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.qtv_change, "field 'qtvChange' and method 'onClick'");
    target.qtvChange = Utils.castView(view, R.id.qtv_change, "field 'qtvChange'", QMUIAlphaTextView.class);
    qtvChangeView = view;
    // The debouncing listener drops a tap that comes right after another, so a double tap makes
    // one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.qtvChange = null;
    target.list1 = null;

    qtvChangeView.setOnClickListener(null);
    qtvChangeView = null;
  }
}
