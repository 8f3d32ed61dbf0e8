/*
 * Pages through messages and passes each page's message list to the list view.
 */
package message;

import com.evnevex.guide.data.entity.MessageEntity;

import mvp.ListView2;

import api.request.MessageListRequest;
import api.request.BaseRequest;

import java.util.ArrayList;

import mvp.ListPresenter;

public class MessageListPresenter extends ListPresenter<MessageEntity, ListView2> {

    @Override
    public void loadPage(boolean reset, int startIndex) {
        loadingMore = reset;
        // Offset is 0 on reset and startIndex otherwise; the limit always comes from pageSize.
        int offset = reset ? 0 : startIndex;
        BaseRequest request = new MessageListRequest();
        request.getParams().put("offset", "" + offset);
        request.getParams().put("limit", "" + pageSize);
        request(false, request);
    }

    @Override
    public void onLoaded(MessageEntity messageEntity) {
        // The null field is replaced on the entity itself, so later reads of messages also see the
        // empty list.
        if (messageEntity.messages == null) {
            messageEntity.messages = new ArrayList<>();
        }
        if (!isViewDetached()) {
            getListView().addListData(messageEntity.messages, loadingMore);
        }
    }
}
