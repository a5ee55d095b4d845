package io.microshow.rxffmpeg;

import java.util.ArrayList;

/**
 * Stand-in for RxFFmpeg's command list (no registry serves RxFFmpeg): the arguments that follow
 * the ffmpeg program's name.
 */
public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList append(String argument) {
        add(argument);
        return this;
    }

    public String[] build() {
        return toArray(new String[0]);
    }
}
