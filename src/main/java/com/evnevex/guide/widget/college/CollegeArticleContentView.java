/*
 * Shows one article in a web view and, when the article allows it, a bottom bar of support and
 * oppose buttons that show and change the user's vote. setData loads the content URL. If thumbs
 * are shown, it then loads the four icon drawables and refetches the node from the server to learn
 * the current vote. Clicking a button toggles the vote and submits it, and the shared data and
 * icons are updated when the response arrives. Clicks read the data field, so setData must run
 * first.
 */
package com.evnevex.guide.widget.college;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.CollegeArticleEvaluate;
import com.evnevex.guide.data.bean.CollegeListItem;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.ZWebView;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;

import api.request.ArticleEvaluate;
import api.request.CollegeView;

/**
 * 通用文章点赞页面
 * func: 处理文章的点赞功能
 */
@Instrumented
public class CollegeArticleContentView extends RelativeLayout {
    /**
     * Context used for API requests and their error callbacks.
     */
    Context context;

    @BindView(R.id.college_content_webview)
    ZWebView zWebView;
    @BindView(R.id.college_content_support)
    TextView supportView;
    @BindView(R.id.college_content_oppose)
    TextView opposeView;
    @BindView(R.id.college_article_content_bottom_layout)
    View bottomLayout;

    /**
     * Normal and highlighted icons for the two buttons. They are filled in only by loadIcons,
     * which runs only when the bottom bar is shown.
     */
    Drawable supportNormalIcon;
    Drawable supportHighlightIcon;
    Drawable opposeNormalIcon;
    Drawable opposeHighlightIcon;
    /**
     * Current node. reloadArticle replaces it with the server response, and submitEvaluate mutates
     * its evaluate in place.
     */
    CollegeListItem data;

    public CollegeArticleContentView(Context context) {
        this(context, null);
    }

    public CollegeArticleContentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        // Passing this as root attaches the layout to this view, so ButterKnife can find the bound
        // ids in it.
        View rootView = inflate(context, R.layout.college_article_content_view, this);
        ButterKnife.bind(this, rootView);

        // On key release of Back, steps back in the web history and consumes the event when
        // possible; otherwise returns false so the event propagates.
        zWebView.setOnKeyListener(new OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK)
                {
                    if(zWebView.canGoBack()) {
                        zWebView.goBack();// 返回前一个页面
                        return true;
                    }else{
                        if(zWebView != null)
                            zWebView.destroy();
                    }
                }
                return false;
            }
        });
    }

    public void setData(CollegeListItem data) {
        this.data = data;
        // A null or empty contentUrl leaves the web view unloaded, but the vote bar logic below
        // still runs.
        if (!TextUtils.isEmpty(data.contentUrl)) {
            String url = data.contentUrl;
            ZWebView webView = zWebView;
            if (!(webView instanceof WebView)) {
                webView.loadUrl(url);
            } else {
                // When the view is a WebView, the load goes through the instrumentation helper
                // instead of a direct loadUrl.
                WebviewInstrumentation.loadUrl((WebView) webView, url);
            }
        }
        // Voting is enabled only when showThumbs is 1. A missing article or any other value hides
        // the bar.
        if (data.article != null && data.article.showThumbs == 1) {
            bottomLayout.setVisibility(VISIBLE);
            // Icons must be loaded before reloadArticle's response calls updateVoteIcons, which
            // places them on the buttons.
            loadIcons();
            reloadArticle(data);
        } else {
            bottomLayout.setVisibility(GONE);
        }
    }

    /**
     * Fetches the node again by viewId, without a progress dialog. On a CollegeListItem response
     * it replaces data and redraws the icons. A response of any other type is ignored.
     */
    public void reloadArticle(final CollegeListItem data) {
        CollegeView collegeView = new CollegeView(data.viewId);
        ApiRequest request = new ApiRequest(context, collegeView, new ErrorHandlingCallback(context) {
            @Override
            public void onResponse(Object object) {
                if (object == null || !(object instanceof CollegeListItem)) {
                    return;
                }
                final CollegeListItem result = (CollegeListItem) object;
                CollegeArticleContentView.this.data = result;
                if (result.article != null) {
                    // A null evaluate counts as 0, meaning no vote, so both icons show their
                    // normal state.
                    int evaluateType = result.evaluate == null ? 0 : result.evaluate.evaluateType;
                    updateVoteIcons(evaluateType);
                }
            }
        });
        request.setShowDialog(false);
        request.execute();
    }

    private void loadIcons() {
        supportNormalIcon = ContextCompat.getDrawable(YDJApplication.instance, R.mipmap.icon_support_nor);
        supportHighlightIcon = ContextCompat.getDrawable(YDJApplication.instance, R.mipmap.icon_support_hig);
        opposeNormalIcon = ContextCompat.getDrawable(YDJApplication.instance, R.mipmap.icon_oppose_nor);
        opposeHighlightIcon = ContextCompat.getDrawable(YDJApplication.instance, R.mipmap.icon_oppose_hig);

        // Drawables given to setCompoundDrawables need explicit bounds; using the intrinsic size
        // draws each icon at its natural size.
        supportNormalIcon.setBounds(0, 0, supportNormalIcon.getIntrinsicWidth(), supportNormalIcon.getIntrinsicHeight());
        supportHighlightIcon.setBounds(0, 0, supportHighlightIcon.getIntrinsicWidth(), supportHighlightIcon.getIntrinsicHeight());
        opposeNormalIcon.setBounds(0, 0, opposeNormalIcon.getIntrinsicWidth(), opposeNormalIcon.getIntrinsicHeight());
        opposeHighlightIcon.setBounds(0, 0, opposeHighlightIcon.getIntrinsicWidth(), opposeHighlightIcon.getIntrinsicHeight());
    }

    /**
     * Maps a vote to icons: 1 highlights support, -1 highlights oppose, and any other value shows
     * both in the normal state.
     */
    private void updateVoteIcons(int evaluateType) {
        if (evaluateType == 1) {
            supportView.setCompoundDrawables(null, supportHighlightIcon, null, null);
            opposeView.setCompoundDrawables(null, opposeNormalIcon, null, null);
        } else if (evaluateType == -1) {
            opposeView.setCompoundDrawables(null, opposeHighlightIcon, null, null);
            supportView.setCompoundDrawables(null, supportNormalIcon, null, null);
        } else {
            opposeView.setCompoundDrawables(null, opposeNormalIcon, null, null);
            supportView.setCompoundDrawables(null, supportNormalIcon, null, null);
        }
    }

    @OnClick({R.id.college_content_support, R.id.college_content_oppose})
    public void onClick(View view) {
        // Each button toggles. Tapping the vote already chosen sends 0 to clear it; otherwise the
        // button's own vote is sent. For example, with a current vote of -1, tapping support sends
        // 1 and switches directly.
        switch (view.getId()) {
            case R.id.college_content_support:
                if (data.evaluate != null && data.evaluate.evaluateType == 1) {
                    // 取消点赞
                    submitEvaluate(0);
                } else {
                    submitEvaluate(1);
                }
                break;
            case R.id.college_content_oppose:
                // The oppose toggle works the same way: a current vote of -1 sends 0, and anything
                // else sends -1.
                if (data.evaluate != null && data.evaluate.evaluateType == -1) {
                    submitEvaluate(0);
                } else {
                    submitEvaluate(-1);
                }
                break;
        }

    }

    /**
     * Sends the vote for the article with a progress dialog, and does nothing when there is no
     * article. Local state and icons change only in onResponse, not when the request is sent.
     */
    private void submitEvaluate(final int evaluateType) {
        if (data.article == null) {
            return;
        }
        ArticleEvaluate articleEvaluate = new ArticleEvaluate(data.article.articleId, evaluateType);
        ApiRequest request = new ApiRequest(context, articleEvaluate, new ErrorHandlingCallback(context) {
            @Override
            public void onResponse(Object object) {
                if (data.evaluate == null) {
                    // Creates the evaluate holder when the node had no prior vote, so the next
                    // click sees the stored value and can toggle it.
                    data.evaluate = new CollegeArticleEvaluate();
                }
                data.evaluate.evaluateType = evaluateType;
                updateVoteIcons(evaluateType);
            }
        });
        request.setShowDialog(true);
        request.execute();
    }
}
