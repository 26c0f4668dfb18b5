package com.ixreren.antworker.waitOrder;

import java.util.Map;

/**
 * The Alipay pay result, read from the map that PayTask.payV2 returns. resultStatus "9000" means
 * the payment went through; result holds the signed answer the server has to verify.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
