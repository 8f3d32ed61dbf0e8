/*
 * Loads a user's journey timeline ten entries at a time and updates the timeline view from each
 * response. For each response it ends the load, sets the current date, adds the items with the
 * reset flag and attaches the empty layout. It also marks whether more pages follow. A null
 * response is treated as an error and only attaches the empty layout. Network and logic errors run
 * the base handling first and then post an error. refreshing is shared between loadTimeLine and
 * onSuccess, so a response is paired with the flag from the most recent call.
 */
package order;

import android.text.TextUtils;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.ServiceTimeLineEntity;
import com.evnevex.guide.utils.net.APIException;

import app.config.UserPrefs;

import api.request.JourneyListRequest;
import api.request.ApiRequest;
import api.request.BaseRequest;

import callback2.TimeLineView;

import mvp.BasePresenter;

import java.util.ArrayList;

public class TimeLinePresenter extends BasePresenter<ServiceTimeLineEntity, TimeLineView> {


    /**
     * Set by loadTimeLine and read when the response arrives, where it becomes addTravelInfo's
     * second argument.
     */
    private boolean refreshing;
    int loadCount = 0;

    public void loadTimeLine(boolean reset, int startIndex, String currentDate) {
        this.refreshing = reset;
        int offset = reset ? 0 : startIndex;
        JourneyListRequest journeyList = new JourneyListRequest(UserPrefs.getInstance(YDJApplication.instance).getString("userid", ""));
        journeyList.getParams().put("offset", "" + offset);
        // lastDate is sent only for a non-empty date; a null or empty date leaves it out.
        if (!TextUtils.isEmpty(currentDate)) {
            journeyList.getParams().put("lastDate", currentDate);
        }
        // The page size here is always 10 and does not depend on any list page size.
        journeyList.getParams().put("limit", "" + 10);
        request(false, journeyList);
    }

    @Override
    public void onSuccess(BaseRequest request, ServiceTimeLineEntity serviceTimeLineEntity) {
        loadCount++;
        if (!isViewDetached()) {
            // loadComplete runs for every response that reaches an attached view, before the null
            // check.
            getView().loadComplete();
            if (serviceTimeLineEntity == null) {
                getView().postError();
                getView().addEmptyView(R.layout.fragment_work_empty);
            } else {
                getView().setCurrDate(serviceTimeLineEntity.currentDate);
                // A null item list becomes an empty one, so addTravelInfo always receives a list.
                if (serviceTimeLineEntity.convertDataList == null) {
                    serviceTimeLineEntity.convertDataList = new ArrayList<>();
                }

                getView().addTravelInfo(serviceTimeLineEntity.convertDataList, refreshing);
                // The empty layout is attached after the items, so it is added on every response,
                // including non-empty ones.
                getView().addEmptyView(R.layout.fragment_work_empty);
                // hasData 0: nothing more to load, 1: more pages may follow
                if (serviceTimeLineEntity.hasData != null && serviceTimeLineEntity.hasData == 0) {
                    getView().setLoadMoreEnd();
                }
                // A hasData that is null or any value other than 0 or 1 triggers neither
                // setLoadMoreEnd nor isEnoughOnePage.
                if (serviceTimeLineEntity.hasData != null && serviceTimeLineEntity.hasData == 1) {
                    getView().isEnoughOnePage();
                }
                getView().updateSelectDate();
            }

        }
    }

    @Override
    public void onNetworkError2(APIException e) {
        // The base handling runs first, and postError is sent only while the view is attached.
        super.onNetworkError2(e);
        if (!isViewDetached()) {
            getView().postError();
        }
    }

    @Override
    public void onLogicError(ApiRequest request, RequestResult result) {
        // Logic errors follow the same order: base handling first, then postError if the view is
        // still attached.
        super.onLogicError(request, result);
        if (!isViewDetached()) {
            getView().postError();
        }
    }


}
