/*
 * Loads a guide's car list in a single request and passes the cars to the select view, then
 * reports the add-car flag to it.
 */
package guide;

import com.evnevex.guide.data.entity.GuideCarEntity;

import api.request.GuideCarListRequest;

import guide.callback.SelectCallback;

import mvp.ListPresenter;

import java.util.ArrayList;

public class GuideCarListPresenter extends ListPresenter<GuideCarEntity, SelectCallback> {

    @Override
    public void loadPage(boolean reset, int startIndex) {
        loadingMore = reset;
        // startIndex is not used, and every load requests the whole list without offset or limit
        // parameters.
        request(true, new GuideCarListRequest());
    }

    @Override
    public void onLoaded(GuideCarEntity guideCarEntity) {
        // A null car list becomes an empty list, so addListData always gets a list.
        if (guideCarEntity.getCarLists() == null) {
            guideCarEntity.setCarLists(new ArrayList<>());
        }
        if (!isViewDetached()) {
            getListView().addListData(guideCarEntity.getCarLists(), loadingMore);
        }
        getListView().reportUserStatus(guideCarEntity.getAddCarFlag());
    }
}
