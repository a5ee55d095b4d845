/*
 * Random UUID strings of 36 characters serve as unique file names; delFile returns false when
 * nothing was deleted.
 */
package com.seltarix.sound.zsix.util;

import java.io.File;
import java.util.UUID;

public class FileUtils {

    public static String getRandomFileName() {
        return UUID.randomUUID().toString();
    }

    public static boolean delFile(String path) {
        return new File(path).delete();
    }
}
