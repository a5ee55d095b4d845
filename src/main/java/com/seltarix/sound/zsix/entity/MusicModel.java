/*
 * Immutable pair of a clip's display name and its asset path; MusicUtils builds these from the
 * asset folders.
 */
package com.seltarix.sound.zsix.entity;

/**
 * A clip: its name, and music, its path in the assets.
 */
public class MusicModel {
    private final String name;
    private final String music;

    public MusicModel(String name, String music) {
        this.name = name;
        this.music = music;
    }

    public String getName() {
        return name;
    }

    public String getMusic() {
        return music;
    }
}
