/*
 * Sends an order number by GET and turns the reply into track data through OrderTrack.parseTracks.
 */
package api.request;

import com.evnevex.guide.data.entity.OrderTrack;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 订单司导位置列表
 */
public class OrderTrackList extends BaseRequest {

    public OrderTrackList(String orderNo) {
        params.put("orderNo", orderNo);
    }

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        // A new OrderTrack is created only to call parseTracks; the result is what parseTracks
        // returns, not the instance.
        return new OrderTrack().parseTracks(baseResult.getData());
    }


    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/trade/v1.0/g/order/getTrackList";
    }

    @Override
    public String getCode() {
        return "30192";
    }
}
