/*
 * Supplies the fixed voice list, built fresh on each call, so changes to one copy never reach
 * another.
 */
package com.seltarix.sound.zsix.util;

import com.seltarix.sound.zsix.entity.TransformTypeModel;

import java.util.ArrayList;

public class ThisUtils {

    /**
     * The voices that InputDialog lists. Index 0 keeps the original voice (the clip is only
     * re-encoded); the others follow TabModel.getData().
     */
    public static ArrayList<TransformTypeModel> getVoiceType() {
        // The order is the contract: VoiceChangeActivity stores a voice by its index and
        // InputDialog lists the names in this order, so inserting an entry shifts every later
        // choice.
        ArrayList<TransformTypeModel> list = new ArrayList<>();
        list.add(new TransformTypeModel("原声", ""));
        list.add(new TransformTypeModel("搞怪", "rubberband=pitch=1.8:tempo=1.4"));
        list.add(new TransformTypeModel("大叔", "rubberband=pitch=0.7"));
        list.add(new TransformTypeModel("萝莉", "rubberband=pitch=1.5"));
        list.add(new TransformTypeModel("机器人", "afftfilt=real='hypot(re,im)*sin(0)':imag='hypot(re,im)*cos(0)':win_size=512:overlap=0.75"));
        list.add(new TransformTypeModel("空灵", "aecho=0.8:0.9:500|1000:0.4|0.3"));
        // A comma chains filters in one graph, so this entry shifts the pitch first and then adds
        // an echo.
        list.add(new TransformTypeModel("混合", "rubberband=pitch=1.3,aecho=0.8:0.88:60:0.4"));
        list.add(new TransformTypeModel("恐怖", "rubberband=pitch=0.6:tempo=0.8,aecho=0.8:0.88:300:0.5"));
        return list;
    }
}
