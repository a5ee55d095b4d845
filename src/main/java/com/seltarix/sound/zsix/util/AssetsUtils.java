/*
 * Copies one asset to a file path, replacing any file already there; a missing asset or a failed
 * write is only printed, so callers cannot tell that the copy failed.
 */
package com.seltarix.sound.zsix.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class AssetsUtils {

    public static void copyFilesFromAssets(Context context, String assetPath, String savePath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            Files.copy(in, Paths.get(savePath), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
