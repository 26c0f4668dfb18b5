/*
 * Measures and empties the app's cache directories: the internal one always, the external one only
 * while external storage reports mounted. getTotalCacheSize adds getFolderSize over the
 * directories and turns the byte count into text with getFormatSize, while clearAllCache passes
 * the same directories to deleteContents. Both walks go down through every subfolder, and a null
 * or missing directory counts as empty.
 */
package com.ixreren.antworker.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches: the internal cache directory and, when external storage
 * is mounted, the external one.
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    /** Total cache size for display, e.g. "0K", "512.00KB", "1.25MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null even when mounted; getFolderSize then adds 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /** Deletes everything inside the cache directories (the directories themselves stay). */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Children are removed before their folder, because File.delete does nothing to a directory
     * that still has entries; a failed delete is not reported.
     */
    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles gives null when dir is not a directory or cannot be read, so there is nothing
        // to walk.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Under 1024 bytes gives "0K". Example: 1,310,720 bytes is 1280 kilo, which is at least 1024,
     * so it is divided once to 1.25 with unit MB, giving "1.25MB". The loop stops at TB, so huge
     * sizes stay in TB above 1024.
     */
    private static String getFormatSize(long bytes) {
        double kilo = bytes / 1024.0;
        if (kilo < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kilo;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // BigDecimal takes the double's exact binary value and rounds it half up to two decimals.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
