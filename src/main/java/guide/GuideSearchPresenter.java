/*
 * Pages through associated goods and, through search, sends a DeleteAssociateGuideRequest built
 * from the query. onSuccess tells the two responses apart by request type. Goods pages go through
 * the base list handling and onLoaded, while a completed delete request calls onReset on the view.
 * Responses to any other request type are ignored.
 */
package guide;

import android.text.TextUtils;

import com.evnevex.guide.data.bean.GuideAssociateAggVo;

import api.request.DeleteAssociateGuideRequest;
import api.request.AssociatedGoodsRequest;
import api.request.BaseRequest;

import guide.callback.ResetCallback;

import mvp.ListPresenter;

import java.util.ArrayList;

public class GuideSearchPresenter extends ListPresenter<GuideAssociateAggVo, ResetCallback> {


    @Override
    public void loadPage(boolean reset, int startIndex) {
        loadingMore = reset;
        // Reset gives offset 0; otherwise startIndex is used, so startIndex 40 sends offset "40"
        // alongside limit pageSize.
        int offset = reset ? 0 : startIndex;
        BaseRequest request = new AssociatedGoodsRequest();
        request.getParams().put("offset", "" + offset);
        request.getParams().put("limit", "" + pageSize);
        request(false, request);
    }

    public void search(String query) {
        // TextUtils.isEmpty is true for both null and "", so a blank query sends nothing;
        // whitespace-only text still goes out.
        if (TextUtils.isEmpty(query))
            return;
        request(false, new DeleteAssociateGuideRequest(query));
    }

    @Override
    public void onSuccess(BaseRequest request, Object o) {
        if (request instanceof AssociatedGoodsRequest)
            super.onSuccess(request, o);
        else if (request instanceof DeleteAssociateGuideRequest)
            getListView().onReset();
    }

    @Override
    public void onLoaded(GuideAssociateAggVo listVo) {
        // A null goods list is swapped for an empty one before it reaches the view.
        if (listVo.getGuideAssociateGoods() == null) {
            listVo.setGuideAssociateGoods(new ArrayList<>());
        }
        if (!isViewDetached()) {
            getListView().addListData(listVo.getGuideAssociateGoods(), loadingMore);
        }
    }
}
