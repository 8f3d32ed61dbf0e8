package api.request;

import com.evnevex.guide.data.entity.FrozenTradeDetail;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/**
 * The frozen-cash log as {totalSize, List<FrozenTradeDetail>} for the frozen money list.
 */
public class FrozenMoneyRequestData extends CashDisableListRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return FrozenTradeDetail.getFrozenTradeDetailList(result.getData());
    }
}
