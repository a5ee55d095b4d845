/*
 * Binding code that fills the fragment's four view fields from the inflated layout and sends
 * clicks on the voice label and the tab-list button to onClick. unbind undoes it. The voice label
 * is both a field and a click source, so one lookup serves both. The constructor runs after
 * inflation, and unbind may be called only once.
 */
package com.seltarix.sound.zsix.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltarix.sound.zsix.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
  private HomeFrament target;

  private View qtvChangeView;

  private View tabListButtonView;

  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    // One findRequiredView serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.qtv_change, "field 'qtvChange' and method 'onClick'");
    // castView checks the type and fails with the field name when the view is not a
    // QMUIAlphaTextView.
    target.qtvChange = Utils.castView(view, R.id.qtv_change, "field 'qtvChange'", QMUIAlphaTextView.class);
    qtvChangeView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap leads to one ad request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", RecyclerView.class);
    // tabList_button has no field, only a listener, so only its View is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tabList_button, "method 'onClick'");
    tabListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFrament target = this.target;
    // Reading and clearing target first means a repeated unbind throws before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.qtvChange = null;
    target.list1 = null;
    target.tabList = null;

    // Detaching the listeners drops their references to the fragment once the views are no longer
    // used.
    qtvChangeView.setOnClickListener(null);
    qtvChangeView = null;
    tabListButtonView.setOnClickListener(null);
    tabListButtonView = null;
  }
}
