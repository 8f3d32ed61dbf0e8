/*
 * Generic BaseAdapter base that stores a list of items and leaves getView to subclasses, which can
 * use the shared context and inflater. The list may stay null until setItems, and until then the
 * adapter reports no rows.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    List<T> items;
    private ListView listView;
    Context context;
    LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        this.context = context;
        // With a null context the inflater stays null, so subclasses must not inflate through it.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    abstract public View getView(int position, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are inserted or removed.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Requires that setItems supplied a non-null list; the new items are appended to that same
     * list object.
     */
    public void addItems(List<T> moreItems) {
        items.addAll(moreItems);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void setItemsArray(T[] itemArray) {
        List<T> tempItems = new ArrayList<T>(itemArray.length);
        for (T item : itemArray) {
            tempItems.add(item);
        }
        setItems(tempItems);
    }

    /**
     * Appends in place but does not call notifyDataSetChanged, so the list view shows the new rows
     * only after a later notification.
     */
    public void addItemsArray(T[] itemArray) {
        if (itemArray != null && itemArray.length > 0) {
            for (T t : itemArray) {
                items.add(t);
            }
        }

    }

    public ListView getListView() {
        return listView;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

}
