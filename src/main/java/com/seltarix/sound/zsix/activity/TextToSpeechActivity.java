/*
 * Reads text from an input field and speaks it with Android's TextToSpeech once a video ad has
 * closed. init creates two engines: the platform TextToSpeech, set to the Chinese locale, and an
 * iFlytek SpeechSynthesizer whose init result is reported through mTtsInitListener. setParam holds
 * the synthesizer's voice, engine and output-file settings, and mTtsListener holds its playback
 * callbacks. Both engines are shut down in onDestroy.
 */
package com.seltarix.sound.zsix.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.seltarix.sound.zsix.App;
import com.seltarix.sound.zsix.R;
import com.seltarix.sound.zsix.ad.AdActivity;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.Locale;

public class TextToSpeechActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.start)
    QMUIAlphaTextView start;
    /**
     * 引擎类型
     */
    private String mEngineType = "cloud";
    private String[] mCloudVoicersEntries;
    private String[] mCloudVoicersValue;
    private int type = -1;
    private Toast mToast;
    private RadioGroup mRadioGroup;
    private SharedPreferences mSharedPreferences;

    private Disposable mDisposable;

    private TextToSpeech textToSpeech;

    // 语音合成对象
    private SpeechSynthesizer mTts;
    // 发音人
    private String voicer = "xiaoyan";
    private String texts = "";
    // 缓冲进度
    private int mPercentForBuffering = 0;
    // 播放进度
    private int mPercentForPlaying = 0;
    private File pcmFile;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_text_to_speech;
    }

    @Override
    protected void init() {
        topBar.setTitle("文字转语音");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        // 初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(mActivity, mTtsInitListener);
        // The status is not checked; any result other than the two available codes, such as the
        // variant-available or missing-data codes, shows a toast.
        textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                int result = textToSpeech.setLanguage(Locale.CHINA);
                if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                    Toast.makeText(mContext, "TTS暂时不支持这种语音的朗读！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The button only shows an ad; the text is spoken in adCloseCallBack.
        start.setOnClickListener(v -> {
            showVideoAd();
        });
    }

    @Override
    protected void adCloseCallBack() {
        // Runs on the main thread after the ad closes; empty input shows a tip and speaks nothing.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                QMUIKeyboardHelper.hideKeyboard(etText);
                String text = etText.getText().toString();
                if (text.isEmpty()) {
                    showNormalTip(topBar, "请输入文字内容");
                    return;
                }
                // QUEUE_ADD appends, so repeated presses play one after another instead of cutting
                // off the current speech.
                textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
            }
        });
    }

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            showTip("开始播放");
        }

        @Override
        public void onSpeakPaused() {
            showTip("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            showTip("继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
            mPercentForBuffering = percent;
            Log.e("MscSpeechLog_", "percent =" + percent);
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            mPercentForPlaying = percent;
            Log.e("MscSpeechLog_", "percent =" + percent);
        }

        @Override
        public void onCompleted(SpeechError error) {
            showTip("播放完成");
            if (error != null) {
                showTip(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 获取与云端的会话id
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                Log.d("8899", "session id =" + sid);
            }
            // 实时音频流输出
            if (21001 == eventType) {
                byte[] buf = obj.getByteArray("buffer");
                Log.e("8899", "EVENT_TTS_BUFFER = " + buf.length);
            }
        }
    };

    /**
     * 初始化监听。
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d("8899", "InitListener init() code = " + code);
            // A nonzero code means initialization failed, and the code is shown in a toast.
            if (code != 0) {
                showTip("初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    /**
     * 参数设置
     */
    private void setParam() {
        // 清空参数
        mTts.setParameter("params", null);
        // 根据合成引擎设置相应参数
        if (mEngineType.equals("cloud")) {
            mTts.setParameter("engine_type", "cloud");
            mTts.setParameter("tts_data_notify", "1");
            // 设置在线合成发音人
            mTts.setParameter("voice_name", voicer);
            //设置合成语速
            mTts.setParameter("speed", "50");
            //设置合成音调
            mTts.setParameter("pitch", "50");
            mTts.setParameter("volume", "50");
        } else {
            mTts.setParameter("engine_type", "local");
            // 设置本地合成发音人 voicer为空，默认通过语音+界面指定发音人。
            mTts.setParameter("voice_name", "");
        }

        //设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放，默认为true
        mTts.setParameter("request_audio_focus", "false");

        // 设置音频保存路径，保存音频格式支持pcm、wav
        mTts.setParameter("audio_format", "pcm");
        // Every synthesis writes to the same tts.pcm in the app's external "msc" directory,
        // overwriting the last one.
        mTts.setParameter("tts_audio_path", mActivity.getExternalFilesDir("msc").getAbsolutePath() + "/tts.pcm");
    }

    /**
     * Posts to the UI thread so callbacks from other threads can use it; cancelling the previous
     * toast leaves only the newest message on screen.
     */
    private void showTip(final String str) {
        mActivity.runOnUiThread(() -> {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = Toast.makeText(App.getContext(), str, Toast.LENGTH_SHORT);
            mToast.show();
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the platform engine and the synthesizer before the activity is torn down.
        textToSpeech.shutdown();
        mTts.destroy();
        super.onDestroy();
    }
}
