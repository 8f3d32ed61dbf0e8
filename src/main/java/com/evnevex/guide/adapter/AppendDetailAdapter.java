/*
 * Renders each entry of an append detail entity's detail list as a card showing type, name,
 * description, a currency amount, an exchange rate and an image grid. The constructor takes the
 * entity along with a chosen tid, currency name, rate, money and image list. For each row,
 * bindDetail uses one of three sources: the passed-in values when the row's tid equals
 * selectedTid, values cached in LocalStorage under keys built from the row's tid when another tid
 * was passed, or the row's own fields when selectedTid is null. Writing the cache in the first
 * case is what lets the second case show those values on later binds. Tapping the quote view opens
 * the upload activity with this row's keys and finishes the hosting activity.
 */
package com.evnevex.guide.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.UploaAppendCredentialsImageActivity;
import com.evnevex.guide.data.entity.AppendMentDetailEntity;
import com.evnevex.guide.data.entity.AppendmentDetail;
import com.evnevex.guide.utils.LocalStorage;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class AppendDetailAdapter extends RecyclerView.Adapter<AppendDetailAdapter.AppendDetailHolder> {
    Context context;
    AppendMentDetailEntity detailEntity;
    List<AppendmentDetail> details;
    ArrayList<ImageItem> selectedImages;
    String appendNo;
    String selectedTid;
    String currencyName;
    String currencyRate;
    String money;

    /**
     * The detail list is read from the entity once, here; getItemCount and every bind use that
     * reference, so detailEntity must not be null.
     */
    public AppendDetailAdapter(AppendMentDetailEntity detailEntity, Context mContext, String appendNo, String selectedTid, ArrayList<ImageItem> selectedImages, String currencyName, String currencyRate, String money) {
        this.detailEntity = detailEntity;
        this.context = mContext;
        this.appendNo = appendNo;
        this.selectedTid = selectedTid;
        this.selectedImages = selectedImages;
        this.currencyName = currencyName;
        this.currencyRate = currencyRate;
        this.money = money;
        details = detailEntity.getAppendmentDetailList();
    }
    /**
     * The view type argument is ignored because every row uses the same layout; the parent is
     * passed only for layout params, with attachToRoot false since RecyclerView attaches the view
     * itself.
     */
    public AppendDetailHolder createHolder(ViewGroup group, int i){
        return new AppendDetailHolder(LayoutInflater.from(context).inflate(R.layout.activity_additional_detail_item,group,false));
    }
    public void bindDetail(final AppendDetailHolder holder, final int position){
        // Card numbering is 1-based, so position 0 shows the fixed prefix followed by 1.
        holder.title.setText("费用明细 "+(position+1));
        holder.type.setText(details.get(position).getAppendTypeName());
        holder.name.setText(details.get(position).getAppendName());
        holder.instructions.setText(details.get(position).getDescription());
        // The quote view shows only when appendStatus is exactly 1. Both branches set visibility
        // so a recycled holder never keeps a previous row's state.
        if (detailEntity.getAppendStatus() == 1){
            holder.quote.setVisibility(View.VISIBLE);
        }else {
            holder.quote.setVisibility(View.GONE);
        }
        if (selectedTid != null){
            if (selectedTid.equals(details.get(position).getTid())){
                // This branch runs when any one of the three values is non-null; when all three
                // are null, this row shows nothing from the selection and caches nothing.
                if (currencyName != null || currencyRate != null || money != null) {
                    holder.country.setText(currencyName + " " + money);
                    holder.rate.setText(currencyName  + "汇率 " + currencyRate);
                    // A non-empty selection is shown in a 4-column grid and cached under the tid
                    // plus "image"; an empty or null one makes the image layout INVISIBLE, so it
                    // still takes up its space.
                    if (selectedImages != null && selectedImages.size() > 0){
                        holder.invoiceList.setLayoutManager(new GridLayoutManager(context,4));
                        holder.invoiceList.setHasFixedSize(true);
                        holder.invoiceList.setAdapter(new ImageAdapter(context,selectedImages));
                        LocalStorage.getInstance(context).putList(details.get(position).getTid() + "image",selectedImages);
                    }else {
                        holder.layout.setVisibility(View.INVISIBLE);
                    }
                    // Cache keys are derived from the row's tid; for a tid of A7 they are A7,
                    // A7name, A7rate, A7money and A7image. The other branch reads these same keys
                    // back.
                    LocalStorage.getInstance(context).putString(details.get(position).getTid(),selectedTid);
                    LocalStorage.getInstance(context).putString(details.get(position).getTid() + "name",currencyName);
                    LocalStorage.getInstance(context).putString(details.get(position).getTid() + "rate",currencyRate);
                    LocalStorage.getInstance(context).putString(details.get(position).getTid() + "money",money);
                }


            }else {
                // restore the values cached for this item when it was edited before
                LocalStorage.getInstance(context).getString(details.get(position).getTid(),"");
                // Each read falls back to the empty-string default when nothing was cached for
                // this tid.
                String storageCurrencyName = LocalStorage.getInstance(context).getString(details.get(position).getTid() + "name","");
                String storageRate = LocalStorage.getInstance(context).getString(details.get(position).getTid() + "rate","");
                String storageMony = LocalStorage.getInstance(context).getString(details.get(position).getTid() + "money","");
                ArrayList<ImageItem> items = LocalStorage.getInstance(context).getImageItems(details.get(position).getTid() + "image", null);
                // Without both a cached currency name and a cached money value, the amount shows
                // "0"; the rate line below falls back in the same way when the name or the rate is
                // missing.
                if ( storageCurrencyName != "" && storageMony != ""){
                    holder.country.setText(storageCurrencyName + " " + storageMony);
                }else {
                    holder.country.setText("0");
                }
                if (storageRate != "" && storageCurrencyName != ""){
                    holder.rate.setText(storageCurrencyName  + "汇率 " + storageRate);
                }else {
                    holder.rate.setText("汇率 0");
                }
                // Cached images are shown in the same 4-column grid as a fresh selection; when no
                // list was cached, the image area is hidden.
                if (items != null && items.size() > 0){
                    holder.invoiceList.setLayoutManager(new GridLayoutManager(context,4));
                    holder.invoiceList.setHasFixedSize(true);
                    holder.invoiceList.setAdapter(new ImageAdapter(context,items));
                }else {
                    holder.layout.setVisibility(View.INVISIBLE);
                }

            }
        }else {
            // With no selection, the row's own currency name and total amount are joined with no
            // separator, unlike the space used in the selected branch.
            holder.country.setText(details.get(position).getCurrencyName()+details.get(position).getAppendTotalMount());
            holder.rate.setText(details.get(position).getCurrencyName()  + "汇率 " + details.get(position).getCurrencyRate());
            // The row's own image list takes priority; selectedImages is shown only when the row
            // has none, and the area is hidden when neither exists.
            if (details.get(position).getImgList() != null){

                holder.invoiceList.setLayoutManager(new GridLayoutManager(context,4));
                holder.invoiceList.setHasFixedSize(true);
                holder.invoiceList.setAdapter(new ImageAdapter(context,details.get(position).getImgList()));
            }else {
                if (selectedImages != null){
                    holder.invoiceList.setLayoutManager(new GridLayoutManager(context,4));
                    holder.invoiceList.setHasFixedSize(true);
                    holder.invoiceList.setAdapter(new ImageAdapter(context,selectedImages));
                }else {
                    holder.layout.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The listener is attached on every bind and captures this position. orderNo and tid come
        // from the row; appendNo, currency, rate and money come from the adapter fields, and
        // images are added only when non-null.
        holder.quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UploaAppendCredentialsImageActivity.class);
                intent.putExtra("orderNo",details.get(position).getOrderNo());
                intent.putExtra("appendNo",appendNo);
                intent.putExtra("tid",details.get(position).getTid());
                if (selectedImages != null){
                      intent.putExtra("selImageList",selectedImages);
                }
                intent.putExtra("currencyName",currencyName);
                intent.putExtra("currencyRate",currencyRate);
                intent.putExtra("money",money);
                context.startActivity(intent);
                // The current screen is closed after the upload screen starts, so every value the
                // new screen needs must already be in the extras. The finish step is skipped when
                // the context is not an Activity.
                if (context instanceof Activity){
                    ((Activity)context).finish();
                }

            }
        });

    }

    @Override
    public void onBindViewHolder(AppendDetailHolder holder, int position) {
        bindDetail(holder, position);
    }

    @Override
    public AppendDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * Child views are looked up once per inflated item, so later binds only set their contents.
     */
    public class AppendDetailHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView quote;
        TextView type;
        TextView name;
        TextView instructions;
        TextView country;
        TextView rate;
        RecyclerView invoiceList;
        LinearLayout layout;
        public AppendDetailHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.activity_additional_detail_item_title);
            quote = itemView.findViewById(R.id.activity_additional_detail_item_country_baojia);
            type = itemView.findViewById(R.id.activity_additional_detail_item_type);
            name = itemView.findViewById(R.id.activity_additional_detail_item_name);
            instructions = itemView.findViewById(R.id.activity_additional_detail_item_instructions);
            country = itemView.findViewById(R.id.activity_additional_detail_item_country);
            rate = itemView.findViewById(R.id.activity_additional_detail_item_country_rate);
            invoiceList = itemView.findViewById(R.id.activity_additional_detail_item_invoice_gridview);
            layout = itemView.findViewById(R.id.activity_additional_detail_item_ll);
        }
    }
}
