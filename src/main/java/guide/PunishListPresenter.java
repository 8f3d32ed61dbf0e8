/*
 * Pages through punishment records for the user id stored in UserPrefs. Each loaded PunishRoot
 * passes its stream to the list and is also passed whole to onPunish.
 */
package guide;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.PunishRoot;

import app.config.UserPrefs;

import api.request.PunishRequest;
import api.request.BaseRequest;

import guide.callback.PunishCallback;

import mvp.ListPresenter;

import java.util.ArrayList;

public class PunishListPresenter extends ListPresenter<PunishRoot, PunishCallback> {

    @Override
    public void loadPage(boolean reset, int startIndex) {
        loadingMore = reset;
        int offset = reset ? 0 : startIndex;
        // The user id is read again on every page, and an empty string is sent when none is
        // stored.
        BaseRequest request = new PunishRequest(UserPrefs.getInstance(YDJApplication.instance).getString("userid", ""));
        request.getParams().put("offset", "" + offset);
        request.getParams().put("limit", "" + pageSize);
        request(false, request);
    }

    @Override
    public void onLoaded(PunishRoot listVo) {
        // A null stream becomes an empty list, so both addListData and onPunish see a non-null
        // stream.
        if (listVo.getStream() == null) {
            listVo.setStream(new ArrayList<>());
        }
        if (!isViewDetached()) {
            getListView().addListData(listVo.getStream(), loadingMore);
            getListView().onPunish(listVo);
        }
    }
}
