/*
 * Handler for function code 49 that shares a web page through WeChatShare, choosing friend or
 * moments from the payload's flag. The flag is parsed to an int and passed as the scene, and
 * unparsable values fall back to 0.
 */
package com.evnevex.guide.action;

import android.content.Context;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindFunction;
import com.evnevex.guide.utils.WeChatShare;

import java.io.Serializable;

/**
 * @Desc:微信分享,传值分享好友还是分享朋友圈
 */
@BindFunction(49)
public class FunctionWXShareB extends ActionBase<FunctionWXShareB.DataBean> {

    class DataBean implements Serializable {
        public String picUrl;
        public String title;
        public String content;
        public String goUrl;
        public String flag;//0:朋友,1:朋友圈
    }

    @Override
    protected void execute(Context context, ActionBean actionBean, DataBean data) {
        // Stays 0 when flag is null or not numeric, because parseInt throws and the catch ignores
        // it. For example "1" gives 1, while "abc" gives 0; other numbers such as "3" pass through
        // unchanged.
        int flag = 0;
        try {
            flag = Integer.parseInt(data.flag);
        } catch (Exception e) {
        }
        WeChatShare.getInstance(context).shareWebpage(flag, data.picUrl, data.title, data.content, data.goUrl);
    }
}
