/*
 * Draws a two-tab header (info and comment) in which the tapped tab gets its underline and dark
 * text, and the other tab loses its underline and turns grey. Taps reach onClick through
 * ButterKnife's generated binding. onClick first tells the optional TabListener the tapped view's
 * id, then restyles both tabs. selectTab restyles by index without telling anyone, while
 * selectInfoTab goes through performClick, so the listener hears about it.
 */
package com.evnevex.guide.widget.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;

public class HomePageTabView extends LinearLayout {
    @BindView(R.id.homepage_info_tab_text)
    TextView infoTabText;
    @BindView(R.id.homepage_info_tab_line)
    View infoLineView;
    @BindView(R.id.homepage_comment_tab_text)
    TextView commentTabText;
    @BindView(R.id.homepage_comment_tab_line)
    View commentTabLine;
    /**
     * Optional. When it is null, taps still restyle the tabs but nobody is told.
     */
    private TabListener listener;

    public void setListener(TabListener listener) {
        this.listener = listener;
    }

    public HomePageTabView(Context context) {
        this(context, null);
    }

    public HomePageTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view has to come before bind, because the bound ids live in the
        // inflated layout and a missing id makes binding throw.
        View view = inflate(context, R.layout.homepage_tab, this);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.homepage_info_tab, R.id.homepage_comment_tab})
    public void onClick(View v) {
        if (listener != null) {
            // Reports the view id (homepage_info_tab or homepage_comment_tab), not the 0/1 index
            // that selectTab takes.
            listener.onTabSelected(v.getId());
        }
        switch (v.getId()) {
            case R.id.homepage_info_tab:
                commentTabLine.setVisibility(View.GONE);
                infoLineView.setVisibility(View.VISIBLE);
                // The selected tab gets 0xFF111111 and the other gets 0xFF898989. selectTab uses
                // the same pair.
                infoTabText.setTextColor(0xFF111111);
                commentTabText.setTextColor(0xFF898989);
                break;
            case R.id.homepage_comment_tab:
                commentTabLine.setVisibility(View.VISIBLE);
                infoLineView.setVisibility(View.GONE);
                commentTabText.setTextColor(0xFF111111);
                infoTabText.setTextColor(0xFF898989);
                break;

        }
    }

    public void selectInfoTab() {
        // performClick runs the bound click listener, so the listener is notified the same way as
        // for a real tap.
        findViewById(R.id.homepage_info_tab).performClick();
    }

    /**
     * Index 0 styles the info tab as selected and index 1 the comment tab. Any other value changes
     * nothing, and the listener is never called from here.
     */
    public void selectTab(int index) {
        switch (index) {
            case 0:
                commentTabLine.setVisibility(View.GONE);
                infoLineView.setVisibility(View.VISIBLE);
                infoTabText.setTextColor(0xFF111111);
                commentTabText.setTextColor(0xFF898989);
                break;
            case 1:
                commentTabLine.setVisibility(View.VISIBLE);
                infoLineView.setVisibility(View.GONE);
                commentTabText.setTextColor(0xFF111111);
                infoTabText.setTextColor(0xFF898989);
                break;
        }
    }

    public interface TabListener{
        public void onTabSelected(int id);
    }
}
