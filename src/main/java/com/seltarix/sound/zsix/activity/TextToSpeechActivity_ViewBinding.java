/*
 * Connects TextToSpeechActivity's top bar, text field and start button to their fields from the
 * decor view or a given root; the start click is set in the activity itself, not here. unbind sets
 * the three fields to null and refuses a second call.
 */
package com.seltarix.sound.zsix.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltarix.sound.zsix.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TextToSpeechActivity_ViewBinding implements Unbinder {
  private TextToSpeechActivity target;

  @UiThread
  public TextToSpeechActivity_ViewBinding(TextToSpeechActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextToSpeechActivity_ViewBinding(TextToSpeechActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", QMUIAlphaTextView.class);
  }

  @Override
  public void unbind() {
    TextToSpeechActivity target = this.target;
    // A null target means the bindings were already cleared, so the second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etText = null;
    target.start = null;
  }
}
