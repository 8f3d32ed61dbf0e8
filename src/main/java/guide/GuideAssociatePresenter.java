/*
 * Loads a paged list of associable goods filtered by days, city and scope, and separately loads
 * the filter choices. setFilters stores the filters that each later loadPage puts into its
 * request, and any filter left unset goes in as null. loadQueryConditions fetches the choices, and
 * onSuccess sends them to onQuery. Goods pages go through the base list handling into onLoaded,
 * which passes them to addListData.
 */
package guide;

import com.evnevex.guide.data.bean.DaysCountVo;
import com.evnevex.guide.data.bean.GuideAssociateAggVo;
import com.evnevex.guide.data.bean.GuideQueryConditionVo;
import com.evnevex.guide.data.bean.GuideServiceCityVo;
import com.evnevex.guide.data.bean.VisitScopeVo;

import api.request.AssociableGoodsRequest;
import api.request.AssociateConditionRequest;
import api.request.BaseRequest;

import guide.callback.GuideQueryCallback;

import mvp.ListPresenter;

import java.util.ArrayList;

public class GuideAssociatePresenter extends ListPresenter<GuideAssociateAggVo, GuideQueryCallback> {

    /**
     * Filter values that stay null until setFilters is called; every loadPage builds its request
     * from them.
     */
    DaysCountVo days;

    GuideServiceCityVo city;

    VisitScopeVo scope;

    public void loadQueryConditions() {
        request(true, new AssociateConditionRequest());
    }

    public void setFilters(DaysCountVo days, GuideServiceCityVo city, VisitScopeVo scope) {
        this.days = days;

        this.city = city;

        this.scope = scope;
    }

    @Override
    public void loadPage(boolean reset, int startIndex) {
        loadingMore = reset;
        // A reset restarts at offset 0; otherwise the caller's startIndex is used, so reset=false
        // with startIndex 20 sends offset "20" and limit pageSize.
        int offset = reset ? 0 : startIndex;
        BaseRequest request = new AssociableGoodsRequest(days, city, scope);
        request.getParams().put("offset", "" + offset);
        request.getParams().put("limit", "" + pageSize);
        request(false, request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object o) {
        // Responses are told apart by request type, and a response to any other request type is
        // ignored.
        if (request instanceof AssociableGoodsRequest)
            super.onSuccess(request, o);
        else if (request instanceof AssociateConditionRequest)
            getListView().onQuery((GuideQueryConditionVo) o);
    }

    @Override
    public void onLoaded(GuideAssociateAggVo listVo) {
        // A null goods list is replaced by an empty one, so addListData never receives null.
        if (listVo.getGuideAssociateGoods() == null) {
            listVo.setGuideAssociateGoods(new ArrayList<>());
        }
        // If the view detached while the request was in flight, the page is discarded.
        if (!isViewDetached()) {
            getListView().addListData(listVo.getGuideAssociateGoods(), loadingMore);
        }
    }
}
