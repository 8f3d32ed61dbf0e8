/*
 * Shows one of four college article layouts, chosen by an int type read from the fragment
 * arguments. Each layout sits behind its own ViewStub, and only the stub that matches the type is
 * inflated. The newInstance factories store the type with either a group list or a single item,
 * optionally with its sibling list, and onCreateView reads these back before calling
 * setupViewByType. Item clicks in the list layouts go to the host when it implements
 * OnFragmentInteractionListener. Static helpers build fixed sample item lists.
 */
package com.evnevex.guide.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.CollegeArticleActivity;
import com.evnevex.guide.data.bean.CollegeArticleContent;
import com.evnevex.guide.data.bean.CollegeGroupListItem;
import com.evnevex.guide.data.bean.CollegeListItem;
import com.evnevex.guide.widget.college.CollegeArticleContainer;
import com.evnevex.guide.widget.college.CollegeArticleContentView;
import com.evnevex.guide.widget.college.CollegeCommonArticleListView;
import com.evnevex.guide.widget.college.CollegeHorizontalArticleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link CollegeArticleFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CollegeArticleFragment extends Fragment {

    /**
     * Filled only for the group type; the other types use collegeListItem and collegeListItems
     * instead.
     */
    private ArrayList<CollegeGroupListItem> collegeGroupListItems;
    private ArrayList<CollegeListItem> collegeListItems;

    @BindView(R.id.college_group_article_container_viewstub)
    ViewStub collegeGroupArticleViewStub;
    /**
     * Each view field caches the view inflated from its stub. A ViewStub can be inflated only
     * once, so setupViewByType checks these fields for null first.
     */
    CollegeArticleContainer collegeArticleContainer;

    @BindView(R.id.college_article_common_list_viewstub)
    ViewStub collegeCommonArticleListViewStub;
    CollegeCommonArticleListView collegeCommonArticleListView;

    @BindView(R.id.college_article_horizontal_viewstub)
    ViewStub collegeHorizontalArticleViewStub;
    CollegeHorizontalArticleView collegeHorizontalArticleView;

    @BindView(R.id.college_article_content_viewstub)
    ViewStub collegeArticleContentViewStub;
    CollegeArticleContentView collegeArticleContentView;


    long startTime;

    /**
     * These values are stored under ARG_TYPE; type also stays at TYPE_GROUP_ARTICLE when no
     * arguments are set.
     */
    public final static int TYPE_GROUP_ARTICLE = 0;
    public final static int TYPE_COMMON_LIST_ARTICLE = 1;
    public final static int TYPE_HORIZONTAL_ARTICLE = 2;
    public final static int TYPE_ARTICLE_CONTENT = 3;

    /**
     * Keys in the arguments Bundle; only the three-argument factory writes ARG_COLLEGE_LIST.
     */
    private static final String ARG_TYPE = "arg_type";
    private static final String ARG_GROUP_COLLEGE_ITEM = "arg_group_college_item";
    private static final String ARG_COLLEGE_ITEM = "arg_college_item";
    private static final String ARG_COLLEGE_LIST = "arg_college_iist";

    private int type = 0;

    private CollegeListItem collegeListItem;

    private OnFragmentInteractionListener mListener;

    private static final String TITLE_CONTENT = "这是文章页面内容";


    public CollegeArticleFragment() {
        // Required empty public constructor
    }


    /**
     * This overload passes the group type and the group list to the fragment as its arguments.
     */
    public static CollegeArticleFragment newInstance(ArrayList<CollegeGroupListItem> groupData) {
        // The list is stored as a Serializable, which is why an ArrayList is taken rather than a
        // List.
        CollegeArticleFragment fragment = new CollegeArticleFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE,TYPE_GROUP_ARTICLE);
        args.putSerializable(ARG_GROUP_COLLEGE_ITEM, groupData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without ARG_COLLEGE_LIST, the list is read back as null, so a common-list page made here
     * loads its children through loadSubItems.
     */
    public static CollegeArticleFragment newInstance(CollegeListItem collegeListItem, int type) {
        CollegeArticleFragment fragment = new CollegeArticleFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE,type);
        args.putSerializable(ARG_COLLEGE_ITEM, collegeListItem);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With a list passed, the common-list layout shows that list directly, using the item's
     * viewType.
     */
    public static CollegeArticleFragment newInstance(CollegeListItem collegeListItem, ArrayList<CollegeListItem> collegeListItems, int type) {
        CollegeArticleFragment fragment = new CollegeArticleFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE,type);
        args.putSerializable(ARG_COLLEGE_ITEM, collegeListItem);
        args.putSerializable(ARG_COLLEGE_LIST,collegeListItems);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_college_article, container, false);
        ButterKnife.bind(this,view);
        // Back from a later fragment makes the view again: the views inflated into the old one are gone.
        collegeArticleContainer = null;
        collegeCommonArticleListView = null;
        collegeHorizontalArticleView = null;
        collegeArticleContentView = null;

        // The arguments are read on every view creation, so the fields match them each time the
        // view is rebuilt.
        Bundle bundle=getArguments();
        if (bundle != null) {
            // getInt returns 0, the group type, when the key is missing.
            type = bundle.getInt(ARG_TYPE);
            if(type==TYPE_GROUP_ARTICLE){
                collegeGroupListItems=(ArrayList<CollegeGroupListItem>)bundle.getSerializable(ARG_GROUP_COLLEGE_ITEM);
            }else {
                collegeListItem =(CollegeListItem)bundle.getSerializable(ARG_COLLEGE_ITEM);
                collegeListItems=(ArrayList<CollegeListItem>)bundle.getSerializable(ARG_COLLEGE_LIST);
            }
        }

        setupViewByType();

        return view;
    }

    @Override
    public void onStop() {
        // Only the content type reports its item, and only to a CollegeArticleActivity host; this
        // runs before super.onStop.
        if (type == TYPE_ARTICLE_CONTENT && getContext() != null && getContext() instanceof CollegeArticleActivity) {
            CollegeArticleActivity collegeArticleActivity = (CollegeArticleActivity) getContext();
            collegeArticleActivity.getItemTitle(collegeListItem);
        }
        super.onStop();
    }

    /**
     * Inflates the stub for the current type and sets it up; an unknown type leaves every stub
     * uninflated.
     */
    private void setupViewByType() {
        switch (type){
            case TYPE_GROUP_ARTICLE:
                if(collegeArticleContainer ==null){
                    collegeArticleContainer = (CollegeArticleContainer) collegeGroupArticleViewStub.inflate();
                    collegeArticleContainer.setData(collegeGroupListItems);
                    // Clicks on items inside the group container go to the host; when no listener
                    // is attached, they are dropped.
                    collegeArticleContainer.setOpenNextNodeListener(new CollegeCommonArticleListView.OpenNextNodeListener() {
                        @Override
                        public void onOpenNextNode(CollegeListItem item) {
                            if (mListener != null) {
                                mListener.onFragmentInteraction(item);
                            }
                        }
                    });
                }
                break;
            case TYPE_COMMON_LIST_ARTICLE:
                if(collegeCommonArticleListView ==null){
                    collegeCommonArticleListView = (CollegeCommonArticleListView) collegeCommonArticleListViewStub.inflate();
                    collegeCommonArticleListView.setOpenNextNodeListener(new CollegeCommonArticleListView.OpenNextNodeListener() {
                        @Override
                        public void onOpenNextNode(CollegeListItem item) {
                            if (mListener != null) {
                                mListener.onFragmentInteraction(item);
                            }
                        }
                    });
                    // collegeListItem must be non-null here because its viewType is read; for
                    // example, a fragment from the three-argument factory shows the passed list as
                    // it is.
                    if(collegeListItems!=null){
                        collegeCommonArticleListView.setItems(collegeListItems, collegeListItem.viewType);
                    }else {
                        collegeCommonArticleListView.loadSubItems(collegeListItem);
                    }
                }
                break;
            case TYPE_HORIZONTAL_ARTICLE:
                if(collegeHorizontalArticleView == null){
                    collegeHorizontalArticleView = (CollegeHorizontalArticleView) collegeHorizontalArticleViewStub.inflate();
                }
                // Unlike the other cases, loadArticles runs on every call, even when the view
                // already existed.
                collegeHorizontalArticleView.loadArticles(collegeListItem);
                break;
            case TYPE_ARTICLE_CONTENT:
                if(collegeArticleContentView == null){
                    collegeArticleContentView = (CollegeArticleContentView) collegeArticleContentViewStub.inflate();
                    collegeArticleContentView.setData(collegeListItem);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Valid only after a group-type view has been created, because it writes straight into
     * collegeArticleContainer; the new list is also kept in the field.
     */
    public void updateGroupInfo(ArrayList<CollegeGroupListItem> groupListItems) {
        this.collegeGroupListItems = groupListItems;
        collegeArticleContainer.setData(groupListItems);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken only when the host implements the interface, and onDetach clears
        // it; without it, clicks go nowhere.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(CollegeListItem item);
    }

    /**
     * Maps a viewType to a sample list: 1 gives plain titles, 2 titles with icons, 3 an article
     * header followed by titles, 5 articles, and 7 articles with fixed text. Any other value falls
     * back to plain titles.
     */
    public List<CollegeListItem> getTestIconDatasByType(int viewType) {
        switch (viewType) {
            case 1:
                return getTestData();
            case 2:
                return getTestIconData();
            case 3:
                return getTestArticleHeaderIsArticle();
            case 5:
                return getTestArticle();
            case 7:
                return getTestArticleQuestion();
            default:
                return getTestData();
        }
    }

    /**
     * Ten items, indexed 0 to 9, each with only a title that ends in its index.
     */
    public static List<CollegeListItem> getTestData() {
        List<CollegeListItem> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CollegeListItem item = new CollegeListItem();
            item.title = "这是无Icon的页面样式:" + i;
            items.add(item);
        }
        return items;
    }

    /**
     * Ten titled items that also share one icon address.
     */
    public static List<CollegeListItem> getTestIconData() {
        List<CollegeListItem> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CollegeListItem item = new CollegeListItem();
            item.title = "这是有Icon的页面样式:" + i;
            item.icon = "http://ww4.sinaimg.cn/large/6af89bc8gw1f8pplxd0vzj20hi0himyo.jpg";
            items.add(item);
        }
        return items;
    }

    /**
     * Ten items with no title of their own; each wraps an article whose title and content end in
     * the index, and all share one icon.
     */
    public static List<CollegeListItem> getTestArticle() {
        List<CollegeListItem> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CollegeListItem item = new CollegeListItem();
            CollegeArticleContent article = new CollegeArticleContent();
            article.title = "这是文章页面样式：" + i;
            article.content = "这是文章页面内容" + i;
            article.icon = "http://ww1.sinaimg.cn/large/6af89bc8gw1f8ppms5h6bj20hi0hiwfy.jpg";
            item.article = article;
            items.add(item);
        }
        return items;
    }

    /**
     * Eleven items: a first item holding an article, followed by ten plain titled items.
     */
    public static List<CollegeListItem> getTestArticleHeaderIsArticle() {
        List<CollegeListItem> items = new ArrayList<>();
        {
            CollegeListItem item = new CollegeListItem();
            CollegeArticleContent article = new CollegeArticleContent();
            article.title = "这是文章页面Title";
            article.content = "这是文章页面内容";
            item.article = article;
            items.add(item);
        }

        for (int i = 0; i < 10; i++) {
            CollegeListItem item = new CollegeListItem();
            item.title = "这是头部有文章页面样式：" + i;
            items.add(item);
        }
        return items;
    }

    /**
     * Ten items whose articles all share the same fixed title and content, with no index.
     */
    public static List<CollegeListItem> getTestArticleQuestion() {
        List<CollegeListItem> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CollegeListItem item = new CollegeListItem();
            CollegeArticleContent article = new CollegeArticleContent();
            article.title = "这是文章页面Title";
            article.content = "这是文章页面内容";
            item.article = article;
            items.add(item);
        }
        return items;
    }

    /**
     * Ten items titled Title0 to Title9, each with viewType 1.
     */
    public static List<CollegeListItem> getTestHorizontal() {
        List<CollegeListItem> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CollegeListItem item = new CollegeListItem();
            item.title = "Title" + i;
            item.viewType = 1;
            items.add(item);
        }
        return items;
    }
}
