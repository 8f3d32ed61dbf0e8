/*
 * Fetches the guide's orders with GET and parses replies into ListOrder. The filter keys live in
 * the inherited params map, so a single instance can be re-filtered by updateFilter, which also
 * adds the sort type.
 */
package api.request;

import android.text.TextUtils;

import com.evnevex.guide.data.bean.ListOrder;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class OrderList extends BaseRequest {

    /**
     * Starts at 1, but orderByType is written to params only by updateFilter, never by the
     * constructor.
     */
    private Integer orderType = 1;

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        return parseOrderList(baseResult);
    }


    public OrderList(String searchType, String guideId, String isRead) {
        putQueryParams(searchType, guideId, isRead);
    }


    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    public ListOrder parseOrderList(RequestResult baseResult) throws JSONException {
        return new ListOrder().parse(baseResult.getData());
    }

    /**
     * 更新输入的参数
     */
    public void updateFilter(String searchType, String guideId, String isRead, Integer orderType) {
        // orderType is stored even when null; String.valueOf then sends the text "null", and a
        // value of 2 is sent as "2".
        this.orderType = orderType;
        putQueryParams(searchType, guideId, isRead);
        if (null != params) {
            params.put("orderByType", String.valueOf(orderType));
        }
    }

    public Integer getOrderType() {
        return this.orderType;
    }

    public void putQueryParams(String searchType, String guideId, String isRead) {
        // guideId and searchType are written on every call, and isRead only when it is non-empty.
        params.put("guideId", guideId);
        params.put("searchType", searchType);
        if (!TextUtils.isEmpty(isRead)) {
            params.put("isRead", isRead);
        }
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/trade/v1.1/g/order/list";
    }

    @Override
    public String getCode() {
        return "30031";
    }
}
