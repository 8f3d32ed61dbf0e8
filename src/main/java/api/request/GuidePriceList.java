/*
 * Loads the list of guide prices for an order and allocation number over GET and parses the reply
 * into an OrderGuidePriceListBean.
 */
package api.request;

import com.evnevex.guide.data.bean.OrderGuidePriceListBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class GuidePriceList extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        return parsePriceList(baseResult);
    }

    public GuidePriceList(String orderNo, String allocatGno) {
        // Both values are put unchanged; neither is checked for null or empty.
        params.put("orderNo", orderNo);
        params.put("allocatGno", allocatGno);
    }

    public OrderGuidePriceListBean parsePriceList(RequestResult baseResult) throws JSONException {
        // A fresh bean parses the data string and the value its parse returns is passed back, so
        // each response yields its own object.
        return new OrderGuidePriceListBean().parse(baseResult.getData());
    }


    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }


    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/trade/v1.0/yg/guide/priceList";
    }

    @Override
    public String getCode() {
        return "30273";
    }
}
