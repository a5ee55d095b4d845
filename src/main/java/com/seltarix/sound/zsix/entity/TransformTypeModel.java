/*
 * Immutable voice entry: ThisUtils.getVoiceType builds the list, InputDialog shows the names, and
 * VoiceChangeActivity puts the cmd into FFmpeg.
 */
package com.seltarix.sound.zsix.entity;

/**
 * A voice: its name, and cmd, the FFmpeg -filter_complex that makes it; empty for the original.
 */
public class TransformTypeModel {
    private final String name;
    private final String cmd;

    public TransformTypeModel(String name, String cmd) {
        this.name = name;
        this.cmd = cmd;
    }

    public String getName() {
        return name;
    }

    public String getCmd() {
        return cmd;
    }
}
