/*
 * Sends an error report to the server as one pipe-delimited string built from an ErrorType label,
 * a message, a caller description, a numeric code and a free-text description. reportError fills
 * the code with -1, and reportErrorWithCode fills the description with an empty string and catches
 * any exception. Both therefore lead into reportErrorDetail and then sendReport. The request is
 * executed with its dialog turned off, and its callbacks only log the outcome, so no caller ever
 * gets a result back.
 */
package com.evnevex.guide.utils;

import android.content.Context;

import api.request.BaseRequest;
import api.request.ReportErrorRequest;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.tools.Logger2;

public class ErrorReporter {

    private Context context;

    public ErrorReporter(Context context) {
        this.context = context;
    }


    /**
     * Wraps the text in a ReportErrorRequest and runs it through ApiRequest. Each of the three
     * callback paths (success, server-side failure, network error) only writes a log line
     * containing the report or the failure message.
     */
    private void sendReport(String report) throws Exception {
        ReportErrorRequest errorRequest = new ReportErrorRequest(context, report);
        ApiRequest apiRequest = new ApiRequest(context, errorRequest, new ErrorHandlingCallback(context) {
            @Override
            public void onResponse(Object data) {
                Logger2.logDebug("上报错误信息完成：" + report);
            }

            @Override
            public void onFailure(BaseRequest req, RequestResult result) {
                Logger2.logInfo("上报错误出错" + result.getMessage());
            }

            @Override
            public void onNetworkError(APIException ex) {
                Logger2.logInfo("上报错误发生网络错误" + ex.getException().getMessage());
            }
        });
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    public void reportError(ErrorType errorType, String errorMessage, String classBasicMessage) {
        reportErrorWithCode(errorType, errorMessage, classBasicMessage, -1);
    }

    public void reportErrorWithCode(ErrorType errorType, String errorMessage, String classBasicMessage, Integer errorCode) {
        try {
            // The description is always empty on this path, so the report ends in "错误描述【】".
            reportErrorDetail(errorType, errorMessage, classBasicMessage, errorCode, "");
        } catch (Exception e) {
            Logger2.logInfo("汇报错误信息异常：" + e.getMessage());
        }
    }

    /**
     * Example: ERROR_TYPE1_USER, "timeout", "LoginActivity", 500 and "" produce
     * "用户|timeout|LoginActivity|错误码【500】，错误描述【】". Unlike reportErrorWithCode, this method lets
     * exceptions from building or executing the request reach its caller.
     */
    public void reportErrorDetail(ErrorType errorType, String errorMessage, String classBasicMessage, Integer errorCode, String errorDescription) throws Exception {
        sendReport(errorType.label + "|" + errorMessage + "|" + classBasicMessage + "|错误码【" + errorCode + "】，错误描述【" + errorDescription + "】");
    }

    public enum ErrorType {
        ERROR_TYPE1_RONGIM(1, "RongIM"),
        ERROR_TYPE1_ORDER(2, "订单"),
        ERROR_TYPE1_USER(3, "用户"),
        ERROR_TYPE_NIM(4, "NIM"),
        ERROR_TYPE_LBS(5, "LBS"),
        ERROR_TYPE_QIYU(5, "QYKF");

        private Integer code;
        /**
         * The label becomes the first pipe-separated field of every report.
         */
        private String label;

        private ErrorType(Integer code, String label) {
            this.code = code;
            this.label = label;
        }

    }
}
