/*
 * Gives every list row holder its item view and binds the subclass's annotated view fields once,
 * when the holder is constructed.
 */
package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Base holder of the list adapters. The subclass's @BindView fields are filled here, through its
 * _ViewBinding class, when the holder is constructed; a subclass without one is left as it is.
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    public BaseViewHolder2(View itemView) {
        super(itemView);
        // Binding runs inside the constructor, so a subclass can use its bound fields in its own
        // constructor body after super returns.
        ButterKnife.bind(this, itemView);
    }
}
