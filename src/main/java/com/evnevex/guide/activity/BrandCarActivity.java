/*
 * Two-level car picker: a brand list with a letter side bar and a model list shown beside it.
 * Brands are loaded first; their initials are normalized and the side bar gets only the letters
 * that occur, in A–Z then # order. Tapping a brand marks it selected and loads its models.
 * Long-pressing a model returns brand and model ids and names with result code 100 and finishes. A
 * reload request from the model list calls loadModels again for the last tapped brand.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.BranchCarAdapter;
import com.evnevex.guide.adapter.ModelCarAdapter;
import com.evnevex.guide.data.entity.CarBrands;
import com.evnevex.guide.data.entity.CarModel;
import com.evnevex.guide.data.entity.CarModels;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.linkageRecyclerView.LinkageAdapter;
import com.evnevex.guide.widget.linkageRecyclerView.SlideGroupRecyclerView;
import com.syralio.recycler.receiver.StateObservable;

import api.request.CarBrandsRequest;
import api.request.CarsByBrandRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BrandCarActivity extends BaseMessageHandlerActivity implements SlideGroupRecyclerView.ChildReloadListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set from the tapped brand and the long-pressed model, and returned to the caller as string
     * extras.
     */
    String brandId, brandName, carId, modelName;
    @BindView(R.id.choose_group_view)
    SlideGroupRecyclerView chooseGroupView;
    private List<CarBrands> brands = new ArrayList<>();
    private List<CarModel> models = new ArrayList<>();
    BranchCarAdapter brandAdapter;
    ModelCarAdapter modelAdapter;

    /**
     * Full side-bar order; loadBrands keeps only the letters that some brand uses.
     */
    private String[] indexLetters = {
            "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X",
            "Y", "Z", "#",
    };
    private CarModels carModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getTitle());
        loadBrands();
        setupAdapters();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupAdapters() {
        brandAdapter = new BranchCarAdapter(brands, this);
        brandAdapter.setOnItemClickListener(new LinkageAdapter.ItemClickListener<CarBrands>() {
            @Override
            public void onItemClick(CarBrands data, int position) {
                // Every brand whose id equals the tapped one is marked selected and all others
                // cleared, then the adapter is refreshed.
                brandId = data.getBrandId() + "";
                brandName = data.getCnName();
                for (int i = 0; i < brands.size(); i++) {
                    if (brands.get(i).getBrandId() == data.getBrandId()) {
                        brands.get(i).setSelected(true);
                    } else {
                        brands.get(i).setSelected(false);
                    }
                }
                brandAdapter.notifyDataSetChanged();
                loadModels(brandId);
                chooseGroupView.showChildView();
            }
        });
        chooseGroupView.setMainRecyclerAdapter(brandAdapter);

        modelAdapter = new ModelCarAdapter(models, this);
        modelAdapter.setOnItemLongClickListener(new LinkageAdapter.ItemLongClickListener<CarModel>() {
            @Override
            public void onItemLongClick(CarModel data, int position) {
                carId = data.getCarId() + "";
                modelName = data.getCarModel();
                Intent mIntent = new Intent();
                mIntent.putExtra("brandId", brandId);
                mIntent.putExtra("brandName", brandName);
                mIntent.putExtra("carId", carId);
                mIntent.putExtra("modelName", modelName);
                // The result carries four string extras; the ids are turned into strings by
                // concatenation with an empty string.
                setResult(100, mIntent);
                finish();
            }
        });
        chooseGroupView.setChildRecyclerAdapter(modelAdapter);
    }

    private void loadBrands() {
        ApiRequest serviceslistRequest = new ApiRequest(this, new CarBrandsRequest(), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                // Only a List response is used. It replaces the brands field, and the view gets
                // the new list through setMainRecyclerViewData.
                if (result instanceof List) {
                    brands = (List<CarBrands>) result;
                    if (brands != null && brands.size() > 0) {
                        markBrandInitials(brands);

                        // Walks the index letters in order and keeps each one matching some
                        // brand's initial. For example, brands with initials B, B, A, # give A, B,
                        // #.
                        List list = Arrays.asList(indexLetters);
                        List<String> letters = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            for (int j = 0; j < brands.size(); j++) {
                                if (brands.get(j).getInitial().equals(list.get(i))) {
                                    letters.add((String) list.get(i));
                                    break;
                                }
                            }
                        }
                        // The local array shadows the field and is sized to the kept letters, so
                        // toArray fills it in place.
                        String[] indexLetters = new String[letters.size()];
                        chooseGroupView.setMainSildeBarLetter(letters.toArray(indexLetters));
                        chooseGroupView.setMainRecyclerViewData(brands);
                    }
                }
            }
        });
        serviceslistRequest.execute();
    }

    /**
     * An empty initial, or one with anything other than Latin letters or spaces, becomes "#"; for
     * example, "B" stays and "3" becomes "#". isFirst is then set on the first item of each run of
     * equal consecutive initials, so A, A, B gives true, false, true.
     */
    private void markBrandInitials(List<CarBrands> mDatas) {
        if (mDatas == null) {
            return;
        }
        String temp = "";
        for (int i = 0; i < mDatas.size(); i++) {
            CarBrands bean = mDatas.get(i);
            if (TextUtils.isEmpty(bean.getInitial())) {
                bean.setInitial("#");
            } else {
                if (bean.getInitial().matches("^[a-zA-Z ]*")) {
                } else {
                    bean.setInitial("#");
                }
            }
            if (temp.equals(bean.getInitial())) {
                bean.isFirst = false;
            } else {
                bean.isFirst = true;
                temp = bean.getInitial();
            }
        }
    }

    private void loadModels(String brand_id) {
        if (TextUtils.isEmpty(brand_id)) {
            return;
        }
        // An empty brand id returns before any request is built.
        ApiRequest modelsRequest = new ApiRequest(this, new CarsByBrandRequest(brand_id), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                if (result instanceof CarModels) {
                    carModels = (CarModels) result;
                    // Models are cleared and refilled in place, so the adapter built in
                    // setupAdapters keeps seeing the same list object.
                    if (models != null && models.size() > 0) {
                        models.clear();
                    }
                    models.addAll(carModels.getCarModels());
                    markModelInitials(models);
                    chooseGroupView.setChildRecyclerViewData(models);
                    // With models on display, the brand side bar is disabled and this activity is
                    // registered to handle reloads of the model list.
                    chooseGroupView.setMainSideBarEnabled(false);
                    chooseGroupView.setChildReloadDataListener(BrandCarActivity.this);
                }
            }
        });
        // When StateObservable reports not enabled, the model list is cleared and the reload
        // listener set before the request runs.
        if (!StateObservable.getInstance().isEnabled()) {
            chooseGroupView.setChildRecyclerViewData(null);
            chooseGroupView.setChildReloadDataListener(this);
        }
        modelsRequest.execute();
    }

    /**
     * Same run-marking as for brands, but initials are used as they come, with no replacement by
     * "#".
     */
    private void markModelInitials(List<CarModel> mDatas) {
        if (mDatas == null) {
            return;
        }
        String temp = "";
        for (int i = 0; i < mDatas.size(); i++) {
            CarModel bean = mDatas.get(i);
            if (temp.equals(bean.getInitial())) {
                bean.isFirst = false;
            } else {
                bean.isFirst = true;
                temp = bean.getInitial();
            }
        }
    }

    @Override
    public void onRetry2() {
        loadModels(brandId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_car;
    }
}
