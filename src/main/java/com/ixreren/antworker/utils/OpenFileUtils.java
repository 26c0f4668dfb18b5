package com.ixreren.antworker.utils;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Locale;

/**
 * Opens a downloaded file in an app that can show its type.
 */
public class OpenFileUtils {

    /** The FileProvider declared in the manifest (it serves external storage). */
    private static final String AUTHORITY = "cn.ixreren.antworker.provider";

    /** Closes a download's stream or file if it was opened; a failure to close is only logged. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Whether file lies inside dir, for a download whose name comes from the server. Both paths
     * are made canonical first, so "..", "." and symbolic links are resolved before comparing.
     * For example, "../x" under dir resolves next to dir, not inside it, and returns false.
     */
    public static boolean isInsideFolder(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        // Appending the separator stops a sibling folder from matching the prefix. With base
        // "/storage/emulated/0", "/storage/emulated/0abc/x" fails while "/storage/emulated/0/x"
        // passes. A base that already ends with the separator, such as "/", is used as is.
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * Saves what an opened connection answers to file, then disconnects. With a dialog, the share
     * of the answer's length read so far is its progress. The streams are closed at the end of the
     * copy, so a failed close still fails the download, and quietly in finally.
     */
    public static void download(HttpURLConnection conn, File file, ProgressDialog pd) throws IOException {
        InputStream is = null;
        FileOutputStream fos = null;
        BufferedInputStream bis = null;
        try {
            long fileLength = conn.getContentLength();
            is = conn.getInputStream();
            fos = new FileOutputStream(file);
            bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                if (pd != null) {
                    pd.setProgress((int) (((float) total / fileLength) * 100));
                }
            }
            fos.close();
            bis.close();
            is.close();
        } finally {
            closeQuietly(fos);
            closeQuietly(bis);
            closeQuietly(is);
            conn.disconnect();
        }
    }

    public void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
            intent.setDataAndType(uri, getMimeType(file));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(context, "没有可以打开此文件的应用");
        } catch (IllegalArgumentException e) {
            ToastUtil.show(context, "无法打开此文件");
        }
    }

    /** MIME type from the file's extension, any type when unknown. */
    private String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && dot < name.length() - 1) {
            String type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (type != null) {
                return type;
            }
        }
        return "*/*";
    }
}
