/*
 * Tab fragments share their host's tip dialog: errors and hideLoading are passed to the AdActivity
 * found in onAttach, and actions gated by the ad override fragmentAdClose, which showVideoAd calls
 * right away.
 */
package com.seltarix.sound.zsix.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base tab, hosted by an AdActivity: layout from getLayoutId(), ButterKnife, then init(). The video
 * ad is the same plain stand-in as AdActivity's: showVideoAd() counts the ad as shown and closed at
 * once and calls fragmentAdClose().
 */
public abstract class AdFragment extends Fragment {
    protected Context mContext;
    protected AdActivity mActivity;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // A host that is not an AdActivity fails here with a ClassCastException.
        mActivity = (AdActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // init runs every time the view is rebuilt, after the bound fields point at the new views.
        init();
        return view;
    }

    protected void showVideoAd() {
        fragmentAdClose();
    }

    protected void fragmentAdClose() {
    }

    protected void hideLoading() {
        mActivity.hideLoading();
    }

    protected void showErrorTip(View view, String msg) {
        // Uses the host's tip dialog, with the given view's handler timing its close.
        mActivity.showErrorTip(view, msg);
    }
}
