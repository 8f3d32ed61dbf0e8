/*
 * A journey job that extends JourneyPOA, built from an org.json object by turning it into text and
 * reading that text with Gson. Each Attachment mixes server fields with local fields for price,
 * download status and progress. isLocalPdf checks whether a PDF for a URL already sits in the
 * app's external pdf folder.
 */
package com.evnevex.guide.data.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evnevex.guide.YDJApplication;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class JourneyJob extends JourneyPOA {

    public String dateStr;
    public List<Attachment> attachments;

    public static JourneyJob getJourneyJob(JSONObject jsonObject) {
        // toString produces the JSON text that Gson then reads, which lets org.json data feed a
        // Gson mapping.
        return new Gson().fromJson(jsonObject.toString(), JourneyJob.class);
    }

    public static class Attachment {
        public String attachmentId;
        public String attachmentName;
        public String attachmentType;
        public String receiptUrl;
        public String attachmentDemand;
        public String remark;
        public String memo;
        public String title;

        // 本地信息
        public OrderPrice.PriceMoney localPrice;
        /**
         * Local only and starts at 0 on every Gson parse unless the JSON carries the same key.
         */
        public int downloadStatus = 0;// 0未下载 1下载中 2下载完成
        public int progress;// 下载进度

        public int isLocalPdf(String url) {
            if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
                return 0;
            }
            String fileName = url.hashCode() + ".pdf";
            String fileFolder = YDJApplication.instance.getExternalFilesDir("pdf").getPath();
            String filePath = fileFolder + File.separator + fileName;
            File file = new File(filePath);
            boolean isExist = file.exists();
            return isExist ? 2 : 0;
        }
    }
}
