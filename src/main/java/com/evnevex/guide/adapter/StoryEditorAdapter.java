/*
 * Lists a story being edited as RecyclerView rows whose layout is chosen by each StoryContent's
 * type: a header row filled from a separately set GuideStory, content rows showing text and an
 * optional image, and a row for adding content. Row views are bound through ButterKnife holders.
 * Taps on the edit links, the header image overlay and the add row are passed to an optional
 * OnStoryActionListener. setGuideStory has to be called before a header row is bound, because
 * bindHeaderItem reads the story's fields directly.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.GuideStory;
import com.evnevex.guide.data.bean.StoryContent;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.GlideUtils;

import java.util.List;

public class StoryEditorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Row type codes: getItemViewType returns StoryContent.type unchanged, and these three values
     * are the ones onCreateViewHolder has a layout for.
     */
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ADD = 2;

    /**
     * May be null; getItemCount then reports zero rows.
     */
    List<StoryContent> storyContents;
    GuideStory guideStory;
    Context context;
    OnStoryActionListener listener;

    public void setListener(OnStoryActionListener listener){
        this.listener = listener;
    }

    /**
     * Does not notify the adapter, so a header already on screen shows the new story only after
     * the next rebind.
     */
    public void setGuideStory(GuideStory guideStory){
        this.guideStory = guideStory;
    }

    public StoryEditorAdapter(List<StoryContent> storyContents,Context context){
        this.storyContents = storyContents;
        this.context = context;
    }

    /**
     * notifyDataSetChanged redraws every row rather than working out which entries changed between
     * the old and new lists.
     */
    public void setStoryContents(List<StoryContent> storyContents){
        this.storyContents = storyContents;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (type){
            case TYPE_CONTENT:
                return new StoryContentViewHolder(View.inflate(context, R.layout.story_content_item_layout, null));
            case TYPE_HEADER:
                return new StoryHeaderViewHolder(View.inflate(context,R.layout.story_header_layout,null));
            case TYPE_ADD:
                return new AddItemViewHolder(View.inflate(context,R.layout.story_add_item_layout,null));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return storyContents.get(position).type;
    }

    @Override
    public int getItemCount() {
        return storyContents == null ? 0 : storyContents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final StoryContent content = storyContents.get(position);
        // Every type other than header or add, including TYPE_CONTENT, is bound as content, so
        // such rows must have been created as StoryContentViewHolder.
        switch (content.type){
            default:
                bindContentItem((StoryContentViewHolder) viewHolder,content);
                break;
            case TYPE_HEADER:
                bindHeaderItem((StoryHeaderViewHolder)viewHolder);
                break;
            case TYPE_ADD:
                bindAddItem((AddItemViewHolder)viewHolder);
                break;
        }
    }

    private void bindContentItem(final StoryContentViewHolder viewHolder,final StoryContent content){
        viewHolder.storyContentView.setText(content.text);

        // setFlags replaces all paint flags with underline alone, which drops anti-aliasing, so it
        // is switched back on right after.
        viewHolder.contentEditor.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        viewHolder.contentEditor.getPaint().setAntiAlias(true);
        // A fresh listener is set on each bind so it captures this position's content; a recycled
        // holder never reports the item it showed before.
        viewHolder.contentEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onContentClick(content);
                }
            }
        });
        // An image is shown when either a local file path or a remote URL is present; the local
        // path wins when both are set.
        if(!TextUtils.isEmpty(content.localStoryImage) || !TextUtils.isEmpty(content.imgSrcL)){
            viewHolder.contentImage.setVisibility(View.VISIBLE);

            // Target width is the screen width less 30dp of margin, e.g. 1080px at density 3 gives
            // 1080 - 90 = 990px.
            int width = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(30);

            if (!TextUtils.isEmpty(content.localStoryImage)) {
                // Known dimensions let the view be sized before loading, and the zero checks keep
                // the division below from dividing by zero; without them the loader scales the
                // image to the width itself.
                if(content.imgHeight != 0 && content.imgWidth != 0) {
                    viewHolder.contentImage.getLayoutParams().width = width;
                    // Height keeps the source aspect ratio: an 800x600 image at width 990 gives
                    // 600 * 990 / 800 = 742.5, truncated to 742.
                    viewHolder.contentImage.getLayoutParams().height = (int) ((float) (content.imgHeight * width) / content.imgWidth);
                    GlideUtils.loadLocalImageIfExists(YDJApplication.instance,viewHolder.contentImage,content.localStoryImage);
                }else {
                    GlideUtils.loadLocalImageScaled(YDJApplication.instance, viewHolder.contentImage, content.localStoryImage, DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(30));
                }
            }  else{
                if(content.imgHeight != 0 && content.imgWidth != 0) {
                    viewHolder.contentImage.getLayoutParams().width = width;
                    viewHolder.contentImage.getLayoutParams().height = (int) ((float) (content.imgHeight * width) / content.imgWidth);
                    GlideUtils.loadImageWithLoadingPlaceholder(YDJApplication.instance, viewHolder.contentImage, content.imgSrcL);
                }else {
                    GlideUtils.loadImageScaledToWidth(YDJApplication.instance, viewHolder.contentImage, content.imgSrcL, width);
                }
            }
        }else{
            // Hiding the image matters for recycled holders, which would otherwise keep the
            // previous row's picture.
            viewHolder.contentImage.setVisibility(View.GONE);
        }
    }

    private void bindHeaderItem(final StoryHeaderViewHolder viewHolder){
        viewHolder.headerTitle.setText(guideStory.storyTitle);

        // Cover and overlay get the same height, 44% of the screen width, e.g. 1080px gives 475px.
        viewHolder.headerImage.getLayoutParams().height = (int)(DeviceUtils.getScreenWidth() * 0.44f);
        viewHolder.headerFilterView.getLayoutParams().height = (int)(DeviceUtils.getScreenWidth() * 0.44f);

        // A locally picked cover is preferred over the story's remote cover URL.
        if (!TextUtils.isEmpty(guideStory.localStoryCoverImage)){
            GlideUtils.loadLocalImageIfExists(YDJApplication.instance,viewHolder.headerImage,guideStory.localStoryCoverImage);
        }else{
            GlideUtils.loadImageWithLoadingPlaceholder(YDJApplication.instance,viewHolder.headerImage,guideStory.storyCover);
        }

        viewHolder.headerEditor.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        viewHolder.headerEditor.getPaint().setAntiAlias(true);
        viewHolder.headerEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onHeaderEditClick();
                }
            }
        });
        viewHolder.headerFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onHeaderImageClick();
                }
            }
        });
    }

    private void bindAddItem(final AddItemViewHolder viewHolder){
        viewHolder.addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onAddClick();
                }
            }
        });
    }

    /**
     * The whole inflated row is the add button; bindAddItem sets its click listener.
     */
    static class AddItemViewHolder extends RecyclerView.ViewHolder{

        View addView;

        public AddItemViewHolder(View itemView) {
            super(itemView);
            this.addView = itemView;
        }
    }

    static class StoryHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.story_header_image)
        ImageView headerImage;
        @BindView(R.id.story_header_title)
        TextView headerTitle;
        @BindView(R.id.story_editor_title)
        TextView headerEditor;
        @BindView(R.id.story_header_image_fillter)
        View headerFilterView;

        public StoryHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    static class StoryContentViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.story_item_content)
        TextView storyContentView;
        @BindView(R.id.story_item_image)
        ImageView contentImage;
        @BindView(R.id.story_editor_item_content)
        TextView contentEditor;

        public StoryContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Callbacks for the four tap targets; each call is skipped while no listener is set.
     */
    public interface OnStoryActionListener{
        public void onHeaderEditClick();
        public void onHeaderImageClick();
        public void onAddClick();
        public void onContentClick(StoryContent content);
    }

}
