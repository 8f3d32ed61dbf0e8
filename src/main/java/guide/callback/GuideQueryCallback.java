/*
 * ListView2 extension that receives the GuideQueryConditionVo chosen for a query.
 */
package guide.callback;

import com.evnevex.guide.data.bean.GuideQueryConditionVo;

import mvp.ListView2;

public interface GuideQueryCallback extends ListView2 {

    public void onQuery(GuideQueryConditionVo conditionVo);
}
