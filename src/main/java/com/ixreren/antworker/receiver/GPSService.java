package com.ixreren.antworker.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.ixreren.antworker.model.JsonLongBean;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.GetJuLiUtils;
import com.ixreren.antworker.utils.Params;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.SharedPrefUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

/**
 * Locates the device in the background. Every fix is kept in Params (lag, lng, city, address) and
 * its error code in Const.GPSERROR_CODE. While position reporting is on (GetJuLiUtils.lonlaSwith
 * "true") and a master is on the way to an order (GetJuLiUtils.getIsOpen "open"), a fix at least
 * lonlaGap metres from the last kept one is collected every lonlaCjHz seconds, and the collected
 * fixes are sent every lonlaSbHz seconds; the server answers "open" or "close".
 */
public class GPSService extends Service implements AMapLocationListener {
    private static final String TAG = "GPSService";

    private AMapLocationClient mLocationClient;
    private final List<JsonLongBean> listlong = new ArrayList<>();
    private final Handler mHandler = new Handler();

    private final Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            inputWorkerAddressInstantly();
            mHandler.postDelayed(this, number(GetJuLiUtils.lonlaSbHz, 63) * 1000L);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(number(GetJuLiUtils.lonlaCjHz, 10) * 1000L);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
        mHandler.postDelayed(reportRunnable, number(GetJuLiUtils.lonlaSbHz, 63) * 1000L);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(reportRunnable);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        if (aLocation == null) {
            return;
        }
        Const.GPSERROR_CODE = aLocation.getErrorCode();
        if (aLocation.getErrorCode() != 0) {
            Log.e(TAG, "location error " + aLocation.getErrorCode() + ": " + aLocation.getErrorInfo());
            return;
        }
        Params.lag = aLocation.getLatitude();
        Params.lng = aLocation.getLongitude();
        Params.position_city = aLocation.getCity();
        Params.position_address = aLocation.getAddress();
        collect(aLocation);
    }

    /**
     * Keeps the fix for the next report when reporting is on and it is far enough from the last
     * kept one; that one is GetJuLiUtils.current*, also stored under GetJuLiUtils.longitude and
     * latitue.
     */
    private void collect(AMapLocation aLocation) {
        if (!"true".equals(GetJuLiUtils.lonlaSwith) || !"open".equals(GetJuLiUtils.getIsOpen(this))) {
            return;
        }
        double lng = aLocation.getLongitude();
        double lat = aLocation.getLatitude();
        boolean hasLast = GetJuLiUtils.currentLongitude != 0 || GetJuLiUtils.currentLatitue != 0;
        if (hasLast && GetJuLiUtils.getDistance(GetJuLiUtils.currentLongitude, GetJuLiUtils.currentLatitue, lng, lat)
                < number(GetJuLiUtils.lonlaGap, 0)) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(aLocation.getTime()));
        listlong.add(new JsonLongBean(String.valueOf(lng), String.valueOf(lat), time));
        GetJuLiUtils.currentLongitude = lng;
        GetJuLiUtils.currentLatitue = lat;
        SharedPrefUtil.saveString(this, GetJuLiUtils.longitude, String.valueOf(lng));
        SharedPrefUtil.saveString(this, GetJuLiUtils.latitue, String.valueOf(lat));
    }

    /**
     * 记录师傅位置: sends the collected fixes as a JSON list under "lonlaParams". The sent ones are
     * dropped once the server has them; "close" ends the reporting.
     */
    private void inputWorkerAddressInstantly() {
        String tel = PreferencesUtils.getString(this, "tel");
        if (listlong.isEmpty() || TextUtils.isEmpty(tel)) {
            return;
        }
        final List<JsonLongBean> sent = new ArrayList<>(listlong);
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.inputWorkerAddressInstantly, Const.POST);
        HashMap<String, String> prams = new HashMap<>();
        prams.put("lonlaParams", new Gson().toJson(sent));
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(prams, tel));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultModelData>(this, false, ResultModelData.class) {
            @Override
            public void doWork(ResultModelData data, String code) {
                listlong.removeAll(sent);
                if (data == null || data.getData() == null) {
                    return;
                }
                GetJuLiUtils.isOpen = data.getData();
                SharedPrefUtil.saveString(GPSService.this, GetJuLiUtils.isOpenOrClose, GetJuLiUtils.isOpen);
                if (data.getData().equals("close")) {
                    SharedPrefUtil.saveString(GPSService.this, GetJuLiUtils.longitude, "0");
                    SharedPrefUtil.saveString(GPSService.this, GetJuLiUtils.latitue, "0");
                    GetJuLiUtils.currentLongitude = 0;
                    GetJuLiUtils.currentLatitue = 0;
                }
            }
        }, false, false);
    }

    /**
     * A count of seconds or metres the server gives as text, or def when it is missing or not a
     * positive whole number.
     */
    private static int number(String value, int def) {
        if (TextUtils.isEmpty(value)) {
            return def;
        }
        try {
            int n = Integer.parseInt(value.trim());
            return n > 0 ? n : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
