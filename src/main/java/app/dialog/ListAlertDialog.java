/*
 * AlertDialog that shows a vertical list of text items, with an optional title bar and close
 * button. Each added item comes with a callback, and the two are kept in parallel lists so a
 * tapped position finds its callback before the dialog dismisses itself. setAdapter can replace
 * the built-in adapter and click handling with the caller's own. Title and close-button settings
 * made before onCreate are stored in fields and applied once the views are inflated. show() does
 * nothing while itemCount is zero.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evnevex.guide.R;
import com.evnevex.guide.utils.DeviceUtils;

import java.util.LinkedList;
import java.util.List;

public class ListAlertDialog extends AlertDialog {
    private ListView listView;
    private BaseAdapter adapter;
    private DialogInterface.OnClickListener onClickListener;
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * show() and onCreate fill and display the list only when this is above zero. The count
     * constructor sets it directly; addItem, insertItemAfter and clearItems keep it equal to
     * items.size().
     */
    private int itemCount = 0;
    private boolean hasTitle = false;
    private TextView titleView;
    private View titleLayout;
    private ImageButton closeButton;
    private boolean closeButtonVisible = false;
    private View.OnClickListener closeClickListener = null;
    /**
     * Each pair holds an item's text and a color resource id. callbacks holds the callback for the
     * same position, so the two lists must always change together.
     */
    private List<Pair<String, Integer>> items = new LinkedList<>();
    private List<ItemClickCallback> callbacks = new LinkedList<>();
    private String title;
    /**
     * Color resource id used by insertItemAfter and by the addItem overloads that take no color.
     */
    private int defaultColor = R.color.hbc_common_black_color;

    private Context context;
    public ListAlertDialog(Context context) {
        super(context, R.style.hbc_dialog_default_style);
        this.context = context;
        initAdapters();
    }

    /**
     * This constructor does not build the default adapter and item listener, so setAdapter must
     * supply them before the dialog is shown.
     */
    public ListAlertDialog(Context context, int itemCount) {
        super(context, R.style.hbc_dialog_default_style);
        this.context = context;
        this.itemCount = itemCount;
    }

    private void initAdapters() {
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items == null ? 0 : items.size();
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
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    // Rows are inflated once and then reused through convertView; only the text is
                    // set for each position.
                    convertView = LayoutInflater.from(context).inflate(R.layout.alert_list_item, null);
                }
                TextView textView = (TextView) convertView.findViewById(R.id.dialog_item_text);
                textView.setText(items.get(position).first);
                return convertView;
            }
        };
        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 先调用回调
                callbacks.get(position).onItemChosen();
                // 再隐藏Dialog
                dismiss();
            }
        };
    }

    public void setAdapter(BaseAdapter adapter, final DialogInterface.OnClickListener l) {
        this.adapter = adapter;
        onClickListener = l;
        // Here the dialog is dismissed before the listener runs, the reverse of the built-in
        // listener. The listener receives this dialog and the tapped position as which.
        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                onClickListener.onClick(ListAlertDialog.this, position);
            }
        };
    }

    /**
     * The listener is used as given, so dismissing on a tap is left to it.
     */
    public void setAdapter(BaseAdapter adapter, AdapterView.OnItemClickListener l) {
        this.adapter = adapter;
        itemClickListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_content_list);
        LinearLayout layout = (LinearLayout) findViewById(R.id.hbc_alert_dialog_layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // The layout width is taken from DeviceUtils.getDialogWidth rather than from the theme.
        params.width = DeviceUtils.getDialogWidth();
        layout.setLayoutParams(params);
        // Subclass hook that runs after the width is set and before the list, title and close
        // views are looked up.
        setupLayout(layout);
        listView = (ListView) findViewById(R.id.dialog_list_view);
        titleLayout = findViewById(R.id.hbc_alert_dialog_title_layout);
        titleView = (TextView) findViewById(R.id.hbc_alert_dialog_title);
        closeButton = (ImageButton) findViewById(R.id.hbc_alert_dialog_close);
        // What was set before the views existed is applied to them now.
        titleView.setText(title);
        setTitleVisible(hasTitle);
        setCloseButtonVisible(closeButtonVisible);
        setCloseClickListener(closeClickListener);
        // The same refresh runs again in show(), which also rebinds the adapter and listener.
        if (itemCount > 0) {
            refreshList();
        }
    }

    protected void setupLayout(LinearLayout layout) {
        // Subclass can overwrite
    }

    public void setTitleText(String title) {
        this.title = title;
        // A null or empty title hides the title bar; any other text shows it.
        hasTitle = !TextUtils.isEmpty(title);
        setTitleVisible(hasTitle);
        if (hasTitle && titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int textOrResId) {
        // Sends a resource id through the same stored-title path as setTitleText.
        // context.getString throws if the id is not a string resource.
        title = context.getString(textOrResId);
        hasTitle = !TextUtils.isEmpty(title);
        setTitleVisible(hasTitle);
        if (hasTitle && titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleVisible(boolean visible) {
        // This also overwrites hasTitle, so a later onCreate applies this visibility even when a
        // title was set.
        hasTitle = visible;
        if (titleLayout != null) {
            titleLayout.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        }
    }

    public void setCloseButtonVisible(boolean visible) {
        closeButtonVisible = visible;
        if (closeButton != null) {
            closeButton.setVisibility(closeButtonVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        closeClickListener = listener;
        // A null listener is stored, but it does not remove a handler already attached to the
        // button.
        if (listener != null && closeButton != null) {
            closeButton.setOnClickListener(listener);
        }
    }

    public void addItem(String text, ItemClickCallback callback) {
        addItem(text, defaultColor, callback);
    }

    public void addItem(String text, int textColor, ItemClickCallback callback) {
        items.add(new Pair<String, Integer>(text, textColor));
        callbacks.add(callback);
        itemCount = items.size();
    }

    public void addItem(int itemResId, ItemClickCallback callback) {
        addItem(context.getString(itemResId), callback);
    }

    public void addItem(int itemResId, int textColor, ItemClickCallback callback) {
        addItem(context.getString(itemResId), textColor, callback);
    }

    public void insertItemAfter(String text, String afterItem, ItemClickCallback callback) {
        // position of the item whose text matches afterItem, -1 if none
        int index = -1;
        for (int position = 0; position < items.size(); position++) {
            if (TextUtils.equals(items.get(position).first, afterItem)) {
                index = position;
                break;
            }
        }
        // With no match, index stays -1 and the item goes to position 0. For example, with items
        // [A, B] and afterItem B, index is 1 and the new item lands at position 2, which is last.
        items.add(index + 1, new Pair<>(text, defaultColor));
        callbacks.add(index + 1, callback);
        itemCount = items.size();
    }

    /**
     * Only the data is cleared; the adapter is notified at the next show().
     */
    public void clearItems() {
        items.clear();
        callbacks.clear();
        itemCount = 0;
    }

    private void refreshList() {
        // Setting the adapter and listener again on every refresh picks up any replacement made
        // through setAdapter after onCreate. Before onCreate, listView is null and only the
        // notification happens.
        adapter.notifyDataSetChanged();
        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);
        }
    }

    @Override
    public void show() {
        // With no items the call returns without showing, so an empty list is never displayed.
        if (itemCount > 0) {
            refreshList();
            super.show();
        }
    }

    /**
     * Registered once per item through addItem or insertItemAfter.
     */
    public interface ItemClickCallback {
        void onItemChosen();
    }

}
