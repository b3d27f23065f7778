/*
 * Wraps the key-value map returned for a payment attempt into three string fields, read once in
 * the constructor. Callers check getResultStatus and can log the whole reply through toString.
 */
package com.dordatec.health.pay;

import java.util.Map;

/**
 * Alipay's answer to a payment: resultStatus "9000" means paid; result is the signed reply.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves every field null, so the getters return null rather than throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
