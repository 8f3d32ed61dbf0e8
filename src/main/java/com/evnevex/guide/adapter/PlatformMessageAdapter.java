/*
 * Renders platform messages as rows with title, formatted push time, content and an icon picked by
 * message_type. A row is made tappable, with its go marker shown, when its template_id appears in
 * a fixed template-to-category table or its extras JSON parses to a schema action of type 1 or 2
 * with a positive version. A tap parses the extras again and hands the action JSON to ActionUtils.
 * The category table is filled in the constructor and is read by isActionable and the click
 * handler.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garravex.mobile.action.ActionUtils;
import com.google.gson.Gson;
import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.PlatformMessage;
import com.evnevex.guide.data.entity.PushMessage;
import com.evnevex.guide.utils.ApiResponseParser;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.SchemaTools;

import java.util.ArrayList;
import java.util.HashMap;

public class PlatformMessageAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<PlatformMessage> messages;

    /**
     * 消息的一级分类
     */
    public static final int TYPE_ORDER = 1;       // 订单
    /**
     * Primary message types matched by getIconRes; TYPE_OTHER and any unlisted value fall back to
     * the generic icon.
     */
    public static final int TYPE_DISTRIBUTION = 2;
    public static final int TYPE_JOURNEY = 3;
    public static final int TYPE_SYSTEM = 4;
    public static final int TYPE_FINANCE = 5;       // 财务
    public static final int TYPE_PUNISH = 6;       // 惩罚
    public static final int TYPE_AWARD = 7;       // 奖励
    public static final int TYPE_OTHER = 8;       // 其它

    // 模板id对应的二级分类
    HashMap<Integer, Integer> templateCategories;

    public PlatformMessageAdapter(ArrayList<PlatformMessage> messages, Context context) {
        this.messages = messages;
        this.context = context;

        // The map must exist before initTemplateCategories fills it; after that it is only read.
        templateCategories = new HashMap<>();
        initTemplateCategories();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout's own root layout parameters, so
        // full-width, wrap-content parameters are set explicitly.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.platform_information_item, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PlatformViewHolder holder = new PlatformViewHolder(view);
        return holder;
    }

    /**
     * Second-level category values stored in templateCategories; all of 9 to 18 are used.
     */
    public final int categoryNine = 9;
    public final int categoryTen = 10;
    public final int categoryEleven = 11;
    public final int categoryTwelve = 12;
    public final int categoryThirteen = 13;
    public final int categoryFourteen = 14;
    public final int categoryFifteen = 15;
    public final int categorySixteen = 16;
    public final int categorySeventeen = 17;
    public final int categoryEighteen = 18;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The message is captured as final so the click listener reads the item bound now, not
        // whatever the position later holds.
        final PlatformMessage message = messages.get(position);
        if (holder != null) {
            PlatformViewHolder viewHolder = (PlatformViewHolder) holder;
            viewHolder.titleView.setText(messages.get(position).title);
            // Formatting failures are ignored, leaving the time view as it was.
            try {
                viewHolder.timeView.setText(DateUtils.formatPushTime(context, messages.get(position).push_time));
            } catch (Exception e) {
            }
            viewHolder.descView.setText(messages.get(position).content);
            viewHolder.iconView.setImageResource(getIconRes(messages.get(position).message_type));
            // Non-actionable rows hide the go marker and clear the listener so a recycled holder
            // does not keep an earlier row's tap.
            if (isActionable(messages.get(position))) {
                viewHolder.actionView.setVisibility(View.VISIBLE);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pushId = message.template_id;
                        int categoryType = -1;
                        if (templateCategories.containsKey(pushId)) {
                            categoryType = templateCategories.get(message.template_id);
                        }
                        String extras = message.extras;
                        // A tap only does something when extras is non-empty and parses; a
                        // template category alone triggers no navigation here, and parse errors
                        // are printed and swallowed.
                        if (!TextUtils.isEmpty(extras)) {// 如果有结构化的数据, 跳转新的action页面
                            try {
                                PushMessage pushMessage = ApiResponseParser.parsePushMessage(extras);
                                if (pushMessage != null) {
                                    // Unlike isActionable, this path does not check the action's
                                    // type or version before dispatching.
                                    openAction(pushMessage);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                viewHolder.actionView.setVisibility(View.GONE);
                viewHolder.itemView.setOnClickListener(null);
            }
        }
    }

    private void openAction(PushMessage pushMessage) {
        // Passes the raw action JSON string from the push message to ActionUtils to perform.
        ActionUtils.doActionOfJson(context, pushMessage.getAction());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return messages == null ? 0 : messages.size();
    }

    /**
     * Holds the five views of one row, looked up once by id when the holder is created.
     */
    public class PlatformViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView descView;
        private TextView timeView;
        private TextView actionView;
        private ImageView iconView;

        public PlatformViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.plattitle);
            descView = (TextView) itemView.findViewById(R.id.platdesc);
            timeView = (TextView) itemView.findViewById(R.id.plattime);
            actionView = (TextView) itemView.findViewById(R.id.platgo);
            iconView = (ImageView) itemView.findViewById(R.id.img);
        }
    }

    /**
     * Returns true if either check passes: a template_id present in templateCategories, or extras
     * that parse to an action with type 1 or 2 and version above 0. For example template 277 is
     * actionable with no extras, while template 1 with an action of type 3 is not. Any exception
     * during parsing counts as no action data.
     */
    public boolean isActionable(PlatformMessage message) {
        // 是否有二级分类的跳转
        boolean isHasSecondCategory = false;
        int pushId = message.template_id;
        if (templateCategories.containsKey(pushId)) {
            isHasSecondCategory = true;
        }
        // 是否有结构化数据跳转
        boolean isHasActionData = false;
        if (message != null && !TextUtils.isEmpty(message.extras)) {
            try {
                PushMessage pushMessage = ApiResponseParser.parsePushMessage(message.extras);
                // The action field is itself JSON, deserialized here into a SchemaAction to read
                // its type and version.
                SchemaTools.SchemaAction action = new Gson().fromJson(pushMessage.getAction(), SchemaTools.SchemaAction.class);
                if ((action.type == 1 || action.type == 2) && action.version > 0) {
                    isHasActionData = true;
                }
            } catch (Exception e) {
            }
        }
        return isHasSecondCategory || isHasActionData;
    }

    /**
     * 初始化消息对应的二级分类
     */
    public void initTemplateCategories() {
        // Maps 56 template ids to categories 9 to 18; each id is put once, so the order of these
        // calls does not change the result. Category 9 holds 27 ids and category 10 holds 9, while
        // the rest hold between one and five each.
        templateCategories.put(51, categoryNine);
        templateCategories.put(56, categoryNine);
        templateCategories.put(59, categoryNine);
        templateCategories.put(90, categoryNine);
        templateCategories.put(198, categoryNine);
        templateCategories.put(199, categoryNine);
        templateCategories.put(204, categoryNine);
        templateCategories.put(256, categoryNine);
        templateCategories.put(260, categoryNine);
        templateCategories.put(255, categoryNine);
        templateCategories.put(42, categoryNine);
        templateCategories.put(43, categoryNine);
        templateCategories.put(44, categoryNine);
        templateCategories.put(45, categoryNine);
        templateCategories.put(46, categoryNine);
        templateCategories.put(47, categoryNine);
        templateCategories.put(49, categoryNine);
        templateCategories.put(113, categoryNine);
        templateCategories.put(210, categoryNine);
        templateCategories.put(232, categoryNine);
        templateCategories.put(257, categoryNine);
        templateCategories.put(48, categoryNine);
        templateCategories.put(50, categoryNine);
        templateCategories.put(52, categoryNine);
        templateCategories.put(53, categoryNine);
        templateCategories.put(54, categoryNine);
        templateCategories.put(121, categoryNine);

        templateCategories.put(55, categoryTen);
        templateCategories.put(75, categoryTen);
        templateCategories.put(73, categoryTen);
        templateCategories.put(76, categoryTen);
        templateCategories.put(209, categoryTen);
        templateCategories.put(264, categoryTen);
        templateCategories.put(123, categoryTen);
        templateCategories.put(120, categoryTen);
        templateCategories.put(203, categoryTen);

        templateCategories.put(95, categoryTwelve);
        templateCategories.put(99, categoryTwelve);
        templateCategories.put(102, categoryTwelve);
        templateCategories.put(110, categoryTwelve);
        templateCategories.put(159, categoryTwelve);

        templateCategories.put(116, categoryEleven);
        templateCategories.put(117, categoryEleven);
        templateCategories.put(124, categoryEleven);
        templateCategories.put(261, categoryEleven);

        templateCategories.put(262, categoryThirteen);
        templateCategories.put(263, categoryThirteen);
        templateCategories.put(265, categoryThirteen);
        templateCategories.put(266, categoryThirteen);

        templateCategories.put(277, categoryFourteen);

        templateCategories.put(278, categorySixteen);

        templateCategories.put(106, categoryFifteen);
        templateCategories.put(108, categoryFifteen);

        templateCategories.put(280, categorySeventeen);

        templateCategories.put(275, categoryEighteen);
        templateCategories.put(276, categoryEighteen);
    }

    /**
     * 根据消息的类别获取图标
     */
    public int getIconRes(int messageType) {
        // Starts from the generic icon so TYPE_OTHER (8) and unknown types keep it; for example
        // type 3 gives the journey icon and type 8 the generic one.
        int iconRes = R.mipmap.message_icon_other;
        switch (messageType) {
            case TYPE_ORDER:
                iconRes = R.mipmap.message_icon_order;
                break;
            case TYPE_DISTRIBUTION:
                iconRes = R.mipmap.message_icon_distribution;
                break;
            case TYPE_SYSTEM:
                iconRes = R.mipmap.message_icon_system;
                break;
            case TYPE_FINANCE:
                iconRes = R.mipmap.message_icon_finance;
                break;
            case TYPE_PUNISH:
                iconRes = R.mipmap.message_icon_punish;
                break;
            case TYPE_JOURNEY:
                iconRes = R.mipmap.message_icon_journey;
                break;
            case TYPE_AWARD:
                iconRes = R.mipmap.message_icon_award;
                break;
        }

        return iconRes;
    }
}
