/*
 * Fills the four section widgets of a homepage info row (basic info, album, story, cars) from its
 * inflated view, and releases them on unbind. The lookups happen once in the constructor, and
 * unbind then nulls the same four fields. Unbind can run only once.
 */
package com.evnevex.guide.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.homepage.HomePageAlbumView;
import com.evnevex.guide.widget.homepage.HomePageBasicInfoView;
import com.evnevex.guide.widget.homepage.HomePageCarsView;
import com.evnevex.guide.widget.homepage.HomePageStoryView;

public class HomepageAdapter$HomeInfoViewHolder_ViewBinding implements Unbinder {
    private HomepageAdapter.HomeInfoViewHolder target;

    @UiThread
    public HomepageAdapter$HomeInfoViewHolder_ViewBinding(HomepageAdapter.HomeInfoViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when its id is absent or the view has another class. A layout that
        // lacks any of these containers therefore fails when the holder is built, not on first
        // bind.
        target.homePageBasicInfoView = Utils.findRequiredViewAsType(source, R.id.homepage_baisc_container, "field 'homePageBasicInfoView'", HomePageBasicInfoView.class);
        target.homePageAlbumView = Utils.findRequiredViewAsType(source, R.id.homepage_album_container, "field 'homePageAlbumView'", HomePageAlbumView.class);
        target.homePageStoryView = Utils.findRequiredViewAsType(source, R.id.homepage_story_container, "field 'homePageStoryView'", HomePageStoryView.class);
        target.homePageCcarsView = Utils.findRequiredViewAsType(source, R.id.homepage_cars_container, "field 'homePageCcarsView'", HomePageCarsView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomepageAdapter.HomeInfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind finds target null and throws.
        this.target = null;

        target.homePageBasicInfoView = null;
        target.homePageAlbumView = null;
        target.homePageStoryView = null;
        target.homePageCcarsView = null;
    }
}
