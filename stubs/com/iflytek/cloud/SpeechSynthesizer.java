package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for the iFlytek cloud speech SDK's synthesizer (no registry serves it; the cloud
 * service is not rebuilt). It only reports its init code, 0 for success, and holds nothing for
 * destroy to release; the app speaks through Android's TextToSpeech.
 */
public class SpeechSynthesizer {

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        listener.onInit(0);
        return new SpeechSynthesizer();
    }

    /**
     * Keeps nothing, while the SDK's synthesizer applies each parameter to later synthesis.
     */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public boolean destroy() {
        return true;
    }
}
