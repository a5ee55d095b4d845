package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek cloud speech SDK (no registry serves it): the init result.
 */
public interface InitListener {
    void onInit(int code);
}
