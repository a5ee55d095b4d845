/*
 * Gives every screen the same start-up order and a shared tip dialog: subclasses supply the layout
 * id and init, actions gated by the ad override adCloseCallBack, and showErrorTip or showNormalTip
 * raise a tip that closes itself.
 */
package com.seltarix.sound.zsix.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base screen: layout from getContentViewId(), ButterKnife, then init(). No ad network is named
 * anywhere in the app, so the video ad is a plain stand-in: showVideoAd() counts the ad as shown
 * and closed at once and calls adCloseCallBack().
 */
public abstract class AdActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;
    private QMUITipDialog tipDialog;

    protected abstract int getContentViewId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // The layout must be set before binding, and binding must finish before init, because init
        // uses the bound fields.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        init();
    }

    protected void showVideoAd() {
        // The callback runs synchronously, inside the caller's own click handling.
        adCloseCallBack();
    }

    protected void adCloseCallBack() {
    }

    @Override
    public void onBackPressed() {
        // Back goes through doOnBackPressed, so subclasses can override that hook to change what
        // back does.
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    protected void hideLoading() {
        // Only the newest tip can be reached here, since each showTip replaces the field.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected void showErrorTip(View view, String msg) {
        showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    protected void showNormalTip(View view, String msg) {
        showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }

    private void showTip(View view, String msg, int iconType) {
        tipDialog = new QMUITipDialog.Builder(mContext).setIconType(iconType).setTipWord(msg).create();
        tipDialog.show();
        // Each tip closes itself 1500 ms later; the reference captured here is that tip, even if a
        // newer one has since replaced the field.
        view.postDelayed(tipDialog::dismiss, 1500);
    }
}
