/*
 * Downloads the PDF named by the "pdfUrl" intent extra into a "worker" folder on external storage,
 * using the system DownloadManager, then shows it in a WebView through the bundled pdf.js viewer
 * page. onCreate works out the file name from the URL, deletes any older copy, sets up the WebView
 * and queues the download. The download id is kept in the default SharedPreferences under a key
 * equal to the file name. A completion receiver, registered after the download is queued and
 * unregistered in onDestroy, reads that id back. On success it loads the viewer, and on failure it
 * removes the record. Page scripts can call back() on the "android" bridge to close the screen.
 */
package com.ixreren.antworker.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ixreren.antworker.IView.RegistProIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.RegistProM;
import com.ixreren.antworker.persenter.RegistProPresenter;
import com.ixreren.antworker.utils.Logger;

import java.io.File;

public class PdfWebViewActivity extends BaseActivity<RegistProIView, RegistProPresenter> implements RegistProIView {
    private WebView pdfViewerWeb;
    private String pdfUrl;
    private File file;
    /**
     * Fallback name, kept only when the URL's last path segment is empty, "." or "..".
     */
    String pdfFileName = "yyy.pdf";
    /**
     * Static, so each assignment in downLoad changes the key for every instance of this activity.
     */
    private static String DL_ID = "downloadId";
    private SharedPreferences prefs;
    private DownloadManager downloadManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        transparentStatusBar();
        changeTitle(getIntent().getStringExtra("pdfTitle"));

        //初始化数据
        pdfViewerWeb = (WebView) findViewById(R.id.webview);
        pdfUrl = getIntent().getStringExtra("pdfUrl");

        //获取文件名称
        String[] exts = pdfUrl.split("/");
        String lastSegment = exts[exts.length - 1];
        if (!lastSegment.isEmpty() && !".".equals(lastSegment) && !"..".equals(lastSegment)) {
            pdfFileName = lastSegment;
        }
        // The same folder that StartReport passes to setDestinationInExternalPublicDir, so this
        // path and the downloaded file agree.
        String pdfName = Environment.getExternalStorageDirectory() + "/worker";
        //	判断文件存不存在，存在则删除后重新下载
        file = new File(pdfName, pdfFileName);

        // Any earlier copy is removed before the new download is queued, so the path the viewer
        // later loads should refer to the fresh file.
        if (file.exists()) {
            file.delete();

            Logger.e("Tip：", "报告已经存在！");
        }

        //设置WebView的基本属性
        seyWebView();

        downLoad();
    }

    Uri uri;

    private void seyWebView() {
        //获取WebView的Setting
        WebSettings webSettings = pdfViewerWeb.getSettings();
        //系统API中提供了一个setSavePassword()方法，可以将WebSettings的保存password的功能关闭
        webSettings.setSavePassword(false);
        //使用WebSettings类来控制WebView的行为
        webSettings.setJavaScriptEnabled(true);
        //允许File URL scheme下的脚本访问其他的源(origin)
        webSettings.setAllowFileAccessFromFileURLs(true);
        //禁止File URL scheme下的脚本访问所有的源
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // Exposes AndroidtoJs to page scripts as window.android. Only its @JavascriptInterface
        // methods can be called.
        pdfViewerWeb.addJavascriptInterface(new AndroidtoJs(), "android");
        // Every navigation is loaded inside this same WebView instead of being handed to another
        // app.
        pdfViewerWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        pdfViewerWeb.setWebChromeClient(new WebChromeClient());
    }

    private void downLoad() {
        try {

            Logger.e("Tip：", "报告不存在,需要下载！");
            // The key equals the file name, so each distinct file name gets its own stored
            // download id.
            DL_ID=pdfFileName;

            // Both fields must be set before StartReport, which uses them. An exception anywhere
            // in the setup is shown as a toast.
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            StartReport();

        }
        catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    protected void StartReport() {
        if (prefs.contains(DL_ID)) {
            //您已经下载过报告。
        }
        String url = pdfUrl;
        Logger.e("开始下载url：", pdfUrl);
        Uri resource = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(resource);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        //设置文件类型
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // For ".../report.pdf" the extension is "pdf", which maps to "application/pdf". A URL with
        // no extension gives a null MIME type.
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        request.setMimeType(mimeString);
        //在通知栏中显示，默认就是显示的
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDescription("正在下载");
        request.setVisibleInDownloadsUi(true);
        //下载到sdcard目录下的worker文件夹
        request.setDestinationInExternalPublicDir("/worker/", pdfFileName);
        request.setTitle(pdfFileName);
        //将下载请求加入下载队列
        long id = downloadManager.enqueue(request);
        //加入下载队列后会给该任务返回一个long型的id，
        //通过该id可以取消任务，重启任务、获取下载的文件等等
        prefs.edit().putLong(DL_ID, id).commit();
        // The receiver is registered only after the download is queued. receiverRegistered records
        // this so onDestroy unregisters it only when registered, because unregistering an unknown
        // receiver throws IllegalArgumentException.
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        receiverRegistered = true;
    }

    private boolean receiverRegistered = false;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_DOWNLOAD_COMPLETE is sent for finished downloads from any app. The id in the
            // intent is only logged, and the status is looked up with the id stored in prefs.
            Logger.v("intent", intent.getLongExtra("extra_download_id", 0) + "");
            queryDownloadStatus();
        }
    };

    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        // If no id is stored, 0 is used as the filter.
        query.setFilterById(prefs.getLong(DL_ID, 0));
        Cursor c = downloadManager.query(query);
        // When no row matches the id, the cursor is empty and nothing happens apart from closing
        // it.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                // PAUSED and PENDING have no break, so a paused download logs all three state
                // names before the break under RUNNING.
                case DownloadManager.STATUS_PAUSED:
                    Logger.v("down","STATUS_PAUSED");
                case DownloadManager.STATUS_PENDING:
                    Logger.v("down","STATUS_PENDING");
                case DownloadManager.STATUS_RUNNING:
                    Logger.v("down","STATUS_RUNNING");
                    break;
                //下载完成
                case DownloadManager.STATUS_SUCCESSFUL:
                    Logger.v("down", "下载完成");
                    String pdfName = Environment.getExternalStorageDirectory() + "/worker";
                    File file = new File(pdfName, pdfFileName);
                    uri = Uri.fromFile(file);
                    Logger.e("----", uri.toString());
                    // The viewer is loaded only on API 19 and above. The path is URL-encoded with
                    // "/" kept, so ".../worker/my report.pdf" becomes
                    // ".../worker/my%20report.pdf".
                    if (Build.VERSION.SDK_INT >= 19) {
                        pdfViewerWeb.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(file.getAbsolutePath(), "/"));
                    }
                    break;
                //下载失败
                case DownloadManager.STATUS_FAILED:
                    Logger.v("down", "STATUS_FAILED");
                    // On failure the download record is removed and only this key is
                    // cleared from the default preferences.
                    downloadManager.remove(prefs.getLong(DL_ID, 0));
                    prefs.edit().remove(DL_ID).commit();
                    break;
            }
        }
        c.close();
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
    protected RegistProPresenter initPresenter() {
        return new RegistProPresenter();
    }

    @Override
    protected void onDestroy() {
        // The flag prevents a second unregister, or one with no earlier register, for example when
        // downLoad threw before StartReport registered the receiver.
        if (receiverRegistered) {
            unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        super.onDestroy();
    }

    /**
     * Bridge object for page scripts: calling window.android.back() finishes this activity.
     */
    public class AndroidtoJs{

        @JavascriptInterface
        public void back(){
            finish();
        }
    }
}
