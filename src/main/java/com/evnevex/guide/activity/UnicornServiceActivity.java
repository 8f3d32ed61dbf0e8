package com.evnevex.guide.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.ServiceQuestionBean;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * The online customer service chat (Qiyu): a session with the service group of the
 * "service_item_key" item (its customRole), sending the "product_detail_key" card first when one
 * is given.
 */
public class UnicornServiceActivity extends BasicActivity {

    public static final String KEY_SERVICE_ITEM = "service_item_key";
    public static final String KEY_PRODUCT_DETAIL = "product_detail_key";

    @Override
    public int getLayoutId() {
        return R.layout.activity_unicorn_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getString(R.string.custom_service_title);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        ConsultSource source = new ConsultSource(getClass().getName(), title, null);
        ServiceQuestionBean.QuestionItem item = (ServiceQuestionBean.QuestionItem) getIntent().getSerializableExtra(KEY_SERVICE_ITEM);
        if (item != null) {
            source.groupId = item.customRole;
        }
        source.productDetail = (ProductDetail) getIntent().getSerializableExtra(KEY_PRODUCT_DETAIL);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.unicorn_service_container, Unicorn.newServiceFragment(title, source))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
