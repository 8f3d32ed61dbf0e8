/*
 * Fills a vertical list from one PreArticlesListInfo. setData discards any earlier rows, then
 * appends one row per fixed article, followed by one card per day of variable articles. Each fixed
 * row shows a picture, a name and a description, and tapping the picture opens
 * GuideGalleryActivity on that single photo. Each daily card shows the service date and up to
 * three summary rows, chosen by each article's unit code. setVisableOrNot toggles only the whole
 * view and leaves the rows alone.
 */
package com.evnevex.guide.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.GuideGalleryActivity;
import com.evnevex.guide.data.bean.PreArticlesListInfo;
import com.evnevex.guide.utils.GlideUtils;

import java.util.ArrayList;

public class PreArticlesItem extends LinearLayout {
    /**
     * Kept so that image loading and the gallery Intent in setData use the same Context the view
     * was built with.
     */
    Context context;
    /**
     * Built once from the constructor's Context and reused to inflate every row; rows are inflated
     * with attachToRoot false and then added explicitly with addView.
     */
    LayoutInflater inflater;

    public PreArticlesItem(Context context) {
        this(context, null);
    }

    public PreArticlesItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this, this);
    }


    /**
     * A null argument or empty lists leave the view with no children, because removeAllViews runs
     * first; calling this again rebuilds from scratch rather than appending.
     */
    public void setData(final PreArticlesListInfo preArticlesListInfo) {
        removeAllViews();
        if(preArticlesListInfo!=null){
            if(preArticlesListInfo.getFixedPreArticles()!=null && preArticlesListInfo.getFixedPreArticles().size()>0){
                for (int i = 0; i < preArticlesListInfo.getFixedPreArticles().size(); i++) {
                     View view = inflater.inflate(R.layout.permanent_item, this, false);
                    // Only the first fixed row shows the section title and divider, so the group
                    // gets a single header however many rows follow.
                    if (i == 0) {
                        view.findViewById(R.id.title_fix).setVisibility(VISIBLE);
                        view.findViewById(R.id.view_line).setVisibility(VISIBLE);
                    } else {
                        view.findViewById(R.id.title_fix).setVisibility(GONE);
                        view.findViewById(R.id.view_line).setVisibility(GONE);
                    }
                    ImageView imageView = (ImageView) view.findViewById(R.id.fix_icon);

                    GlideUtils.loadImageWithResourcePlaceholder(context, imageView, preArticlesListInfo.getFixedPreArticles().get(i).getPreArticlePic(), R.drawable.pre_articles_stroke);

                    TextView textView = (TextView) view.findViewById(R.id.name_fix);
                    textView.setText(preArticlesListInfo.getFixedPreArticles().get(i).getPreArticleName());

                    TextView textView_des = (TextView) view.findViewById(R.id.des_fix);
                    textView_des.setText(preArticlesListInfo.getFixedPreArticles().get(i).getPreArticleDesc());

                    // Copied into a final local so each click listener keeps its own row's picture
                    // URL rather than reading the loop index later.
                    final String pic=preArticlesListInfo.getFixedPreArticles().get(i).getPreArticlePic();
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A row whose picture URL is null or empty ignores taps instead of
                            // opening the gallery.
                            if(TextUtils.isEmpty(pic)){
                                return;
                            }
                            ArrayList<String> list=new ArrayList<>();
                            list.add(pic);

                            Intent intent = new Intent(context, GuideGalleryActivity.class);
                            // The gallery receives a one-item list and starts at index 0, its only
                            // photo.
                            intent.putExtra("index_key", 0);
                            intent.putStringArrayListExtra("photo_key", list);
                            intent.putExtra("title_key","查看照片");
                            context.startActivity(intent);
                        }
                    });

                    addView(view);
                }
            }



            if(preArticlesListInfo.getDailyUncertainPreArticles()!=null &&  preArticlesListInfo.getDailyUncertainPreArticles().size()>0 ){

                for (int i = 0; i <  preArticlesListInfo.getDailyUncertainPreArticles().size(); i++) {
                    View view = inflater.inflate(R.layout.daily_pre_articles_item, this, false);

                    TextView title = (TextView) view.findViewById(R.id.title_daily);
                    // The title is the service date followed by a fixed suffix, so a date text X
                    // is shown as "X 清单".
                    title.setText(preArticlesListInfo.getDailyUncertainPreArticles().get(i).getServiceDate()+" 清单");

                    // The day's inner list must not be null, because its size is read without a
                    // check; an empty list leaves the card with just its title.
                    if(preArticlesListInfo.getDailyUncertainPreArticles().get(i).getUncertainPreArticles().size()>0){
                        for (int j=0 ;j<preArticlesListInfo.getDailyUncertainPreArticles().get(i).getUncertainPreArticles().size();j++){
                            // Unit 1 fills the water row, unit 2 the child row and any other unit
                            // the pickup row. The code only ever sets these rows VISIBLE, so rows
                            // for units that do not occur keep the visibility given in the layout.
                            // Two articles with the same unit on one day write to the same views,
                            // so the later one's text replaces the earlier one's.
                            if(preArticlesListInfo.getDailyUncertainPreArticles().get(i).getUncertainPreArticles().get(j).getPreArticleUnit()==1){
                                view.findViewById(R.id.water_layout).setVisibility(VISIBLE);

                                TextView water = (TextView) view.findViewById(R.id.water);
                                water.setText(preArticlesListInfo.getDailyUncertainPreArticles().get(i).getUncertainPreArticles().get(j).getPreArticleLabelName());

                                TextView count = (TextView) view.findViewById(R.id.count_water);
                                // The count gets a fixed suffix, so a count of 3 shows as "3瓶";
                                // the child row below does the same with "座".
                                count.setText(preArticlesListInfo.getDailyUncertainPreArticles().get(i).getUncertainPreArticles().get(j).getPreArticleCount()+"瓶");


                            }else if(preArticlesListInfo.getDailyUncertainPreArticles().get(i).getUncertainPreArticles().get(j).getPreArticleUnit()==2){
                                view.findViewById(R.id.child_layout).setVisibility(VISIBLE);

                                TextView water = (TextView) view.findViewById(R.id.child);
                                water.setText(preArticlesListInfo.getDailyUncertainPreArticles().get(i).getUncertainPreArticles().get(j).getPreArticleLabelName());

                                TextView count = (TextView) view.findViewById(R.id.count_child);
                                count.setText(preArticlesListInfo.getDailyUncertainPreArticles().get(i).getUncertainPreArticles().get(j).getPreArticleCount()+"座");

                            }else{
                                view.findViewById(R.id.pickup_layout).setVisibility(VISIBLE);

                                TextView water = (TextView) view.findViewById(R.id.pickup);
                                water.setText(preArticlesListInfo.getDailyUncertainPreArticles().get(i).getUncertainPreArticles().get(j).getPreArticleLabelName());

                                TextView count = (TextView) view.findViewById(R.id.count_pickup);

                                // Names are joined with "、": the list ["A","B"] builds "A、B、",
                                // which is then cut to "A、B". An empty names list gives an empty
                                // count text.
                                StringBuilder stringBuilder=new StringBuilder();
                                for(int z=0;z<preArticlesListInfo.getDailyUncertainPreArticles().get(i).getUncertainPreArticles().get(j).getPreArticleListNames().size();z++){
                                    stringBuilder.append(preArticlesListInfo.getDailyUncertainPreArticles().get(i).getUncertainPreArticles().get(j).getPreArticleListNames().get(z));
                                    stringBuilder.append("、");
                                }
                                // 去掉末尾的分隔符
                                count.setText(stringBuilder.length()>0 ? stringBuilder.substring(0,stringBuilder.length()-1) : "");
                            }
                        }
                    }

                    // Daily cards are added after the fixed rows, which keeps all fixed articles
                    // above all daily ones.
                    addView(view);
                }
            }
        }
    }


    /**
     * Changes only this view's visibility; the rows built by setData stay in place, so hiding and
     * then showing again needs no new call to setData.
     */
    public void setVisableOrNot(boolean notEmpty){
        if(notEmpty){
            setVisibility(VISIBLE);
        }else{
            setVisibility(GONE);
        }
    }
}
