package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for RxFFmpeg's runner (no registry serves RxFFmpeg): runs the command with the
 * machine's ffmpeg program off the main thread, and reports to the subscriber on the main thread.
 */
public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<Integer> runCommandRxJava(String[] command) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return Flowable.fromCallable(() -> run(command))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(mainHandler::post));
    }

    /**
     * Emits a single 100 once ffmpeg exits, while RxFFmpeg reports progress as it works and runs
     * its bundled library inside the app.
     */
    private static Integer run(String[] command) throws IOException, InterruptedException {
        List<String> args = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y", "-v", "error"));
        args.addAll(Arrays.asList(command));
        Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IOException("ffmpeg failed: " + output);
        }
        return 100;
    }
}
