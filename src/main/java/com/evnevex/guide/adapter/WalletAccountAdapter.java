/*
 * Shows Finance entries in my_wallet_account_list_adapter rows and reports taps on them.
 * RecyclerView's create and bind calls forward to createAccountHolder and bindAccount. Each
 * AccountHolder keeps the listener that was set when it was created and handles its own click.
 * bind picks the icon and name from the account type and a status label from the used and
 * validated flags. It then fills the bank text, the recommend badge and the remark.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Finance;

import java.util.ArrayList;
import java.util.List;

public class WalletAccountAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Holds the constructor's list by reference, so the adapter and its caller share one list.
     */
    private List<Finance> finances;
    private AccountClickListener listener = null;

    public WalletAccountAdapter(Context context, ArrayList<Finance> finances) {
        this.context = context;
        this.finances = finances;
    }


    public void setListener(AccountClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAccountHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAccount((AccountHolder) holder, position);
    }

    public AccountHolder createAccountHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_wallet_account_list_adapter, parent, false);
        // The listener is copied into each holder when the holder is created, so setListener must
        // be called before rows are created for them to report taps.
        return new AccountHolder(view, listener);
    }

    public void bindAccount(AccountHolder holder, int position) {
        holder.bind(finances.get(position), position);
    }

    @Override
    public int getItemCount() {
        return finances.size();
    }

    class AccountHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView icon;
        TextView nameView;
        TextView emailView;
        TextView detailView;
        TextView typeView;
        TextView recommendView;
        private AccountClickListener listener;

        public AccountHolder(View itemView, AccountClickListener listener) {
            super(itemView);
            this.listener = listener;
            icon = itemView.findViewById(R.id.iv_mywallet_account_list_img);
            nameView = itemView.findViewById(R.id.tv_mywallet_account_list_name);
            emailView = itemView.findViewById(R.id.tv_mywallet_account_list_email);
            detailView = itemView.findViewById(R.id.tv_mywallet_account_list_detail);
            typeView = itemView.findViewById(R.id.tv_mywallet_account_list_type);
            recommendView = itemView.findViewById(R.id.tv_mywallet_account_list_recommend);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read at tap time, and the same index picks the Finance passed to
                // the listener.
                listener.onItemClick(v, getPosition(), finances.get(getPosition()));
            }
        }

        public void bind(Finance account, int position) {
            // Types 1, 2, 4, 5 and 6 each set an icon and a name. Any other type leaves whatever
            // the holder showed before.
            if ("1".equals(account.getType())) {
                icon.setImageResource(R.mipmap.icon_domestic);
                nameView.setText("中国大陆银行卡");
            } else if ("2".equals(account.getType())) {
                icon.setImageResource(R.mipmap.icon_alipay);
                nameView.setText("支付宝");
            } else if ("4".equals(account.getType())) {
                icon.setImageResource(R.mipmap.icon_payoneer);
                nameView.setText("Payoneer");
            } else if ("5".equals(account.getType())) {
                icon.setImageResource(R.mipmap.icon_international);
                nameView.setText("国际电汇");
            } else if ("6".equals(account.getType())) {
                icon.setImageResource(R.mipmap.icon_airwallex);
                nameView.setText("Airwallex");
            }

            // Only type 4 also checks validation. A not-used account shows the disabled label
            // first; isValidated "0" and "2" then give the reviewing and rejected labels, and
            // anything else hides the label. Other types show the disabled label only when isUsed
            // is not "1".
            if (account.getType().equals("4")){
                if (!account.getIsUsed().equals("1")){
                    typeView.setText("被禁用");
                    typeView.setVisibility(View.VISIBLE);
                }else if(account.getIsValidated().equals("0")){
                    typeView.setText("审核中");
                    typeView.setVisibility(View.VISIBLE);
                }else if (account.getIsValidated().equals("2")){
                    typeView.setText("未通过");
                    typeView.setVisibility(View.VISIBLE);
                }else {
                    typeView.setVisibility(View.GONE);
                }

            }else {
                if (!account.getIsUsed().equals("1")){
                    typeView.setText("被禁用");
                    typeView.setVisibility(View.VISIBLE);
                }else {
                    typeView.setVisibility(View.GONE);
                }
            }


            emailView.setText(account.withdrawFinBank);

            if(account.commendFlag==1){
                recommendView.setVisibility(View.VISIBLE);
            }else{
                recommendView.setVisibility(View.GONE);
            }

            detailView.setText(account.withdrawRemark);
        }
    }

    /**
     * Appends in place to the constructor's list, which must therefore accept additions. No change
     * notification is sent, so the caller has to refresh the view.
     */
    public void addFinances(List<Finance> finances) {
        this.finances.addAll(finances);
    }

    public interface AccountClickListener {
        void onItemClick(View view, int position, Finance account);
    }

}
