/*
 * View contract for a paged journey timeline. It receives timeline items together with a refresh
 * flag, adds and removes an empty view, and tracks the current date. It is also told when loading
 * completes, when there are no more pages and when an error occurs.
 */
package callback2;

import android.view.View;

import com.evnevex.guide.data.bean.TimeLineListOrderBean;

import mvp.LoadingView;

import java.util.List;

public interface TimeLineView extends LoadingView {

    void addTravelInfo(List<TimeLineListOrderBean> convertDataList, boolean refreshing);

    void updateSelectDate();

    void addEmptyView(int layoutId);

    void removeEmptyView(View emptyView);

    void isEnoughOnePage();

    void loadComplete();
    void postError();

    void setLoadMoreEnd();

    void setCurrDate(String currDate);
}
