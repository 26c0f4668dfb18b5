/*
 * Shows the registration agreement PDF from a fixed address and fetches it through the system
 * DownloadManager when it is not already on the device. onCreate takes the last path segment of
 * the address as the file name and looks for that file in the external storage download folder. If
 * the file is there, it hands a file Uri to displayFromUri; if not, it sets isDown. onResume then
 * starts the download when isDown is set, stores the download id in the default SharedPreferences
 * and registers a completion receiver. The receiver reads the stored id back to query the status,
 * and onPause unregisters the receiver.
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
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixreren.antworker.IView.RegistProIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.RegistProM;
import com.ixreren.antworker.persenter.RegistProPresenter;
import com.ixreren.antworker.utils.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RegistProActivity extends BaseActivity<RegistProIView,RegistProPresenter> implements RegistProIView {


    private DownloadManager downloadManager;
    /**
     * Preference key for the enqueued download id. onResume replaces it with pdfFileName, so the
     * key is the agreement's file name. Because it is static, every instance of this activity
     * shares the value.
     */
    private static String DL_ID = "downloadId";
    private SharedPreferences prefs;
    Uri uri;
    Integer pageNumber = 0;
    /**
     * onCreate overwrites this with the name taken from pdfUrl before any read, so the initial
     * value never reaches a path.
     */
    String pdfFileName = "yyy.pdf";
    private String pdfUrl;
    /**
     * Set only in onCreate when the file is missing; onResume reads it to decide whether to start
     * the download.
     */
    private Boolean isDown = false;

    String AUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_pro);
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("注册协议");
        pdfUrl = "http://docs.example/common/ant_workers_registration_agreement_0810.pdf";

        // Example: splitting the address on "/" leaves
        // "ant_workers_registration_agreement_0810.pdf" as the last element, and that becomes
        // pdfFileName.
        String[] exts = pdfUrl.split("/");
        pdfFileName = exts[exts.length - 1];
        Logger.e("pdf文件名：", pdfFileName+"");
        // This folder must match the destination given to setDestinationInExternalPublicDir in
        // StartReport and the path rebuilt in queryDownloadStatus, or a finished download would
        // not be found.
        String pdfName = Environment.getExternalStorageDirectory() + "/download";
        File file = new File(pdfName, pdfFileName);
        if (file.exists()) {
            Logger.e("Tip：", "报告已经存在！");
            uri = Uri.fromFile(file);
            displayFromUri(uri);
        } else {
            isDown = true;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isDown) {
            try {
                Logger.e("Tip：", "报告不存在,需要下载！");
                DL_ID = pdfFileName;
                downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                prefs = PreferenceManager.getDefaultSharedPreferences(this);
                // downloadManager and prefs must be assigned before StartReport, which
                // dereferences both. Any exception from setup or enqueue is shown as a long toast
                // instead of ending the activity.
                StartReport();
            } catch (Exception ex) {
                Toast.makeText(this,ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    protected void StartReport() {
        if (prefs.contains(DL_ID)) {
        }
        String url = pdfUrl;
        Logger.e("开始下载url：", pdfUrl+"");
        // The address is passed through encodeGB before parsing, while the MIME lookup below still
        // uses the unencoded url.
        Uri resource = Uri.parse(encodeGB(url));
        DownloadManager.Request request = new DownloadManager.Request(resource);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        //设置文件类型
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // getFileExtensionFromUrl yields "pdf" here. For an extension the map does not know,
        // getMimeTypeFromExtension returns null, and that null goes to setMimeType unchanged.
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        request.setMimeType(mimeString);
        //在通知栏中显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDescription("正在下载");
        request.setVisibleInDownloadsUi(true);

        // Saves under the public "/download/" directory with the same file name onCreate checks,
        // so a later launch finds the file and skips the download.
        request.setDestinationInExternalPublicDir("/download/", pdfFileName);
        request.setTitle("舆情报告");
        long id = downloadManager.enqueue(request);
        // commit writes synchronously, so the id is in preferences before the receiver is
        // registered and can fire.
        prefs.edit().putLong(DL_ID, id).commit();
        // The receiver hears every completed download, not just this one; queryDownloadStatus
        // narrows the result by the stored id.
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The id in the broadcast is only logged, with 0 when it is absent; the status query
            // does not use it.
            Logger.v("intent", intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0) + "");
            queryDownloadStatus();
        }
    };

    /**
     * 按"/"分割后逐段以GB2312编码再拼接，空格替换为%20
     */
    public String encodeGB(String string) {
        String[] split = string.split("/");
        for (int j = 1; j < split.length; j++) {
            try {
                split[j] = URLEncoder.encode(split[j], "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            split[0] = split[0] + "/" + split[j];
        }
        split[0] = split[0].replaceAll("\\+", "%20");
        return split[0];
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        // Filters by the stored id and falls back to 0 when the key is missing.
        query.setFilterById(prefs.getLong(DL_ID, 0));
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // There are no breaks between these cases, so a paused download logs PAUSED, PENDING
            // and RUNNING, and a pending one logs the last two; none of the three acts on the
            // download.
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    Logger.v("down", "STATUS_PAUSED");
                case DownloadManager.STATUS_PENDING:
                    Logger.v("down", "STATUS_PENDING");
                case DownloadManager.STATUS_RUNNING:
                    //正在下载，不做任何事情
                    Logger.v("down", "STATUS_RUNNING");

                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //完成

                    Logger.v("down", "下载完成");
                    // Rebuilds the same path onCreate checks, relying on DownloadManager having
                    // written the file there.
                    String pdfName = Environment.getExternalStorageDirectory() + "/download";
                    File file = new File(pdfName, pdfFileName);
                    uri = Uri.fromFile(file);

                    Logger.e("----", uri + "");
                    displayFromUri(uri);

                    break;
                case DownloadManager.STATUS_FAILED:
                    //移除下载任务并清除记录
                    Logger.v("down", "STATUS_FAILED");
                    // Only the download id entry is removed from the default preference file.
                    downloadManager.remove(prefs.getLong(DL_ID, 0));
                    // Once the key is gone, a later completion broadcast reads 0 instead of the
                    // failed id.
                    prefs.edit().remove(DL_ID).commit();
                    break;
            }
        }
        // The cursor is closed whether or not a row was found.
        c.close();
    }

    private void displayFromUri(Uri uri) {
    }


    /**
     * Only a RESULT_OK result replaces uri, using the Uri carried by the result data.
     */
    public void onResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            uri = data.getData();
            displayFromUri(uri);
        }
    }


    /**
     * Pairs with the registration in StartReport. The receiver is registered only after a download
     * starts, so on other paths unregisterReceiver throws IllegalArgumentException.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // Only the not-registered case is swallowed; any other IllegalArgumentException is
            // rethrown.
            if (e.getMessage().contains("Receiver not registered")) {

            } else {
                throw e;
            }
        }
    }

    @Override
    protected RegistProPresenter initPresenter() {
        return new RegistProPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void saveProData(RegistProM data) {
        if (!TextUtils.isEmpty(data.getObject().getAgreement())) {

        }
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }


}
