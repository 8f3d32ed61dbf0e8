/*
 * Shows picked images in a RecyclerView and adds a trailing add cell while fewer than maxCount
 * images are present. setImages copies the list and appends an empty ImageItem as that add cell,
 * and getImages removes it again. Taps go to the listener with the image's position, or with -1
 * for the add cell.
 */
package com.evnevex.guide.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ImageItem> images;
    /**
     * The most images allowed; the add cell is shown only below this count.
     */
    private int maxCount;
    private LayoutInflater inflater;
    /**
     * True when the last element of images is the added placeholder rather than a real image.
     */
    private boolean hasAddButton;
    private OnItemClickListener2 listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((ImageViewHolder) holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * The count is checked before the placeholder is added, so it is the real image count. With
     * maxCount 9, 3 images give 4 cells including the add cell; 9 images give 9 cells and no add
     * cell.
     */
    public void setImages(List<ImageItem> images) {
        this.images = new ArrayList<>(images);
        if (getItemCount() < maxCount) {
            this.images.add(new ImageItem());
            hasAddButton = true;
        } else
            hasAddButton = false;
        notifyDataSetChanged();
    }

    /**
     * Returns a new list without the placeholder when it is present; otherwise returns the
     * adapter's own list.
     */
    public List<ImageItem> getImages() {
        if (hasAddButton)
            return new ArrayList<>(images.subList(0, images.size() - 1));
        return images;
    }

    /**
     * maxCount must be assigned before setImages, because setImages compares the image count
     * against it.
     */
    public ImagePickerAdapter(Context context, List<ImageItem> images, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        this.inflater = LayoutInflater.from(context);
        setImages(images);
    }

    public ImageViewHolder createImageHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(inflater.inflate(R.layout.list_item_image, parent, false));
    }

    public void bindImage(ImageViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The position reported on click; -1 marks the add cell.
         */
        private int position;
        private ImageView imageView, deleteView;

        public ImageViewHolder(View root) {
            super(root);
            imageView = (ImageView) root.findViewById(R.id.iv_img);
            deleteView = (ImageView) root.findViewById(R.id.iv_img_delete);
        }

        public void bind(final int position) {
            itemView.setOnClickListener(this);
            ImageItem imageItem = images.get(position);
            // Only the last cell is treated as the add cell, and only when the placeholder was
            // appended.
            if (hasAddButton && position == getItemCount() - 1) {
                imageView.setImageResource(R.drawable.selector_image_add);
                this.position = -1;
            } else {
                // Casts context to Activity, so the adapter must be built with an Activity.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, imageItem.path, imageView, 0, 0);
                this.position = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onItemClick(v, position);
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(View v, int position);
    }
}
