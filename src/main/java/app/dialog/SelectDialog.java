/*
 * Bottom-anchored dialog that lists strings, with a cancel button and an optional title. The
 * constructors store the listeners, items and title. onCreate inflates the layout, makes the
 * window full width at the bottom, and then builds the list. Tapping a row calls the
 * ItemSelectListener and then dismisses; the cancel button calls the optional CancelClickListener
 * and then dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evnevex.guide.R;

import java.util.List;

/**
 * 底部选择弹出框(item包含top/buttom Background)
 */
public class SelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Button cancelButton;
    private Activity activity;
    private ItemSelectListener listener;
    private TextView titleView;
    /**
     * Set by setItemColors; otherwise getView overwrites both with the blue color resource each
     * time it binds a row.
     */
    private int firstItemTextColor;
    private int otherItemTextColor;
    /**
     * Becomes true only through setItemColors, after which getView keeps the caller's colors.
     */
    private boolean colorsCustomized = false;
    private SelectDialog.CancelClickListener cancelListener;
    private List<String> items;
    private String title;

    /**
     * Of the four constructors, this is the only one that stops an outside touch from closing the
     * dialog; the other three allow it.
     */
    public SelectDialog(Activity activity, int theme, ItemSelectListener listener, CancelClickListener cancelListener, List<String> items) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        this.cancelListener = cancelListener;
        this.items = items;

        setCanceledOnTouchOutside(false);
    }

    public SelectDialog(Activity activity, int theme, ItemSelectListener listener, CancelClickListener cancelListener, List<String> items, String title) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        this.cancelListener = cancelListener;
        this.items = items;
        this.title = title;

        setCanceledOnTouchOutside(true);
    }

    /**
     * Without a CancelClickListener, the cancel button only dismisses the dialog.
     */
    public SelectDialog(Activity activity, int theme, ItemSelectListener listener, List<String> items) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        this.items = items;
        setCanceledOnTouchOutside(true);
    }

    public SelectDialog(Activity activity, int theme, ItemSelectListener listener, List<String> items, String title) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        this.items = items;
        this.title = title;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FILL_PARENT is the older name of MATCH_PARENT; both have the value -1.
        setContentView(getLayoutInflater().inflate(R.layout.view_dialog_select,
                null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window mWindow = getWindow();
        mWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.x = 0;
        int mScreenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // Offsets the window downward by the full screen height, with no horizontal offset, so it
        // sits as low as the screen allows.
        lp.y = mScreenHeight;
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        onWindowAttributesChanged(lp);
        // Must come after setContentView because it looks up views in the inflated layout.
        initViews();
    }

    private void initViews() {
        SelectAdapter adapter = new SelectAdapter(items);
        ListView listView = (ListView) findViewById(R.id.dialog_list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        cancelButton = (Button) findViewById(R.id.mBtn_Cancel);
        titleView = (TextView) findViewById(R.id.mTv_Title);
        // The cancel listener runs before dismiss(), while the dialog is still showing.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancelClick(v);
                }
                dismiss();
            }
        });
        // A null or empty title hides the title view.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * listview adapter;
     */
    private class SelectAdapter extends BaseAdapter {
        /**
         * Reassigned on every getView call and used only within that call.
         */
        private ViewHolder holder;
        private List<String> items;
        private LayoutInflater inflater;

        public SelectAdapter(List<String> items) {
            this.items = items;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View Layout, ViewGroup parent) {
            // Layout is the recycled row. A new row stores its ViewHolder in its tag, so reused
            // rows skip findViewById.
            if (Layout == null) {
                holder = new ViewHolder();
                Layout = inflater.inflate(R.layout.view_dialog_item, null);
                holder.label = (TextView) Layout.findViewById(R.id.dialog_item_bt);
                Layout.setTag(holder);
            } else {
                holder = (ViewHolder) Layout.getTag();
            }
            holder.label.setText(items.get(position));
            if (!colorsCustomized) {
                firstItemTextColor = activity.getResources().getColor(R.color.blue);
                otherItemTextColor = activity.getResources().getColor(R.color.blue);
            }
            // A single item gets the "only" background and the first-row color. With more items,
            // position 0 gets the top background, the last position gets the bottom one, and the
            // rest get the center one; every row except position 0 uses otherItemTextColor. For
            // example, three items get top, center and bottom.
            if (1 == items.size()) {
                holder.label.setTextColor(firstItemTextColor);
                holder.label.setBackgroundResource(R.drawable.dialog_item_bg_only);
            } else {
                if (position == 0) {
                    holder.label.setTextColor(firstItemTextColor);
                    holder.label.setBackgroundResource(R.drawable.select_dialog_item_bg_top);
                } else {
                    if (position == items.size() - 1) {
                        holder.label.setTextColor(otherItemTextColor);
                        holder.label.setBackgroundResource(R.drawable.select_dialog_item_bg_buttom);
                    } else {
                        holder.label.setTextColor(otherItemTextColor);
                        holder.label.setBackgroundResource(R.drawable.select_dialog_item_bg_center);
                    }
                }
            }
            return Layout;
        }
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }

    public static class ViewHolder {
        public TextView label;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener is not null-checked, so every constructor needs a non-null
        // ItemSelectListener; it runs before the dialog dismisses.
        listener.onItemSelected(parent, view, position, id);
        this.dismiss();
    }

    /**
     * Rows that are already bound keep their old colors until they are drawn again.
     */
    public void setItemColors(int firstItemTextColor, int otherItemTextColor) {
        this.firstItemTextColor = firstItemTextColor;
        this.otherItemTextColor = otherItemTextColor;
        this.colorsCustomized = true;
    }

    public interface ItemSelectListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    public interface CancelClickListener {
        void onCancelClick(View v);
    }

}
