/*
 * Record for one media item that LitePal can persist through its base class, parsed in bulk from a
 * JSON array.
 */
package com.seltarix.sound.zsix.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class TiktokBean extends LitePalSupport {
    public String url;
    public String title;
    public String duration;
    public String img;

    /**
     * The anonymous TypeToken keeps the ArrayList element type at runtime, so Gson builds
     * TiktokBean objects. A null or empty string gives null, not an empty list.
     */
    public static List<TiktokBean> arrayTiktokBeanFromData(String str){
        Type listType = new TypeToken<ArrayList<TiktokBean>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }
}
