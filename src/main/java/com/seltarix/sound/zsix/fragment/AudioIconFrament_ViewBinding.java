/*
 * Binding code that looks up the fragment's views by id in the inflated layout, fills the list and
 * top bar fields, and routes clicks on both layouts to onClick. unbind reverses all of it. The
 * constructor must run after the layout is inflated, and unbind may be called only once.
 */
package com.seltarix.sound.zsix.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltarix.sound.zsix.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AudioIconFrament_ViewBinding implements Unbinder {
  private AudioIconFrament target;

  private View ly1View;

  private View ly2View;

  public AudioIconFrament_ViewBinding(final AudioIconFrament target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the member in the error message.
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ly1, "method 'onClick'");
    ly1View = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap leads to one ad request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly2, "method 'onClick'");
    // The view is kept so unbind can detach its listener.
    ly2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudioIconFrament target = this.target;
    // Reading target and then clearing it makes a second unbind throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list1 = null;
    target.topBar = null;

    // Removing the listeners drops their references to the fragment.
    ly1View.setOnClickListener(null);
    ly1View = null;
    ly2View.setOnClickListener(null);
    ly2View = null;
  }
}
