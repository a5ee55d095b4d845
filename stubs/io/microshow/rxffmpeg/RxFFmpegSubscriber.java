package io.microshow.rxffmpeg;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * Stand-in for RxFFmpeg's subscriber (no registry serves RxFFmpeg): turns the run's progress,
 * failure and end into onProgress, onError(String) and onFinish.
 */
public abstract class RxFFmpegSubscriber extends DisposableSubscriber<Integer> {

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(Integer progress) {
        // progressTime is always 0 in this stub, while RxFFmpeg passes the run's time with each
        // progress.
        onProgress(progress, 0);
    }

    @Override
    public void onError(Throwable throwable) {
        onError(throwable.getMessage());
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
