/*
 * Shows a contract PDF. init starts a background thread that downloads the "pdfUrl" address into a
 * fixed cache file and renders each page with PdfRenderer into a white bitmap of one common width.
 * It then posts back to the UI thread, where showPages adds one ImageView per page to a vertical
 * layout. tv_contract_tip carries the empty, loading and failure messages and is hidden once pages
 * appear. The order is always download, then render, then showPages, and any exception on the
 * worker thread turns into the failure message.
 */
package com.ixreren.antworker.activity.cashDeposit;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.IView.ContractTemplateIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.persenter.ContractTemplatePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the contract PDF of the "pdfUrl" extra ("type" 1: the cash deposit contract template). The
 * file is downloaded into the cache and its pages are drawn one under another.
 */
public class ContractTemplateActivity extends BaseActivity<ContractTemplateIView, ContractTemplatePresenter> implements ContractTemplateIView {

    private LinearLayout layout_contract_pages;
    private TextView tv_contract_tip;
    private String pdfUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_template);
        transparentStatusBar();
        // type defaults to 1, so an intent without it gets the template title.
        int type = getIntent().getIntExtra("type", 1);
        changeTitle(type == 1 ? "合同模板" : "合同");
        pdfUrl = getIntent().getStringExtra("pdfUrl");
        init();
    }

    @Override
    protected ContractTemplatePresenter initPresenter() {
        return new ContractTemplatePresenter();
    }

    @Override
    public void init() {
        layout_contract_pages = (LinearLayout) findViewById(R.id.layout_contract_pages);
        tv_contract_tip = (TextView) findViewById(R.id.tv_contract_tip);
        // Without a URL nothing is downloaded and only the tip remains on screen.
        if (TextUtils.isEmpty(pdfUrl)) {
            tv_contract_tip.setText("暂无合同模板");
            return;
        }
        tv_contract_tip.setText("合同加载中...");
        // mWidth is used as the render width when it is positive; otherwise pages render 720
        // pixels wide. The value is captured as final before the thread starts.
        final int width = mWidth > 0 ? mWidth : 720;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // pages is filled on the worker thread and read only in the runnable posted after
                // filling ends, so the UI never sees a half-built list.
                final List<Bitmap> pages = new ArrayList<>();
                boolean ok;
                try {
                    File file = download(pdfUrl);
                    render(file, width, pages);
                    ok = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    ok = false;
                }
                final boolean loaded = ok;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have closed during the download; in that case no views
                        // are added.
                        if (isFinishing()) {
                            return;
                        }
                        showPages(loaded, pages);
                    }
                });
            }
        }).start();
    }

    private File download(String url) throws Exception {
        // The file name is fixed, so each download overwrites the previous contract in the cache.
        File file = new File(getCacheDir(), "contract_template.pdf");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        InputStream in = null;
        OutputStream out = null;
        try {
            // Every status other than 200 throws, and init's catch turns that into the failure
            // message.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("http " + connection.getResponseCode());
            }
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            // The finally block closes both streams and the connection whether the copy succeeds
            // or throws.
            connection.disconnect();
        }
        return file;
    }

    /**
     * Draws every page at the given width, keeping each page's proportions.
     */
    private void render(File file, int width, List<Bitmap> pages) throws Exception {
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer;
        try {
            // If the renderer cannot open the file, the descriptor is closed here, because the
            // later finally has not been reached yet. The error is then rethrown.
            renderer = new PdfRenderer(descriptor);
        } catch (Exception e) {
            descriptor.close();
            throw e;
        }
        try {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Height follows the page's aspect ratio in integer math: a 612×792 page at width
                // 720 gives 720*792/612 = 931. max(1, …) keeps a zero-width page from dividing by
                // zero, and the next line keeps the bitmap at least one pixel high.
                int height = width * page.getHeight() / Math.max(1, page.getWidth());
                Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
                // A new ARGB bitmap starts out transparent, so filling it with white gives each
                // page a paper background behind its content.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next one opens.
                page.close();
                pages.add(bitmap);
            }
        } finally {
            renderer.close();
            descriptor.close();
        }
    }

    private void showPages(boolean loaded, List<Bitmap> pages) {
        // A PDF with zero pages also ends with the failure text.
        if (!loaded || pages.size() == 0) {
            tv_contract_tip.setText("合同加载失败");
            return;
        }
        tv_contract_tip.setVisibility(View.GONE);
        for (Bitmap bitmap : pages) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(bitmap);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each page gets a bottom margin of 4 × mDensity pixels, which separates it from the
            // next page.
            params.bottomMargin = (int) (4 * mDensity);
            layout_contract_pages.addView(imageView, params);
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
