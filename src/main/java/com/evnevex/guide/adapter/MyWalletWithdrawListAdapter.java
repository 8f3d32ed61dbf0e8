/*
 * Binds each withdrawal record to a row showing amount, step name, optional processing time,
 * remark and application date. It also gives the row's container fixed side and top margins.
 * convert casts the holder and item and passes them to bindInfo.
 */
package com.evnevex.guide.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.MyWalletSubmitList;
import com.evnevex.guide.utils.DeviceUtils;

public class MyWalletWithdrawListAdapter extends BaseQuickAdapter {

    /**
     * Computed once when the adapter is built: 15 dp converted to pixels for the current screen,
     * used for the left, top and right margins.
     */
    public int margin = DeviceUtils.dpToPx(15);

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindInfo((MyWalletWithdrawListVH) helper, (MyWalletSubmitList.MyWalletSubmitListInfo) item);
    }

    public MyWalletWithdrawListAdapter() {
        super(R.layout.my_wallet_withdraw_list_item, null);
    }

    protected void bindInfo(MyWalletWithdrawListVH vh, MyWalletSubmitList.MyWalletSubmitListInfo info) {
        // A new LayoutParams object is made for every bind, with full width, wrapped height and no
        // bottom margin; it replaces the container's existing params when applied below.
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        listParams.setMargins(margin, margin, margin, 0);
        // A null or empty deal time hides the runtime view; otherwise the view is shown with the
        // raw text.
        if (TextUtils.isEmpty(info.dealTime)){
            vh.runtime.setVisibility(View.GONE);
        }else {
            vh.runtime.setVisibility(View.VISIBLE);
            vh.runtime.setText(info.dealTime);
        }
        vh.detail.setText(info.remark);
        vh.money.setText("¥" + info.price);
        vh.state.setText(info.stepName);
        vh.time.setText("申请日期: " + info.applyTime);
        vh.ll_list.setLayoutParams(listParams);
    }

    class MyWalletWithdrawListVH extends BaseViewHolder {

        @BindView(R.id.tv_mywallet_withdraw_list_money)
        public TextView money;

        @BindView(R.id.tv_mywallet_withdraw_list_state)
        public TextView state;

        @BindView(R.id.tv_mywallet_withdraw_list_runtime)
        public TextView runtime;

        @BindView(R.id.tv_mywallet_withdraw_list_detail)
        public TextView detail;

        @BindView(R.id.tv_mywallet_withdraw_list_time)
        public TextView time;

        @BindView(R.id.ll_mywallet_withdraw_list)
        public LinearLayout ll_list;

        public MyWalletWithdrawListVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
