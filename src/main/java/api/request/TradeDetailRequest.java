package api.request;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.TradeDetail;

import org.json.JSONException;

/**
 * The withdrawable money log as {totalSize, List<TradeDetail>} for the active money list.
 */
public class TradeDetailRequest extends WithdrawHistory {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return TradeDetail.parseActiveMoneyList(result.getData());
    }
}
