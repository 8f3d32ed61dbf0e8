/*
 * Declares how a list registers the single callback that receives a tapped row's view and its
 * position.
 */
package listener;

import android.view.View;

/**
 * A list that reports taps on its rows to one callback.
 */
public interface ListItemClickHost {

    void setOnItemClickListener(ItemClickCallback callback);

    interface ItemClickCallback {
        void onItemClick(View itemView, int position);
    }
}
