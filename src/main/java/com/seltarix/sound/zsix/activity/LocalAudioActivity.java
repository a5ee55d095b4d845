/*
 * Adds a picker source to the voice-change screen: the action button opens the system content
 * picker for audio, and the chosen stream is copied to a fixed cache file before toChange converts
 * it.
 */
package com.seltarix.sound.zsix.activity;

import android.content.Intent;

import com.seltarix.sound.zsix.App;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Lets the user pick an audio file, copies it into the cache and changes its voice.
 */
public class LocalAudioActivity extends VoiceChangeActivity {

    @Override
    protected void init() {
        super.init();
        topBar.setTitle("本地音频");
        action.setText("选择音频");
    }

    @Override
    protected void onAction() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, converts nothing; the request code is not
        // checked.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Every pick lands in the same file and replaces the previous one, so only the newest pick
        // stays in the cache.
        String path = App.getContext().getCachePath() + "local_audio";
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Files.copy(in, Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // If opening or copying fails, the tip shows and toChange is skipped.
            showErrorTip(topBar, "音频有误或已被处理过！");
            return;
        }
        toChange(path);
    }
}
