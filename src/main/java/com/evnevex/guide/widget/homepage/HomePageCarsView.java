/*
 * Shows a guide's cars from a profile as a horizontal list on the homepage. The constructor
 * inflates the part layout into this view and binds its fields. setValue then picks between the
 * empty state and the list state, and for the list it builds a fresh CarsAdapter over the
 * profile's car list. Each item sizes its image from the screen width, loads the first photo and
 * opens a gallery of all photos when tapped. The edit and add-car controls both open the car list
 * screen.
 */
package com.evnevex.guide.widget.homepage;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.GuideGalleryActivity;
import com.evnevex.guide.activity.MyCarsListActivity;
import com.evnevex.guide.data.bean.MyProfileBean;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.GlideUtils;
import com.syralio.recycler.widget.PaddingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomePageCarsView extends RelativeLayout {
    @BindView(R.id.homepage_edit_cars)
    View editorCars;
    @BindView(R.id.homepage_cars_list_view)
    RecyclerView carsListView;
    @BindView(R.id.homepage_no_cars_layout)
    View noCarsLayout;

    public HomePageCarsView(Context context) {
        this(context, null);
    }

    public HomePageCarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout and returns this view, so binding
        // searches this view's own tree. Until this line the bound fields are null.
        ButterKnife.bind(this,inflate(context, R.layout.homepage_car_part_layout,this));
    }

    /**
     * profile must not be null. A null car list and an empty one are both treated as having no
     * cars, and in that case the whole part is hidden.
     */
    public void setValue(MyProfileBean profile) {
        if(profile.getCarList()==null||profile.getCarList().size()==0){
            //没车
            setVisibility(GONE);
            carsListView.setVisibility(GONE);
            editorCars.setVisibility(GONE);
            noCarsLayout.setVisibility(VISIBLE);
        } else {
            setVisibility(VISIBLE);
            carsListView.setVisibility(VISIBLE);
            // The edit control is set GONE in both branches, so setValue never shows it.
            editorCars.setVisibility(GONE);
            noCarsLayout.setVisibility(GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            carsListView.setHasFixedSize(true);
            // The decoration is created and added only once and then kept in itemDecoration.
            // RecyclerView adds the offsets of every decoration it holds, so adding one per call
            // would stack the padding.
            if(itemDecoration==null){
                itemDecoration = new PaddingItemDecoration(15,0,15,0);
                carsListView.addItemDecoration(itemDecoration);
            }
            // Every call installs a new layout manager and a new adapter, so a repeated setValue
            // rebinds all items from the new list.
            carsListView.setLayoutManager(layoutManager);
            CarsAdapter adapter = new CarsAdapter(profile.getCarList());
            carsListView.setAdapter(adapter);
        }
    }

    /**
     * Holds the single decoration added to carsListView, and stays null until the first call with
     * cars.
     */
    PaddingItemDecoration itemDecoration;

    /**
     * Both ids take the same branch and start MyCarsListActivity from the clicked view's context.
     */
    @OnClick({R.id.homepage_edit_cars, R.id.homepage_guide_add_car})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homepage_edit_cars:
            case R.id.homepage_guide_add_car:
                Intent intent = new Intent(v.getContext(), MyCarsListActivity.class);
                v.getContext().startActivity(intent);
                break;
        }
    }

    /**
     * Starts the gallery with every photo path under "photo_key" and the cars title under
     * "title_key". The title string is read through the application instance, not this view's
     * context.
     */
    private void openGallery(ArrayList<String> dataLists) {
        Intent intent = new Intent(getContext(), GuideGalleryActivity.class);
        intent.putStringArrayListExtra("photo_key", dataLists);
        intent.putExtra("title_key", YDJApplication.instance.getString(R.string.title_activity_cars));
        getContext().startActivity(intent);
    }

    /**
     * Raw adapter: onCreateViewHolder always returns a CarViewHolder, which is what keeps the cast
     * in onBindViewHolder valid.
     */
    class CarsAdapter extends RecyclerView.Adapter {

        List<MyProfileBean.GuideCar> cars;

        public CarsAdapter(List<MyProfileBean.GuideCar> dataList) {
            this.cars = dataList;
        }

        public CarViewHolder createCarViewHolder(ViewGroup parent, int viewType) {
            // The item is inflated with a null parent, so the root's layout_ attributes from the
            // XML are not applied. The item gets the layout manager's default params when
            // attached.
            return new CarViewHolder(View.inflate(getContext(), R.layout.homepage_cars_item_layout, null));
        }

        public void bindCar(CarViewHolder holder, int position) {
            MyProfileBean.GuideCar car = cars.get(position);
            // The width is truncated after scaling and the image height is two thirds of it. For a
            // 1080 px screen, 1080*0.5833333 gives 629, and 629*0.6666667 gives 419.
            int itemWidth = (int)(DeviceUtils.getScreenWidth()*0.5833333f);
            holder.carImage.getLayoutParams().width = itemWidth;
            holder.carImage.getLayoutParams().height = (int)(itemWidth*0.6666667f);
            holder.carBarnd.getLayoutParams().width = itemWidth;
            holder.carDescr.getLayoutParams().width = itemWidth;
            // With photos, the first one is shown and the count reads N plus "图", so three photos
            // give "3图". Tapping the image then opens all of them. Without photos, the default
            // drawable is shown and the count is hidden.
            if (car.carPhotoL != null && car.carPhotoL.size() > 0) {
                GlideUtils.loadImageWithLoadingPlaceholder(YDJApplication.instance, holder.carImage, car.carPhotoL.get(0));
                holder.carCount.setText(car.carPhotoL.size()+"图");
                holder.carCount.setVisibility(VISIBLE);
                // A new listener is set on each bind because holders are recycled across
                // positions. It captures this position's car.
                holder.carImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGallery(car.carPhotoL);
                    }
                });
            } else {
                holder.carImage.setImageResource(R.drawable.default_divider_bg);
                holder.carCount.setVisibility(GONE);
            }
            holder.carBarnd.setText(car.carName);
            holder.carDescr.setText(car.carInfo);
            holder.carNo.setText("车牌："+car.carLicenceNoCovered);
        }

        @Override
        public int getItemCount() {
            // A null list yields zero items instead of failing.
            return cars == null ? 0 : cars.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindCar((CarViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createCarViewHolder(parent,viewType);
        }
    }

    /**
     * Its own itemView field holds the same view that the superclass stores in its itemView.
     */
    static class CarViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.homepage_car_item_image)
        ImageView carImage;
        @BindView(R.id.homepaage_car_item_brand)
        TextView carBarnd;
        @BindView(R.id.homepaage_car_item_descr)
        TextView carDescr;
        @BindView(R.id.homepaage_car_item_no)
        TextView carNo;
        @BindView(R.id.homepage_car_item_carcount)
        TextView carCount;

        public CarViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // ButterKnife.bind locates the CarViewHolder_ViewBinding class for this holder, which
            // fills the five view fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
