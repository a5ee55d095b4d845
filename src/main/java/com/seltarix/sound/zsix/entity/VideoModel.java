/*
 * Plain holder for one video entry: image, title, time text and playback address, all set through
 * the constructor.
 */
package com.seltarix.sound.zsix.entity;

public class VideoModel {
    public String img;
    public String title;
    public String time;
    public String url;

    public VideoModel(String img, String title,String time, String url) {
        this.img = img;
        this.title = title;
        this.time = time;
        this.url = url;
    }
}
