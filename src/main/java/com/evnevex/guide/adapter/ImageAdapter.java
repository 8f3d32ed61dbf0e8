/*
 * Shows a list of images and opens MyIconActivity with an image's path when it is tapped. It has
 * two sources, chosen by the constructor: a list of string paths loaded through Glide, or
 * ImagePicker items whose files are decoded directly. Binding and the item count both give the
 * string list priority when it is set.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnevex.guide.R;
import com.evnevex.guide.activity.MyIconActivity;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {
    Context context;
    List<String> paths;
    /**
     * Only one of paths and imageItems is set, depending on which constructor ran.
     */
    ArrayList<ImageItem> imageItems;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        bindImage((ImageViewHolder) holder, position);
    }

    public ImageAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public ImageAdapter(Context context, ArrayList<ImageItem> paths) {
        this.context = context;
        this.imageItems = paths;
    }

    public ImageViewHolder createImageHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_image, parent, false);
        return new ImageViewHolder(view);
    }

    public void bindImage(ImageViewHolder holder, final int position) {
        // String paths take priority; ImagePicker items are used only when there are no paths.
        if (paths != null && paths.size() > 0) {
            Glide.with(context).load(paths.get(position)).into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MyIconActivity.class);
                    intent.putExtra("key_url", paths.get(position));
                    // Both sources send the same fixed append_price_url value alongside the image
                    // location.
                    intent.putExtra("append_price_url", "append");
                    context.startActivity(intent);
                }
            });
        } else if (imageItems != null && imageItems.size() > 0) {
            // The file is decoded at full size, synchronously during binding, with no
            // downsampling.
            holder.imageView.setImageBitmap(decodeBitmap(imageItems.get(position).path));
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MyIconActivity.class);
                    intent.putExtra("key_url", imageItems.get(position).path);
                    intent.putExtra("append_price_url", "append");
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Uses the same priority as bindImage: paths first, then imageItems, and 0 when neither is
        // set.
        if (paths != null)
            return paths.size();
        else if (imageItems != null)
            return imageItems.size();
        else
            return 0;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageViewHolder(View root) {
            super(root);
            imageView = (ImageView) root.findViewById(R.id.iv_img);
        }
    }

    /**
     * Returns null when the file cannot be opened; setImageBitmap(null) then leaves the view
     * empty.
     */
    public static Bitmap decodeBitmap(String path) {
        Bitmap bitmap = null;
        try {
            FileInputStream in = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
