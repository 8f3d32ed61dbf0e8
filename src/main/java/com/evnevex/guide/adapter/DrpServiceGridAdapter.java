/*
 * Shows service entries in a list view as rows of three cells, rebuilding each row's cells from
 * scratch every time the row is bound. getCount reports rows, not entries, and fillRow maps each
 * row and column back to an index in serviceInfos. A tapped cell with open flag 1 starts
 * DrpDetailActivity with the entry's url. Otherwise it shows the entry's message in a dialog when
 * there is one. Cells past the end of the list are blank white squares with no click handling.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.DrpDetailActivity;
import com.evnevex.guide.data.entity.DrpEntity;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.GlideUtils;

import java.util.List;

public class DrpServiceGridAdapter extends BaseAdapter {

    /**
     * Entries in display order; three consecutive entries fill one row.
     */
    List<DrpEntity.ServiceInfo> serviceInfos;
    LayoutInflater inflater;
    Context context;

    public DrpServiceGridAdapter(List<DrpEntity.ServiceInfo> serviceInfos, Context context) {
        this.serviceInfos = serviceInfos;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        if( serviceInfos == null ){
            return 0;
        }

        // The row count is size divided by three, rounded up: 7 entries give 7/3 = 2 plus 1 for
        // the remainder, so 3 rows; 6 entries give exactly 2 rows.
        if( serviceInfos.size() % 3 == 0 ){
            return serviceInfos.size() / 3;
        }else{
            return serviceInfos.size() / 3 + 1;
        }

    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return serviceInfos.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        RowHolder holder = null;
        // A new row is inflated only when there is no recycled view; recycled rows reach their
        // container through the RowHolder in the tag.
        if( view == null ){
            view = inflater.inflate(R.layout.native_drp_row_item,null);

            holder = new RowHolder();
            holder.layout = (LinearLayout) view.findViewById(R.id.native_drp_row_item);

            view.setTag(holder);
        }else{
            holder = (RowHolder) view.getTag();
        }

        fillRow(holder.layout,i);

        return view;
    }

    private void fillRow(LinearLayout layout,int rowPos){

        // Recycled rows still hold the previous cells, so they are cleared first; otherwise every
        // bind would add three more cells to the row.
        layout.removeAllViews();

        for( int i=0;i<3;i++ ){
            // The entry index is row * 3 + column: row 2, column 1 maps to entry 7.
            int pos = rowPos * 3 + i;

            View itemView = inflater.inflate(R.layout.native_drp_item,null);

            // Each cell is a square one third of the screen width wide; the 2-pixel right margin
            // is added on top of that width.
            int mpWidth = DeviceUtils.getScreenWidth(YDJApplication.instance) / 3;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mpWidth, mpWidth);
            lp.rightMargin = 2;

            final ImageView icon = (ImageView) itemView.findViewById(R.id.drp_service_item_icon);
            TextView title = (TextView) itemView.findViewById(R.id.drp_service_item_title);

            // A filler cell gets an empty title and a white icon area, and no click listener, so
            // tapping it does nothing.
            if(pos >= serviceInfos.size()){
                title.setText("");
                // The icon is sized to one sixth of the screen width, half the cell's side.
                icon.getLayoutParams().width = DeviceUtils.getScreenWidth(YDJApplication.instance)/6;
                icon.getLayoutParams().height = DeviceUtils.getScreenWidth(YDJApplication.instance)/6;
                icon.setBackgroundColor(Color.WHITE);
            }else{

                final DrpEntity.ServiceInfo info = serviceInfos.get(pos);
                title.setText(info.serviceTitle);
                icon.getLayoutParams().width = DeviceUtils.getScreenWidth(YDJApplication.instance)/6;
                icon.getLayoutParams().height = DeviceUtils.getScreenWidth(YDJApplication.instance)/6;
                GlideUtils.loadImageWithLoadingPlaceholder(YDJApplication.instance,icon,info.serviceIcon);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Only a flag of exactly 1 opens the detail screen; any other value shows
                        // the message, or does nothing when the message is null or empty.
                        if( info.resaleOpenFlag == 1 ){
                            openDetail(info.url);
                        }else
                        {
                            if (!TextUtils.isEmpty(info.resaleOpenMsg))
                                new AlertDialog.Builder(context)
                                        .setMessage(info.resaleOpenMsg)  //设置显示的内容
                                        .setNegativeButton("确认", null).show();
                        }
                    }
                });

            }

            layout.addView(itemView,lp);

        }

    }

    private void openDetail(String url){
        // A null or empty url ends the tap without starting anything.
        if( TextUtils.isEmpty(url) ){
            return;
        }
        Intent intent = new Intent(context, DrpDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("key_top", false);
        context.startActivity(intent);
    }

    /**
     * Holds the row's container so a recycled row does not need another findViewById.
     */
    class RowHolder{
        LinearLayout layout;
    }

}
