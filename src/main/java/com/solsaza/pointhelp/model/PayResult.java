/*
 * Parses an Alipay reply string into status, result and memo by cutting it into key={value} parts
 * and keeping only those three keys. Unknown keys are dropped, and an empty input leaves all three
 * getters returning null.
 */
package com.solsaza.pointhelp.model;

import android.text.TextUtils;

/**
 * An Alipay result string "resultStatus={9000};memo={...};result={...}" split into its parts.
 * resultStatus 9000 is paid, 8000 is waiting for confirmation, anything else is not paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Parts are split on ';' outside braces, since the result text may hold ';' itself.
        int depth = 0;
        int start = 0;
        // Runs one step past the end with an added ';', so the last part is read without a
        // trailing separator. For example, "resultStatus={9000};memo={};result={a;b}" gives three
        // parts, and the ';' inside {a;b} is skipped because depth is 1 there.
        for (int i = 0; i <= rawResult.length(); i++) {
            char c = i < rawResult.length() ? rawResult.charAt(i) : ';';
            if (c == '{') {
                depth++;
            } else if (c == '}') {
                depth--;
            } else if (c == ';' && depth <= 0) {
                readPart(rawResult.substring(start, i));
                start = i + 1;
                // Starts each part from depth zero, so a surplus '}' that drove depth negative
                // does not carry over.
                depth = 0;
            }
        }
    }

    private void readPart(String part) {
        int open = part.indexOf("={");
        int close = part.lastIndexOf('}');
        // A part without "={", or without a '}' after it, sets nothing and leaves its field null.
        if (open < 0 || close < open) {
            return;
        }
        String key = part.substring(0, open).trim();
        // The value runs up to the last '}', so any braces nested inside it are kept.
        String value = part.substring(open + 2, close);
        if ("resultStatus".equals(key)) {
            resultStatus = value;
        } else if ("result".equals(key)) {
            result = value;
        } else if ("memo".equals(key)) {
            memo = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
