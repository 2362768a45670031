/*
 * File helpers: one checks that external storage is mounted, one deletes the plain files in a
 * directory that match a filter, and one strips the last extension from a name.
 */
package com.valnelix.oilv1.util;

import android.os.Environment;

import java.io.File;
import java.io.FilenameFilter;

public class FileUtils {

    /**
     * 是否有外部存储
     */
    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 删除目录下符合过滤条件的文件
     */
    public static void deleteFiles(String dir, FilenameFilter filter) {
        File[] files = new File(dir).listFiles(filter);
        // listFiles returns null when the directory is missing or unreadable, so nothing is
        // deleted.
        if (files == null) return;
        for (File file : files) {
            if (file.isFile()) file.delete();
        }
    }

    /**
     * 去掉扩展名的文件名, "crash-2024-01-31.log" -> "crash-2024-01-31"
     */
    public static String getFileNameNoExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot == -1 ? fileName : fileName.substring(0, dot);
    }
}
