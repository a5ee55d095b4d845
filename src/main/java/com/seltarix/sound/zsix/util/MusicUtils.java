/*
 * Builds MusicModel lists from the file names in an asset folder, read through the App's assets.
 */
package com.seltarix.sound.zsix.util;

import com.seltarix.sound.zsix.App;
import com.seltarix.sound.zsix.entity.MusicModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MusicUtils {

    /**
     * The clips in the assets folder type, named after their files without the extension.
     */
    public static List<MusicModel> loadMusicModels(String type) {
        List<MusicModel> list = new ArrayList<>();
        try {
            for (String file : App.getContext().getAssets().list(type)) {
                // File "a.mp3" in folder "x" gives the name "a" and the path "x/a.mp3"; a name
                // with no dot makes lastIndexOf return -1, and substring then throws.
                list.add(new MusicModel(file.substring(0, file.lastIndexOf('.')), type + "/" + file));
            }
        } catch (IOException e) {
            // A listing failure returns the clips gathered so far, or an empty list.
            e.printStackTrace();
        }
        return list;
    }
}
