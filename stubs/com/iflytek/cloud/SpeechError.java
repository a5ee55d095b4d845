package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek cloud speech SDK (no registry serves it): a synthesis error.
 */
public class SpeechError extends Exception {

    /**
     * withCode is ignored here, while the iFlytek SDK appends the error code when it is true.
     */
    public String getPlainDescription(boolean withCode) {
        return getMessage();
    }
}
