/*
 * Shows the user's withdrawal accounts as selectable cards, each with an icon and name chosen from
 * its type code, plus bank text, a remark and a recommended badge. Accounts that fail the usage
 * checks are hidden in place rather than removed, so positions still match the list indices handed
 * to the click listener. Each holder copies the listener when it is created, so the listener
 * should be set before rows are first built. addAccounts appends to the held list without any
 * notify call.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Finance;
import com.evnevex.guide.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class WalletAccountAdapter2 extends RecyclerView.Adapter<WalletAccountAdapter2.AccountViewHolder> {

    /**
     * Receives the tapped view, its adapter position and the account at that position.
     */
    public interface AccountClickListener {
        void onItemClick(View view, int position, Finance data);
    }

    private Context context;
    private AccountClickListener clickListener = null;
    /**
     * The caller's list itself, which addAccounts grows in place.
     */
    private List<Finance> accounts;

    public void setClickListener(AccountClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public WalletAccountAdapter2(Context context, ArrayList<Finance> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public WalletAccountAdapter2.AccountViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_wallet_submit_list_adapter, viewGroup, false);
        return new WalletAccountAdapter2.AccountViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(WalletAccountAdapter2.AccountViewHolder viewHolder, int position) {
        viewHolder.bind(accounts.get(position), position);

    }

    /**
     * Appends in place. Nothing is redrawn until the adapter is notified of the change.
     */
    public void addAccounts(List<Finance> accounts) {
        this.accounts.addAll(accounts);
    }

    class AccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView typeIcon;
        ImageView selectIcon;

        TextView typeName;
        TextView emailText;
        TextView detailText;
        TextView recommendText;

        RelativeLayout itemLayout;

        private AccountClickListener listener;

        public AccountViewHolder(View itemView, AccountClickListener listener) {
            super(itemView);
            this.listener = listener;
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_mywallet_account_list_img);
            selectIcon = (ImageView) itemView.findViewById(R.id.iv_mywallet_account_list_icon);

            typeName = (TextView) itemView.findViewById(R.id.tv_mywallet_account_list_name);
            emailText = (TextView) itemView.findViewById(R.id.tv_mywallet_account_list_email);
            detailText = (TextView) itemView.findViewById(R.id.tv_mywallet_account_list_detail);
            recommendText = (TextView) itemView.findViewById(R.id.tv_mywallet_account_list_recommend);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_mywallet_account_list_bg);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The position is read at tap time, so the account passed is the one at the row's
                // current index.
                listener.onItemClick(view, getPosition(), accounts.get(getPosition()));
            }
        }

        public void bind(Finance data, int position) {
            itemLayout.setVisibility(View.VISIBLE);
            // Rows start visible on every bind. Type "4" stays visible only when both isUsed and
            // isValidated are "1", while other types need only isUsed to be "1". For example, type
            // "4" with isUsed "1" and isValidated "0" is hidden, but type "1" with the same flags
            // is shown.
            if (data.getType().equals("4")) { //针对payoneer
                if (!(data.getIsUsed().equals("1") & data.getIsValidated().equals("1"))) { //isUsed =1 已展示，isValidated =1 已验证
                    // The layout is set visible above first, so a recycled holder that was hidden
                    // shows again when it binds a row that should show.
                    itemLayout.setVisibility(View.GONE);
                }
            } else if (!data.getIsUsed().equals("1")) {
                itemLayout.setVisibility(View.GONE);
            }
            // Type codes 1, 2, 4, 5 and 6 each set an icon and a display name. Any other code sets
            // neither.
            if ("1".equals(data.getType())) {
                typeIcon.setImageResource(R.mipmap.icon_domestic);
                typeName.setText("中国大陆银行卡");
            } else if ("2".equals(data.getType())) {
                typeIcon.setImageResource(R.mipmap.icon_alipay);
                typeName.setText("支付宝");
            } else if ("4".equals(data.getType())) {
                typeIcon.setImageResource(R.mipmap.icon_payoneer);
                typeName.setText("Payoneer");
            } else if ("5".equals(data.getType())) {
                typeIcon.setImageResource(R.mipmap.icon_international);
                typeName.setText("国际电汇");
            } else if ("6".equals(data.getType())) {
                typeIcon.setImageResource(R.mipmap.icon_airwallex);
                typeName.setText("Airwallex");
            }
            emailText.setText(data.withdrawFinBank);
            // A true flag swaps in the selected tick and the highlighted background, and false
            // restores the plain ones. Both are set on each bind because holders are reused.
            if (data.getFlag()) {
                selectIcon.setImageResource(R.mipmap.help_select);
                itemLayout.setBackgroundResource(R.drawable.my_wallet_submit_bg);
            } else {
                selectIcon.setImageResource(R.mipmap.help_unselect);
                itemLayout.setBackgroundResource(R.drawable.my_wallet_account_bg);
            }
            // The recommended badge shows only when commendFlag is exactly 1.
            if (data.commendFlag == 1) {
                recommendText.setVisibility(View.VISIBLE);
            } else {
                recommendText.setVisibility(View.GONE);
            }
            detailText.setText(data.withdrawRemark);
            // Gives the first row new layout params, 110 dp tall with a 20 dp top margin, which
            // opens a gap above the list.
            if (position == 0) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPx(110));
                params.topMargin = DeviceUtils.dpToPx(20);
                itemLayout.setLayoutParams(params);
            }
        }
    }
}
