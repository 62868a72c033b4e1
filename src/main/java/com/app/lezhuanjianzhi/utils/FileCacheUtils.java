/*
 * Measures and empties the app's cache folders. getCacheSize sums file lengths recursively and
 * formats the total in KB, MB or GB with one decimal. cleanApplicationData deletes everything
 * inside the internal and external cache directories but keeps the two directories themselves.
 */
package com.app.lezhuanjianzhi.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存大小的计算与清理
 */
public class FileCacheUtils {

    /**
     * 目录下全部文件的大小，带单位，例如 "12.5KB"
     */
    public static String getCacheSize(File file) throws Exception {
        // Units are binary: 3072 bytes gives 3.0KB, and a total of 1024 KB or more moves up to MB,
        // then 1024 MB to GB.
        double kb = getFolderSize(file) / 1024.0;
        if (kb < 1024) {
            return String.format("%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format("%.1fMB", mb);
        }
        return String.format("%.1fGB", mb / 1024);
    }

    /**
     * 清除内部和外部缓存目录
     */
    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // A null or nonexistent file counts as zero bytes, so a missing external cache adds
        // nothing to the total.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the path cannot be listed; the check below treats that case
        // as an empty folder.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // A null directory or a plain file, for which listFiles gives null, ends the recursion
        // here.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Contents are removed first because File.delete does not remove a non-empty
            // directory.
            deleteContents(f);
            f.delete();
        }
    }
}
