/*
 * Keeps the running Application in a static field so any code can reach it and its cache folder;
 * getContext returns null until onCreate has run.
 */
package com.seltarix.sound.zsix;

import android.app.Application;

public class App extends Application {
    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static App getContext() {
        return context;
    }

    /**
     * Ends with "/", so callers that join a name with or without another "/" land in the cache
     * folder.
     */
    public String getCachePath() {
        return getCacheDir().getAbsolutePath() + "/";
    }
}
