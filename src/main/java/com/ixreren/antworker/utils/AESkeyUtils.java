/*
 * Runs a two-request handshake. A GET to auth/getPublicKey.do returns a Base64 RSA public key. A
 * fresh AES-128 key is then made, saved in preferences and put, with a device header, into a JSON
 * request. That request is RSA-encrypted and POSTed to auth/setPrivateKey.do. A new session id is
 * written to preferences before the first request and read back when the header and the static
 * Application.message1 are built, so both requests carry the same id.
 */
package com.ixreren.antworker.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import com.ixreren.antworker.app.Application;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.share.Const;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.whty.interfaces.entity.RequestMessage;
import com.whty.interfaces.exception.InterfaceException;
import com.whty.interfaces.parser.JsonParser;
import com.whty.interfaces.util.EncryptUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import nohttp.CallServer;
import nohttp.CustomHttpListener;
import nohttp.CustomHttpListener2;
import nohttp.HttpHeader;

import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Runs the key exchange: fetches the server's RSA public key, creates an AES-128 key, stores it,
 * and sends it RSA-encrypted inside a request with a header. Progress is reported through
 * GetKeyListener.
 */
public class AESkeyUtils extends ContextWrapper {

    //Gson解析
    public Gson gson = new GsonBuilder().disableHtmlEscaping()
            .serializeNulls()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();
    /**
     * Overwritten on every getPublicKey call; later code reads the id back from preferences under
     * "sessionId", not from this field.
     */
    private String SessionId;
    Context context;
    private final static MediaType MEDIA_TYPE_JSON = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    /**
     * The onFailed callbacks and both sendPrivateKey callbacks call this without a null check, so
     * it must be set before a response arrives.
     */
    private GetKeyListener getKeyListener;

    /**
     * The context is kept both as the ContextWrapper base and in the field used for preferences
     * and request queuing.
     */
    public AESkeyUtils(Context base, GetKeyListener li) {
        super(base);
        this.context = base;
        this.getKeyListener = li;

    }

    /**
     * Callbacks read the field when they fire, so a listener swapped while a request is in flight
     * receives that request's result.
     */
    public void setGetKeyListener(GetKeyListener li) {
        this.getKeyListener = li;
    }

    //获取服务端公钥，并生成私钥发送到服务端
    public void getPublicKey(final boolean isException) {
        //第一步：用NoHttp发送给服务器
        SessionId = UUID.randomUUID().toString();
        // If the id is null or empty, a fallback is built from a fixed prefix plus the current
        // time in milliseconds.
        if (SessionId == null || SessionId.equals("")) {
            long time = System.currentTimeMillis();
            SessionId = "ffffffff-ae06-91f9-4408-" + time;
        }
        Logger.i("obj+++++++", "sessionId-->" + SessionId);
        // Saving must come before the request, because the header and RequestMessage built in the
        // response handler read "sessionId" from preferences.
        PreferencesUtils.putString(this.context, "sessionId", SessionId);
        if (getKeyListener != null) {
            getKeyListener.onStart();
        }
        // The public-key request is a plain GET; its response is handled in doWork below.
        Request<String> request = NoHttp.createStringRequest(RequesterUtil.httpUrl + "auth/getPublicKey.do", Const.GET);
        // isException is passed through unchanged to sendPrivateKey, where on success it decides
        // whether the shared queue is cancelled.
        CallServer.getRequestInstance().add(this.context, 0, request, new CustomHttpListener2(this.context, true) {
            @Override
            public void doWork(String response, boolean isOne) {
                //第二部：服务器处理成功后返回publicKey
                try {
                    Logger.i("obj+++++++", "获取密钥返回值sessionId-->" + response);
                    // When the listener reports isOne as false, the whole handshake restarts with
                    // isException true; each restart makes a new session id and calls onStart
                    // again.
                    if (!isOne) {
                        getPublicKey(true);
                    } else {
                        JSONObject object = new JSONObject(response);
                        String publickey = object.optString("data");

                        //第三步：根据publicKey生成PublicKey
                        //解析公钥字符串
                        byte[] decodedKey = EncryptUtils.base64Decode(publickey);
                        // The data field must be a Base64 X.509 (SubjectPublicKeyInfo) RSA key.
                        // Any decode or parse failure goes to the outer catch, which prints
                        // the trace and reports onError to the listener.
                        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(decodedKey);
                        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                        PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
                        SecretKey secretKey;
                        try {
                            KeyGenerator kgen = KeyGenerator.getInstance("AES");
                            // A 128-bit key is 16 raw bytes, which Base64-encode to a 24-character
                            // string.
                            kgen.init(128);
                            secretKey = kgen.generateKey();
                        } catch (Exception e) {
                            // The message is wrapped, but the outer catch reports only the generic
                            // "密钥处理异常" to the listener.
                            throw new InterfaceException("AES密钥生成失败 - " + e.getMessage(), e);
                        }
                        // The key is saved before the server confirms it, so it stays stored even
                        // if the later POST fails.
                        PreferencesUtils.saveObject(AESkeyUtils.this.context, "AES_KEY", secretKey);
                        String key = EncryptUtils.base64Encode(secretKey.getEncoded());
                        HashMap<String, String> body = new HashMap<String, String>();
                        // The request body carries only the Base64 AES key.
                        body.put("key", key);
                        Logger.i("obj+++++", "加密的key---->");

                        HttpRequest httpRequest = new HttpRequest();
                        String requestJSON;
                        HttpHeader head = RequesterUtil.getInstance().getHttpHeader();
                        head.setSessionId(PreferencesUtils.getString(AESkeyUtils.this.context, "sessionId"));
                        head.setTime(new Date());


                        head.setPlatform("ant_worker");
                        // String.valueOf turns a null version name into the text "null" rather
                        // than a null field.
                        head.setAppVersion(String.valueOf(GetVersionUtil.getVersionName(AESkeyUtils.this.context)));
                        head.setOs("android");
                        head.setOsVersion(Build.VERSION.RELEASE);
                        head.setModel(Build.MODEL);
                        head.setiLogin("false");
                        String roleType = PreferencesUtils.getString(AESkeyUtils.this.context, "roleType");
                        head.setRoleType(roleType);
                        head.setSessionId(PreferencesUtils.getString(AESkeyUtils.this.context, "sessionId"));
                        httpRequest.setHead(head);
                        httpRequest.setBody(body);
                        try {
                            // The adapter routes serialization through this class's Gson, so nulls
                            // are written, HTML characters are not escaped and Date values use
                            // "yyyy-MM-dd HH:mm:ss".
                            JsonParser jsonParser = new JsonParser() {
                                @Override
                                public String toJson(Object o) {
                                    return AESkeyUtils.this.gson.toJson(o);
                                }

                                @Override
                                public <T> T fromJson(String json, Class<T> t) {
                                    return AESkeyUtils.this.gson.fromJson(json, t);
                                }
                            };
                            //将请求对象（对象化的VI）构造成请求报文

                            requestJSON = jsonParser.toJson(httpRequest);
                        } catch (Exception e) {
                            Logger.i("obj+++++", "加密的key出错了---->");
                            throw new InterfaceException("参数出错 - " + e.getMessage(), e);
                        }
                        // The plain Base64 key goes into RequestMessage for the client's own use,
                        // while only the RSA-encrypted JSON is sent.
                        String aesKey = key;
                        String providerName;
                        String transformation;
                        try {
                            // The returned map supplies the ciphertext under "message" and the
                            // provider and transformation names that sendPrivateKey sends as
                            // headers.
                            Map<String, String> map = EncryptUtils.encodeByPublicKey((RSAPublicKey) publicKey, requestJSON);
                            requestJSON = map.get("message");
                            providerName = map.get("providerName");
                            transformation = map.get("transformation");
                        } catch (Exception e) {
                            Logger.i("obj+++++", "加密的key出错了22222---->");
                            throw new InterfaceException("请求参数处理出错 - " + e.getMessage(), e);
                        }
                        // A static shared message is replaced on every handshake, so any reader of
                        // Application.message1 sees the latest key and session.
                        Application.message1 = new RequestMessage();
                        Application.message1.setNeedReloadKey(true);
                        Application.message1.setAesKey(aesKey);
                        Application.message1.setSessionId(PreferencesUtils.getString(AESkeyUtils.this.context, "sessionId"));
                        // A null or empty provider name from the encryption step falls back to
                        // "AndroidOpenSSL".
                        if (providerName != null && !providerName.equals("")) {
                            Application.message1.setProviderName(providerName);
                        } else {
                            Application.message1.setProviderName("AndroidOpenSSL");
                        }
                        Application.message1.setTransformation(transformation);
                        Application.message1.setContent(requestJSON);
                        sendPrivateKey(Application.message1, isException);
                    }

                } catch (Exception e) {
                    // Errors from key parsing, key generation, serialization and encryption all
                    // end here as one onError call.
                    e.printStackTrace();
                    if (getKeyListener != null) {
                        getKeyListener.onError("密钥处理异常");
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // Reached when the public-key GET itself fails at the network level.
                getKeyListener.onError("网络请求异常");
            }
        }, false, false);
    }

    /**
     * POSTs the encrypted content as the raw JSON body, with the provider and transformation names
     * as the headers "provider_Name" and "transformation".
     */
    private void sendPrivateKey(RequestMessage message1, final boolean isException) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "auth/setPrivateKey.do", Const.POST);

        mRequest.addHeader("provider_Name", message1.getProviderName());
        mRequest.addHeader("transformation", message1.getTransformation());
        mRequest.setDefineRequestBodyForJson(message1.getContent());//json字符串参数
        Logger.i("obj+++++++", "设置密钥开始-->");
        CustomHttpListener<ResultM> callBack = new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM response, String code) {
                // Success is reported whenever the listener reaches doWork; the response code is
                // not checked here.
                getKeyListener.onSuccess();
                if (isException) {
                    // Only the retry path (isException true) cancels every request in the shared
                    // CallServer queue after success.
                    CallServer.getRequestInstance().cancelAll();
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // A network failure of the POST is reported with the same message as a failure of
                // the GET.
                getKeyListener.onError("网络请求异常");
            }


        };

        CallServer.getRequestInstance().add(context, 0, mRequest, callBack, false, false);

    }


    /**
     * Callbacks fire in order: onStart before each request attempt, then onSuccess after the POST,
     * or onError with a short message.
     */
    public interface GetKeyListener {
        void onStart();

        void onSuccess();

        void onError(String error);
    }

}
