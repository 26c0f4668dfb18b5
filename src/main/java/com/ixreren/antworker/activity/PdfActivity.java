/*
 * Finds or downloads a PDF on a worker thread, then draws its pages lazily in a list on the main
 * thread. The thread's only output is a File or null, handed back through mainHandler; the
 * destroyed flag makes a result that arrives after the screen has gone do nothing. The descriptor
 * and renderer opened in showPdf are shared with the page adapter and stay open until onDestroy
 * closes them. The presenter and the view callbacks do no work here.
 */
package com.ixreren.antworker.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.IView.RegistProIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.RegistProM;
import com.ixreren.antworker.persenter.RegistProPresenter;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.OpenFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows the PDF named by the "pdfUrl" extra (rules, terms, agreements) under the "title" extra.
 * An http(s) address is downloaded into the app's cache first; a file path or file:// address is
 * read in place. The pages are drawn with PdfRenderer into images, one under the other.
 */
public class PdfActivity extends BaseActivity<RegistProIView, RegistProPresenter> implements RegistProIView {

    private ListView layout_pages;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private TextView tv_tishi;
    /**
     * Bound to the main looper, so the posted result touches views only on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set in onDestroy. The download thread is never interrupted, so its late result is checked
     * against this flag before it is shown.
     */
    private volatile boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        transparentStatusBar();
        String title = getIntent().getStringExtra("title");
        // getStringExtra gives null when the extra is absent, and that becomes an empty title.
        changeTitle(title == null ? "" : title);
        layout_pages = (ListView) findViewById(R.id.layout_pages);
        tv_tishi = (TextView) findViewById(R.id.tv_tishi);

        final String pdfUrl = getIntent().getStringExtra("pdfUrl");
        // Some callers read the address from an answer that may not have arrived yet.
        if (TextUtils.isEmpty(pdfUrl)) {
            showTip("文件地址为空，无法查看");
            return;
        }
        showTip("正在加载...");
        // The download or file check runs here. Blocking the main thread with network I/O would
        // stall the screen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = fetch(pdfUrl);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (destroyed) {
                            return;
                        }
                        // Null stands for every failure in fetch: a missing local file, an
                        // unsupported scheme, a non-200 answer, a failed directory or an I/O
                        // error.
                        if (file == null) {
                            showTip("文件加载失败");
                        } else {
                            showPdf(file);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected RegistProPresenter initPresenter() {
        return new RegistProPresenter();
    }

    private void showTip(String text) {
        tv_tishi.setVisibility(View.VISIBLE);
        tv_tishi.setText(text);
    }

    /**
     * Returns a local file holding the PDF, or null when it can't be had. Runs off the main thread.
     */
    private File fetch(String pdfUrl) {
        Uri uri = Uri.parse(pdfUrl);
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            File local = new File(scheme == null ? pdfUrl : uri.getPath());
            return local.isFile() ? local : null;
        }
        // Any other scheme, such as content:, is refused with null.
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return null;
        }
        // The last path segment names the cached copy, e.g. ".../rules.pdf" gives rules.pdf; a
        // fresh copy is fetched on every visit so a changed document is never shown stale.
        String name = uri.getLastPathSegment();
        // "." or ".." would name the cache directory or its parent rather than a file, so the
        // fixed name replaces them.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = "document.pdf";
        }
        File dir = new File(getCacheDir(), "pdf");
        // isDirectory is checked first because mkdirs returns false for a directory that already
        // exists.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // Two addresses with the same last segment share this one file, and each visit overwrites
        // it.
        File file = new File(dir, name);
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(pdfUrl).openConnection();
            // The connection times out after 15 s, and each read after 30 s of silence.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            // Only 200 counts. Any other status, e.g. 404, returns null before the file is opened
            // for writing.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.e("PdfActivity", "download failed: " + connection.getResponseCode() + " " + pdfUrl);
                return null;
            }
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of stream. Each chunk of up to 8192 bytes is written as
            // received.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException e) {
            Logger.e("PdfActivity", "download failed: " + pdfUrl + " " + e);
            // A partly written copy is removed so it is not later read as a whole document.
            file.delete();
            return null;
        } finally {
            // This runs on every exit, including the early non-200 return, and closes both streams
            // and the connection.
            OpenFileUtils.closeQuietly(in);
            OpenFileUtils.closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Draws each page at the screen's width on a white background, the paper colour a PDF assumes,
     * when the list shows it, so only the shown pages are held as images. The document stays open
     * until the screen is destroyed.
     */
    private void showPdf(File file) {
        try {
            // The descriptor must stay open for as long as the renderer reads from it, so both are
            // kept in fields for onDestroy.
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            // When mWidth is not positive, the display's pixel width is used as the page width.
            final int width = mWidth > 0 ? mWidth : getResources().getDisplayMetrics().widthPixels;
            // With no pages the tip stays visible and no adapter is set.
            if (renderer.getPageCount() == 0) {
                showTip("文件没有内容");
                return;
            }
            tv_tishi.setVisibility(View.GONE);
            layout_pages.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return renderer.getPageCount();
                }

                @Override
                public Object getItem(int position) {
                    return position;
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Recycled rows come back as convertView and are reused. Only new ImageViews
                    // get the size and scale settings.
                    ImageView imageView = (ImageView) convertView;
                    if (imageView == null) {
                        imageView = new ImageView(PdfActivity.this);
                        imageView.setAdjustViewBounds(true);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    try {
                        // PdfRenderer allows one open page at a time, so the finally block closes
                        // it before another row can open one.
                        PdfRenderer.Page page = renderer.openPage(position);
                        try {
                            // The height keeps the page's shape: a 1080 px width and a 612×792
                            // page give 1080*792/612 = 1397. The long product avoids int overflow,
                            // and both max(1, …) guard against zero sizes.
                            int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
                            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            // A new bitmap is transparent. The white fill shows through wherever
                            // the page draws nothing.
                            bitmap.eraseColor(Color.WHITE);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            imageView.setImageBitmap(bitmap);
                        } finally {
                            page.close();
                        }
                    } catch (RuntimeException e) {
                        // A damaged page.
                        Logger.e("PdfActivity", "cannot show page " + position + " " + e);
                        showTip("文件无法打开");
                    }
                    return imageView;
                }
            });
        } catch (IOException | RuntimeException e) {
            // Not a PDF, or a damaged one.
            Logger.e("PdfActivity", "cannot show " + file + " " + e);
            showTip("文件无法打开");
        }
    }

    @Override
    public void saveProData(RegistProM proData) {

    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    protected void onDestroy() {
        // Set before closing, so a result already posted to the handler sees it and skips showPdf.
        destroyed = true;
        if (renderer != null) {
            // The renderer is closed before the descriptor it reads from.
            renderer.close();
        }
        OpenFileUtils.closeQuietly(descriptor);
        super.onDestroy();
    }
}
