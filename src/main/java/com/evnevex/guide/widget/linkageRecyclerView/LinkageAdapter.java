/*
 * Generic base for the adapters of a linked main list and child list. It holds a list that the
 * owner may replace directly, counts its rows, and holds optional click listeners for subclasses
 * to call. getItemType lets SlideGroupRecyclerView's side bar find a letter's section; here it
 * always returns -1.
 */
package com.evnevex.guide.widget.linkageRecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter of one list of a linked pair (a main list and its child list). The subclass makes and
 * binds the rows and reports clicks through the listeners held here.
 */
public abstract class LinkageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, so changes the caller makes to its list show after a notify call.
     */
    protected List<T> data;
    /**
     * Either listener may be null; subclasses must check before calling.
     */
    protected ItemClickListener<T> itemClickListener;
    protected ItemLongClickListener<T> itemLongClickListener;

    public LinkageAdapter(List<T> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return data == null ? 0 : data.size();
    }

    /**
     * Position of the first row of the section with the given letter code, or -1. A list without
     * sections has none.
     */
    public int getItemType(int letter) {
        // letter is a character code, for example 65 for 'A'. Adapters with letter sections
        // override this.
        return -1;
    }

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener<T> listener) {
        this.itemLongClickListener = listener;
    }

    public interface ItemClickListener<T> {
        void onItemClick(T data, int position);
    }

    public interface ItemLongClickListener<T> {
        void onItemLongClick(T data, int position);
    }
}
