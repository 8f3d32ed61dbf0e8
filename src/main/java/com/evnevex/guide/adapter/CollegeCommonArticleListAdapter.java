/*
 * Binds college list items into rows from college_article_list_item. The title and the icon come
 * from the item and fall back to its article, and the description is the article's introduction,
 * hidden when empty. The list type from setListType decides whether icons show and whether row 0
 * is a parent row. A tap goes to the listener's onParentClick for that row and to onItemClick for
 * all others.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.CollegeArticleContent;
import com.evnevex.guide.data.bean.CollegeListItem;
import com.evnevex.guide.utils.GlideUtils;

import java.util.List;

/**
 * Rows of a college article list. The list type is the parent's viewType (CollegeListItem
 * COLLEGE_TYPE_*): icon lists and article lists show the row icon, and in an article-content list
 * the first row carries the parent's own article (added by CollegeCommonArticleListView), whose
 * click goes to onParentClick; every other row goes to onItemClick.
 */
public class CollegeCommonArticleListAdapter extends RecyclerView.Adapter<CollegeCommonArticleListAdapter.ArticleVH> {

    private final List<CollegeListItem> items;
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Defaults to the plain list type, which shows no icons and has no parent row.
     */
    private int listType = CollegeListItem.COLLEGE_TYPE_LIST;
    /**
     * Null until setListener; taps are ignored until then.
     */
    private ItemClickListener listener;

    public CollegeCommonArticleListAdapter(List<CollegeListItem> items, Context context) {
        // The list is kept as given, so the caller's later changes show after a notify call.
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ArticleVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleVH(inflater.inflate(R.layout.college_article_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ArticleVH holder, int position) {
        final CollegeListItem item = items.get(position);
        // Worked out at bind time and captured by the click listener, so the row keeps its role
        // until it is bound again.
        final boolean isParent = isParentRow(position, item);
        CollegeArticleContent article = item.article;

        String title = item.title;
        // The item's own title wins; an empty title with an article titled "X" shows "X".
        if (TextUtils.isEmpty(title) && article != null) {
            title = article.title;
        }
        holder.title.setText(title);

        String desc = article != null ? article.introduction : null;
        // A missing article or an empty introduction hides the description, and a reused row shows
        // it again when the next item has one.
        if (TextUtils.isEmpty(desc)) {
            holder.desc.setVisibility(View.GONE);
        } else {
            holder.desc.setVisibility(View.VISIBLE);
            holder.desc.setText(desc);
        }

        String icon = item.icon;
        if (TextUtils.isEmpty(icon) && article != null) {
            icon = article.icon;
        }
        // An icon needs an icon or articles list type and a non-empty URL; otherwise the view is
        // hidden, so no picture stays from a reused row.
        boolean showIcon = (listType == CollegeListItem.COLLEGE_TYPE_LIST_ICON
                || listType == CollegeListItem.COLLEGE_TYPE_LIST_ARTICLES) && !TextUtils.isEmpty(icon);
        if (showIcon) {
            holder.icon.setVisibility(View.VISIBLE);
            GlideUtils.loadImageWithDefaultPlaceholder(context, holder.icon, icon);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                if (isParent) {
                    listener.onParentClick(item);
                } else {
                    listener.onItemClick(item);
                }
            }
        });
    }

    private boolean isParentRow(int position, CollegeListItem item) {
        // A parent row is only row 0 of an article-content list whose item carries an article but
        // no title of its own; a titled item at row 0 counts as an ordinary item.
        return position == 0 && listType == CollegeListItem.COLLEGE_TYPE_LIST_ARTICLE_CONTENT
                && item.article != null && TextUtils.isEmpty(item.title);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    static class ArticleVH extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView desc;

        ArticleVH(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.college_article_item_icon);
            title = itemView.findViewById(R.id.college_article_item_title);
            desc = itemView.findViewById(R.id.college_article_item_desc);
        }
    }

    /**
     * One callback serves the parent row and the other serves every other row.
     */
    public interface ItemClickListener {
        void onItemClick(CollegeListItem item);

        void onParentClick(CollegeListItem item);
    }
}
