/*
 * Value type for one tab card: an image address and two labels, plus a factory that builds a fixed
 * list of seven tabs.
 */
package com.seltarix.sound.zsix.entity;

import java.util.ArrayList;
import java.util.List;

public class TabModel {
    public String img;
    public String title;
    public String title2;

    /**
     * Stores the references as given, with no null checks.
     */
    public TabModel(String img, String title, String title2) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
    }

    /**
     * Builds a new mutable list on each call, always seven entries in the same order. The single
     * img variable is reassigned before each add, and every entry gets one space as title2.
     * Changing the order changes which position each tab takes in the list.
     */
    public static List<TabModel> getData() {
        List<TabModel> list = new ArrayList<>();
        String img = "https://pic.3gbizhi.com/2015/0729/20150729031124790.jpg";
        list.add(new TabModel(img, "搞怪", " "));
        img = "https://pic.3gbizhi.com/2015/0719/20150719032900742.jpg";
        list.add(new TabModel(img, "大叔", " "));
        img = "https://pic.3gbizhi.com/2014/0305/20140305100541851.jpg";
        list.add(new TabModel(img, "萝莉", " "));
        img = "https://pic.3gbizhi.com/2020/0803/20200803102508121.jpg";
        list.add(new TabModel(img, "机器人", " "));
        img = "https://pic.3gbizhi.com/2021/1222/20211222075619910.jpg";
        list.add(new TabModel(img, "空灵", " "));
        img = "https://img.syt5.com/2020/1229/20201229093942672.jpg.1080.1920.jpg";
        list.add(new TabModel(img, "混合", " "));
        img = "https://img.syt5.com/2020/0905/20200905100841201.png.1680.0.jpg";
        list.add(new TabModel(img, "恐怖", " "));
        return list;
    }
}
