/*
 * Reads a whole asset as UTF-8 text and hands it to TiktokBean.arrayTiktokBeanFromData; a missing
 * asset becomes an IllegalStateException that names the path.
 */
package com.seltarix.sound.zsix.util;

import android.content.Context;

import com.seltarix.sound.zsix.entity.TiktokBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

public class DataUtil {

    public static List<TiktokBean> getTiktokDataFromAssets(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            // The \A delimiter makes next() return everything; an empty asset throws
            // NoSuchElementException.
            return TiktokBean.arrayTiktokBeanFromData(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException e) {
            throw new IllegalStateException("missing asset " + path, e);
        }
    }
}
