package baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import holder.BaseViewHolder2;

import java.util.List;

/**
 * RecyclerView adapter over a list of items with one row layout. A subclass names the layout,
 * makes its holder from the inflated row and binds the item at a position into it.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder2> extends RecyclerView.Adapter<BaseViewHolder2> {

    protected Context context;
    protected List<T> items;
    private OnItemClickListener2 onItemClickListener;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    protected abstract int getLayoutId();

    protected abstract BaseViewHolder2 createViewHolder(View itemView);

    protected abstract void bindViewHolder(int position, VH vh);

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return createViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final BaseViewHolder2 holder, int position) {
        // The row click is set before the subclass binds, so a listener the subclass puts on the
        // row view itself takes its place.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, adapterPosition);
                }
            }
        });
        bindViewHolder(position, (VH) holder);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The list is kept, not copied, and the rows are redrawn.
     */
    public void setData(List<T> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }
}
