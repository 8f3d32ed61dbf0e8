/*
 * Fetches the message list by GET with no params, and turns the reply data into a MessageEntity
 * through its static parse method.
 */
package api.request;

import com.evnevex.guide.data.entity.MessageEntity;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 获取消息列表
 */
public class MessageListRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseMessages(result);
    }

    /**
     * Typed form of parseResponse, which delegates here, so both give the same MessageEntity.
     */
    public MessageEntity parseMessages(RequestResult result) throws JSONException {
        return MessageEntity.parse(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/communication/v2.0/g/message/list";
    }

    @Override
    public String getCode() {
        return "30127";
    }

}
