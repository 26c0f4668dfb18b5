// Stand-in for the recognition service's error (com.baidu.ocr): why a call could not be answered.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
