/*
 * Marks orders as read for a search type, optionally sending a string of order numbers, and
 * returns the reply data unparsed.
 */
package api.request;

import android.text.TextUtils;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/**
 * 标记订单已读
 */
public class MarkOrderRead extends BaseRequest {

    public MarkOrderRead(String searchType, String orderNos) {
        params.put("searchType", searchType);
        // When orderNos is null or empty, only searchType is sent.
        if (!TextUtils.isEmpty(orderNos)) {
            params.put("orderNos", orderNos);
        }
    }

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        return baseResult.getData();
    }


    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/trade/v1.1/g/order/markread";
    }

    @Override
    public String getCode() {
        return "30243";
    }
}
