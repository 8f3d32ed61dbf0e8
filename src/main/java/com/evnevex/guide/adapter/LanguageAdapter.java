/*
 * Lists language beans from the base list adapter's items and keeps a multi-selection in
 * selectedLanguages, which binds, taps and callers all share. Each bind shows the bean's name and
 * redraws its selected state from that list. A tap toggles the bean's membership and updates that
 * row directly, with no adapter notification. selectByCodes preselects beans by language code, and
 * getSelectedLanguages hands the list to callers. Membership checks use List.contains, so they
 * depend on LanguageBean's equals.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.LanguageVH;
import com.evnevex.guide.data.bean.LanguageBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import baseadapter.BaseListAdapter;
import holder.BaseViewHolder2;

public class LanguageAdapter extends BaseListAdapter<LanguageBean, LanguageVH> {
    /**
     * selectByCodes adds to this list without clearing it first.
     */
    private List<LanguageBean> selectedLanguages = new LinkedList<>();

    public LanguageAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder2 createViewHolder(View v) {
        return new LanguageVH(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.query_language_item;
    }

    @Override
    protected void bindViewHolder(int position, final LanguageVH vh) {
        if (items == null) {
            return;
        }
        final LanguageBean bean = items.get(position);
        vh.tvName.setText(bean.getCnName());
        // The state is redrawn from the list on every bind, because a recycled holder may still
        // show another bean's state.
        updateSelection(vh, bean);
        vh.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSelection(vh, bean);
            }
        });
    }

    private void updateSelection(LanguageVH vh, LanguageBean bean) {
        if (selectedLanguages.contains(bean)) {
            vh.tvName.setSelected(true);
            vh.ivImg.setVisibility(View.VISIBLE);
        } else {
            vh.tvName.setSelected(false);
            vh.ivImg.setVisibility(View.GONE);
        }
    }

    private void toggleSelection(LanguageVH vh, LanguageBean bean) {
        if (selectedLanguages.contains(bean)) {
            selectedLanguages.remove(bean);
            vh.tvName.setSelected(false);
            vh.ivImg.setVisibility(View.GONE);
        } else {
            selectedLanguages.add(bean);
            vh.tvName.setSelected(true);
            vh.ivImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty code selects the single code 2052. Otherwise the input is split on commas
     * with no trimming: "2052,1033" gives two codes, while "2052, 1033" gives " 1033", which will
     * not match. Nothing is selected when items have not been set yet, so call this after the list
     * is loaded.
     */
    public void selectByCodes(String code) {
        List<String> codeList = new ArrayList<>();
        if (TextUtils.isEmpty(code)) {
            codeList.add("2052");
        } else {
            String[] codeArray = code.split(",");
            for (String codeString : codeArray) {
                codeList.add(codeString);
            }
        }
        if (items == null) {
            return;
        }
        for (LanguageBean languageBean : items) {
            if (codeList.contains(languageBean.getLangCode())) {
                selectedLanguages.add(languageBean);
            }
        }
    }

    /**
     * The live list is returned, so the caller sees later taps and can also change the selection
     * directly.
     */
    public List<LanguageBean> getSelectedLanguages() {
        return selectedLanguages;
    }
}
