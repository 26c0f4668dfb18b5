// Stand-in for the recognition service (com.baidu.ocr OCR): no token is issued, and an ID card is read as by a
// service that finds no words on it (every field of the result empty).
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static final String UNAVAILABLE_MESSAGE = "此版本未接入证件识别服务";

    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** No token is issued: the service is not there. */
    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context,
                                        String apiKey, String secretKey) {
        listener.onError(new OCRError(UNAVAILABLE_MESSAGE));
    }

    /** No licence is held, so there is none to hand out. */
    public String getLicense() {
        return null;
    }

    /** No words are read from the card: every field of the answer is empty. */
    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        listener.onResult(new IDCardResult());
    }

    /** Lets the shared client go; the next getInstance makes a new one. */
    public void release() {
        synchronized (OCR.class) {
            instance = null;
        }
    }
}
