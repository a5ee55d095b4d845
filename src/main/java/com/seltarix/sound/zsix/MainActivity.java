/*
 * Launcher screen that stacks two tab fragments in one container and shows one at a time; the
 * third button goes through showVideoAd to adCloseCallBack, which opens the text-to-speech screen.
 */
package com.seltarix.sound.zsix;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltarix.sound.zsix.activity.TextToSpeechActivity;
import com.seltarix.sound.zsix.ad.AdActivity;
import com.seltarix.sound.zsix.fragment.AudioIconFrament;
import com.seltarix.sound.zsix.fragment.HomeFrament;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

/**
 * The launcher: the home and music tabs, and the way to TextToSpeechActivity.
 */
public class MainActivity extends AdActivity {
    @BindView(R.id.tab_home)
    QMUIAlphaTextView tabHome;
    @BindView(R.id.tab_audio)
    QMUIAlphaTextView tabAudio;
    /**
     * Both fragments are built with the activity and live as long as it does; switching tabs only
     * shows and hides them.
     */
    private final Fragment homeFrament = new HomeFrament();
    private final Fragment audioIconFrament = new AudioIconFrament();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Home is added before the music tab, so the fragment manager lists home at index 0 and
        // music at index 1; both start visible until showTab hides one.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, homeFrament)
                .add(R.id.container, audioIconFrament)
                .commit();
        showTab(true);
    }

    @OnClick({R.id.tab_home, R.id.tab_audio, R.id.tab_tts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                showTab(true);
                break;
            case R.id.tab_audio:
                showTab(false);
                break;
            case R.id.tab_tts:
                // AdActivity.showVideoAd calls adCloseCallBack at once, so this tap starts
                // TextToSpeechActivity straight away.
                showVideoAd();
                break;
        }
    }

    /**
     * Selecting one tab deselects the other, and the matching show and hide go in one transaction,
     * so exactly one fragment is visible once it commits.
     */
    private void showTab(boolean home) {
        tabHome.setSelected(home);
        tabAudio.setSelected(!home);
        getSupportFragmentManager().beginTransaction()
                .show(home ? homeFrament : audioIconFrament)
                .hide(home ? audioIconFrament : homeFrament)
                .commit();
    }

    @Override
    protected void adCloseCallBack() {
        startActivity(new Intent(mContext, TextToSpeechActivity.class));
    }
}
