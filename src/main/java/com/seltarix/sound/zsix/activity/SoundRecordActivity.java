/*
 * The action button toggles a MediaRecorder: the first tap starts recording to a fixed AAC file in
 * the cache, and the next tap stops it and passes the file to toChange. A non-null recorder is
 * what marks a recording in progress.
 */
package com.seltarix.sound.zsix.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.seltarix.sound.zsix.App;

import java.io.IOException;

/**
 * Records from the microphone into the cache; when the recording stops, its voice is changed.
 */
public class SoundRecordActivity extends VoiceChangeActivity {
    private MediaRecorder recorder;
    private String recordPath;

    @Override
    protected void init() {
        super.init();
        topBar.setTitle("录音变声");
        action.setText("开始录音");
    }

    @Override
    protected void onAction() {
        // Without the microphone permission the tap only asks for it; the user must tap again to
        // record.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        if (recorder != null) {
            // Stopping before release finishes the file, which toChange then reads.
            recorder.stop();
            releaseRecorder();
            toChange(recordPath);
            return;
        }
        // The same path is used every time, so a new recording overwrites the last one.
        recordPath = App.getContext().getCachePath() + "record.m4a";
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(recordPath);
        try {
            recorder.prepare();
        } catch (IOException e) {
            // A failed prepare frees the recorder and restores the button label, leaving the
            // screen ready for another try.
            releaseRecorder();
            showErrorTip(topBar, "录音失败");
            return;
        }
        recorder.start();
        action.setText("停止录音");
    }

    private void releaseRecorder() {
        recorder.release();
        recorder = null;
        action.setText("开始录音");
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen while recording frees the recorder without converting anything.
        if (recorder != null) {
            recorder.release();
        }
        super.onDestroy();
    }
}
