/*
 * Shows one article fragment at a time for a CollegeListItem and lets the user drill down through
 * nested items while keeping the toolbar title in step. onCreate places the first fragment without
 * a back-stack entry, and each onFragmentInteraction replaces it with a new fragment that is added
 * to the back stack; titleStack holds one title per shown level. onBackPressed and the up arrow
 * pop the top title and show the one below before the fragment manager pops, so the title follows
 * the visible fragment, and going back from the first level finishes the activity.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.CollegeListItem;
import com.evnevex.guide.fragment.CollegeArticleFragment;

import java.util.LinkedList;
import java.util.List;

public class CollegeArticleActivity extends BaseMessageHandlerActivity implements CollegeArticleFragment.OnFragmentInteractionListener{
    /**
     * Intent extra key for the Serializable CollegeListItem read in onCreate.
     */
    public static final String extraCollegeListItem = "key_college_list_item";

    @BindView(R.id.college_article_toolbar)
    Toolbar toolbar;
    /**
     * Titles of the shown levels, bottom to top; kept one longer than the fragment back stack,
     * since the first level has no back-stack entry.
     */
    List<String> titleStack = new LinkedList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No null check: the launching Intent must carry this extra, because getItemTitle and
        // getArticleType read its fields.
        CollegeListItem listItem = (CollegeListItem) getIntent().getSerializableExtra(extraCollegeListItem);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String title = getItemTitle(listItem);
        // fromStart true keeps the first fragment off the back stack, so back from this level
        // leaves the activity.
        showFragment(CollegeArticleFragment.newInstance(listItem, getArticleType(listItem)), title, true);
        setTitle(title);
        titleStack.add(title);
    }

    private void showFragment(Fragment fragment, String title, boolean fromStart){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.college_article_container, fragment);
        if (!fromStart) {
            // Later levels are added under their title so back pops them one at a time.
            transaction.addToBackStack(title);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // Routed through onBackPressed so the title stack is popped together with the
            // fragment.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Example: with titles [A, B] back removes B, shows A and super pops B's fragment; with
        // [A] the list empties, the title is left alone and super finishes the activity.
        if (titleStack.size() > 0) {
            titleStack.remove(titleStack.size() - 1);
        }
        if (titleStack.size() > 0) {
            setTitle(titleStack.get(titleStack.size() - 1));
        }
        super.onBackPressed();
    }

    @Override
    public void onFragmentInteraction(CollegeListItem articleListItem) {
        String title = getItemTitle(articleListItem);
        showFragment(CollegeArticleFragment.newInstance(articleListItem, getArticleType(articleListItem)), title, false);
        titleStack.add(title);
        setTitle(title);
    }

    private int getArticleType(CollegeListItem articleListItem) {
        int articleType = 0;
        // Maps the item's viewType to the fragment's article type: 0 gives 3, 6 gives 2, and 1, 2
        // or any other value gives 1.
        switch (articleListItem.viewType) {
            case 0:
                articleType = 3;
                break;
            case 2:
            case 1:
                articleType = 1;
                break;
            case 6:
                articleType = 2;
                break;
            default:
                articleType = 1;
                break;
        }
        return articleType;
    }

    public String getItemTitle(CollegeListItem articleListItem) {
        String title = articleListItem.title;
        // Falls back to the nested article's title only when the item's own title is empty and
        // article is set; otherwise the result may be null or empty.
        if (TextUtils.isEmpty(title) && articleListItem.article != null) {
            title = articleListItem.article.title;
        }
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_college_article;
    }
}
