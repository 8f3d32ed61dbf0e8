/*
 * Builds a POST request that submits a new quote. Each appendment in the list becomes one JSON
 * object, and the objects are collected into a JSON array. That array travels as a single string
 * parameter alongside the quote number and two amounts. The response data is handed back
 * unchanged.
 */
package api.request;

import com.evnevex.guide.data.bean.TradeAppendment;
import com.evnevex.guide.data.entity.RequestResult;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tk.hongbo.network.RetrofitTools;

/**
 * 新报价
 */

public class AppendQuote extends BaseRequest {

    /**
     * The list must be non-null, because its size is read first. An empty list is sent as the
     * string "[]".
     */
    public AppendQuote(String appendNo, List<TradeAppendment> appendmentList, Double shouldPayAmount, Double allAmount) {
        super();
        JSONArray appendmentArray = new JSONArray();
        JSONObject appendmentList_jsons = null;

        for (int i = 0; i < appendmentList.size(); i++) {
            appendmentList_jsons = new JSONObject();
            // If any put throws, the fields after it are skipped for that item and the stack trace
            // is printed. The partly filled object is still appended below, so the array always
            // holds one entry per list item.
            try {
                appendmentList_jsons.put("tid", appendmentList.get(i).getTid());
                appendmentList_jsons.put("appendTotalMount", appendmentList.get(i).getAppendTotalMount());
                appendmentList_jsons.put("currencyName", appendmentList.get(i).getCurrencyName());
                appendmentList_jsons.put("currencyRate", appendmentList.get(i).getCurrencyRate());
                appendmentList_jsons.put("attachmentUrl", appendmentList.get(i).getAttachmentUrl());
                appendmentList_jsons.put("image1Url", appendmentList.get(i).getImage1Url());
                appendmentList_jsons.put("image2Url", appendmentList.get(i).getImage2Url());
                appendmentList_jsons.put("image3Url", appendmentList.get(i).getImage3Url());
                appendmentList_jsons.put("image4Url", appendmentList.get(i).getImage4Url());
                appendmentList_jsons.put("image5Url", appendmentList.get(i).getImage5Url());
                appendmentList_jsons.put("image6Url", appendmentList.get(i).getImage6Url());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            appendmentArray.put(appendmentList_jsons);
        }


        // The array goes in as its JSON text, so appendmentList reaches the network layer as one
        // string value rather than a nested object.
        params.put("appendNo", appendNo);
        params.put("appendmentList", appendmentArray.toString());
        // Concatenating with an empty string turns a Double such as 100.0 into "100.0", and a null
        // Double into "null", rather than throwing.
        params.put("shouldPayAmount", shouldPayAmount + "");
        params.put("allAmount", allAmount + "");
    }

    /**
     * POST, the same type BaseRequest already returns.
     */
    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.POST;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/trade/v1.0/g/applet/appendment/quote";
    }

    @Override
    public String getCode() {
        return "3008131";
    }

}
