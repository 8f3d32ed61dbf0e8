package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.GuideSkillDetailBean;
import com.evnevex.guide.data.bean.MyProfileBean;
import com.evnevex.guide.utils.ProfileCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing skill tags to add: the tags of the profile's wait list; the chosen ones go on to
 * GuideSkillEditActivity (SKILLS_LIST_KEY) for their reason and pictures.
 */
public class SkillSelectActivity extends BasicActivity {

    ListView listView;
    List<GuideSkillDetailBean> skills = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_skill_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = findViewById(R.id.skill_select_list);
        MyProfileBean profile = ProfileCache.getProfile(YDJApplication.instance);
        if (profile != null && profile.getSkillVo() != null && profile.getSkillVo().getWaitList() != null) {
            skills.addAll(profile.getSkillVo().getWaitList());
        }
        List<String> names = new ArrayList<>();
        for (GuideSkillDetailBean skill : skills) {
            names.add(skill.labelName);
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        findViewById(R.id.skill_select_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<GuideSkillDetailBean> selected = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < skills.size(); i++) {
                    if (checked.get(i)) {
                        selected.add(skills.get(i));
                    }
                }
                if (selected.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(SkillSelectActivity.this, GuideSkillEditActivity.class);
                intent.putExtra(GuideSkillEditActivity.SKILLS_LIST_KEY, selected);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
