/*
 * Shows the college screen: a growth summary view above an article-group list fragment, both
 * filled from one CollegeList request. onCreate attaches or reuses the fragment first and then
 * sends the request, whose CollegeBean response goes to the growth view and to the fragment's
 * group list. Pull-to-refresh, and a successful return from ReserveActivity, re-send the same
 * request; a tapped article opens CollegeArticleActivity.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.CollegeBean;
import com.evnevex.guide.data.bean.CollegeGroupListItem;
import com.evnevex.guide.data.bean.CollegeListItem;
import com.evnevex.guide.fragment.CollegeArticleFragment;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.college.CollegeGrowthView;

import app.config.ReserveType;

import api.request.CollegeList;

import java.util.ArrayList;

public class CollegeActivity extends BaseMessageHandlerActivity implements SwipeRefreshLayout.OnRefreshListener, CollegeArticleFragment.OnFragmentInteractionListener {

    /**
     * Request code for ReserveActivity; onActivityResult reloads only for this code together with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_RESERVE = 30010;

    @BindView(R.id.toolbar2)
    Toolbar toolbar;
    @BindView(R.id.college_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.college_growth_layout)
    CollegeGrowthView collegeGrowthView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("远行学院");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        swipeRefreshLayout.setOnRefreshListener(this);

        showArticleFragment();
        onRetry2();
    }

    /**
     * When an item in the ActionBar is selected, onOptionsItemSelected() is called.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the activity; the event still reaches the superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Assigned in showArticleFragment, which onCreate runs before the groups load.
     */
    CollegeArticleFragment articleFragment;

    private void onRetry2() {
        CollegeList collegeList = new CollegeList();
        // Response data of any type other than CollegeBean is ignored, leaving the current views
        // unchanged; errors go to ErrorHandlingCallback.
        new ApiRequest(this, collegeList, new ErrorHandlingCallback(CollegeActivity.this) {
            @Override
            public void onResponse(final Object data) {
                if (data instanceof CollegeBean) {
                    CollegeBean bean = (CollegeBean) data;
                    collegeGrowthView.bindData(bean);
                    showGroups(bean.getCollegeGroupListItems());
                }
            }
        }).execute();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when the response arrives, so the reload
        // proceeds without a refresh indicator.
        swipeRefreshLayout.setRefreshing(false);
        onRetry2();
    }

    /**
     * 更新GroupList Fragment
     */
    private void showGroups(ArrayList<CollegeGroupListItem> groupList) {
                articleFragment.updateGroupInfo(groupList);
    }

    /**
     * 展示ArticleList Fragment
     */
    private void showArticleFragment(){
        // A restored activity keeps its restored fragment.
        articleFragment = (CollegeArticleFragment) getSupportFragmentManager().findFragmentById(R.id.college_article_group_list_layout);
        if (articleFragment != null) {
            return;
        }
        // When none is found, a new fragment is made with a null argument and added to the
        // container; commitAllowingStateLoss lets the commit go through even if the activity state
        // has already been saved.
        articleFragment = articleFragment.newInstance(null);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.college_article_group_list_layout, articleFragment);
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void onFragmentInteraction(CollegeListItem articleListItem) {
        // The tapped item travels as a Serializable extra, which CollegeArticleActivity reads back
        // with getSerializableExtra.
        Intent intent = new Intent(this, CollegeArticleActivity.class);
        intent.putExtra(CollegeArticleActivity.extraCollegeListItem, articleListItem);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or a cancelled reservation leaves the shown data as it is.
        if(requestCode == REQUEST_CODE_RESERVE && resultCode == RESULT_OK){
            onRetry2();
        }
    }

    public void openReserveActivity(ReserveType reserveType) {
        Intent intent = new Intent(CollegeActivity.this, ReserveActivity.class);
        // The reservation type is passed as its code under "key_type"; the result returns to
        // onActivityResult with REQUEST_CODE_RESERVE.
        intent.putExtra("key_type", reserveType.getCode());
        startActivityForResult(intent, REQUEST_CODE_RESERVE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_college;
    }
}
