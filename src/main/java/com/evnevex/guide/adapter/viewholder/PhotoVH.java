/*
 * Holds the views of one album photo cell: the image, a status layout with its text, an add label,
 * the cell container, and a loading spinner with its text.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evnevex.guide.R;

import holder.BaseViewHolder2;

public class PhotoVH extends BaseViewHolder2 {

    @BindView(R.id.album_image)
    public ImageView album_image_view;
    @BindView(R.id.album_status_layout)
    public View album_status_layout;
    @BindView(R.id.photo_status_view)
    public TextView album_status_text;
    @BindView(R.id.photo_add_view)
    public TextView album_add_view;
    @BindView(R.id.album_container)
    public View album_contanier;

    @BindView(R.id.loading_progress)
    public SpinKitView albumProgressBar;
    @BindView(R.id.loading_text)
    public TextView albumUploadText;

    public PhotoVH(View view) {
        // No ButterKnife.bind call is made here, so the fields are filled only if BaseViewHolder2
        // or a caller binds them.
        super(view);
    }
}
