/*
 * Edits, saves and shows a guide's skill tags, each with a remark and a photo list, in one screen
 * that runs in browse, add or modify mode, chosen by intent flags. Skills come from the intent
 * (add and modify) or are deep-copied from the cached profile (browse) into skillList, which
 * SkillAdapter renders; edits come back through the listener callbacks, which recheck whether
 * saving is allowed. Photos arrive through a permission, picker or camera, activity result,
 * handlePickedPaths and addPhotos chain, and are removed through the gallery result. All of these
 * act on the row in currentIndex, which onCountChanged or onPhotoAction must set first. Editable
 * photo lists end with a placeholder Photo of type 1, which saving and onDestroy strip.
 */
package com.evnevex.guide.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garravex.mobile.permission.PermissionCallback;
import com.garravex.mobile.permission.PermissionDeniedCallback;
import com.garravex.mobile.permission.PermissionUtils;
import com.brimeria.album.AlbumPicker;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.adapter.AlbumUploadAdapter;
import com.evnevex.guide.adapter.SkillAdapter;
import com.evnevex.guide.data.bean.GuideSkillDetailBean;
import com.evnevex.guide.data.bean.MyProfileBean;
import com.evnevex.guide.data.bean.SkillVo;
import com.evnevex.guide.data.entity.Photo;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.FileUriUtils;
import com.evnevex.guide.utils.ImageCacheManager;
import com.evnevex.guide.utils.ImagePickHelper;
import com.evnevex.guide.utils.PermissionDialogHelper;
import com.evnevex.guide.utils.ProfileCache;
import com.evnevex.guide.widget.AutoNextLineLinearlayout;
import com.syralio.recycler.receiver.StateObservable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the adapter's listener interfaces, and setupRecyclerView registers this instance for
 * each one, so the adapter reports photo taps, photo count requests, edits and upload results back
 * here.
 */
public class GuideSkillEditActivity extends BaseMessageHandlerActivity implements SkillAdapter.OnSkillChangedListener,
        AlbumUploadAdapter.PhotoActionListener, AlbumUploadAdapter.CountChangeListener,
        AlbumUploadAdapter.UploadStateListener{
    /**
     * Extra holding the serializable list of skills to edit; it is read only when browse mode is
     * off.
     */
    public static final String SKILLS_LIST_KEY = "skills_list_key";
    /**
     * Boolean extra: when true, back and home leave without asking, and save asks for confirmation
     * first.
     */
    public static final String SKILLS_MODIFY_KEY = "skills_modify_key";
    /**
     * Boolean extra: when true, the skills come from the cached profile, the save button is hidden
     * and the menu offers an edit action.
     */
    public static final String SKILLS_BROWSER_KEY = "skills_browser_key";
    /**
     * Request code for GuideGalleryActivity, whose result lists photo paths to drop from the
     * current row.
     */
    public static final int REQUEST_GALLERY = 121;
    /**
     * Request code for AlbumPicker; its result carries the selected file paths.
     */
    public static final int REQUEST_ALBUM = 100;
    /**
     * The result is found through cameraFilePath, not through the returned intent.
     */
    public static final int REQUEST_CAMERA = 101; //相机
    /**
     * Row of skillList that photo results apply to; it is set by onCountChanged and onPhotoAction
     * and range-checked before each use, because the results arrive later.
     */
    private int currentIndex = 0;
    @Override
    public void onUploadFailed() {

    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.skill_list_view)
    protected RecyclerView skillListView;
    @BindView(R.id.skill_save)
    protected TextView saveSkill;
    @BindView(R.id.add_skill_goon)
    TextView addSkill;
    @BindView(R.id.skill_pop_layout)
    View tagsPopLayout;
    @BindView(R.id.homepage_guide_skill_tabs_pop)
    AutoNextLineLinearlayout popTagsLayout;

    SkillAdapter skillAdapter;
    private Drawable tagIcon;

    /**
     * The adapter is given this same instance, so the list is filled and cleared in place and
     * never reassigned.
     */
    ArrayList<GuideSkillDetailBean> skillList = new ArrayList<>();
    /**
     * Skills from the profile's wait list, used only by the tag popup; it stays null when the
     * profile or its SkillVo is missing.
     */
    private ArrayList<GuideSkillDetailBean> waitList;
    SkillVo skillVo;

    // 是否是修改模式
    boolean isModifyMode = false;
    // 是否是查看模式
    boolean isBrowseMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initFromIntent();
    }

    /**
     * Sets the mode, title and list contents from the intent and the cached profile.
     */
    private void initFromIntent() {
        Intent intent = getIntent();
        // Both flags must be read before setupRecyclerView, because the adapter gets them in its
        // constructor.
        isModifyMode = intent.getBooleanExtra(SKILLS_MODIFY_KEY, false);
        isBrowseMode = intent.getBooleanExtra(SKILLS_BROWSER_KEY, false);
        if (isBrowseMode) {
            setTitle("技能标签");
        }else {
            setTitle("上传技能证明");
        }

        setupRecyclerView();
        MyProfileBean profile = ProfileCache.getProfile(YDJApplication.instance);
        // Without a cached profile the list stays empty and nothing else is set up, waitList
        // included.
        if (profile == null || profile.getSkillVo() == null) {
            return;
        }
        if (!isBrowseMode) {
            saveSkill.setVisibility(View.VISIBLE);
            // Expects the caller to supply the list; each bean then gets a trailing placeholder so
            // the adapter shows an add-photo cell.
            ArrayList<GuideSkillDetailBean> tmpList = (ArrayList<GuideSkillDetailBean>) intent.getSerializableExtra(SKILLS_LIST_KEY);
            skillList.addAll(tmpList);
            addPlaceholderPhotos();
        }else {
            saveSkill.setVisibility(View.GONE);
            // Browse mode never reads the intent list and shows a copy of the profile's show list
            // instead.
            setSkillVo(profile.getSkillVo());
        }
        waitList = profile.getSkillVo().getWaitList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_skill_edit;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_layout, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Only browse mode gives the menu item a visible edit title; enterEditMode calls
        // invalidateOptionsMenu, so this runs again and blanks it.
        MenuItem menuItem = menu.findItem(R.id.common_menu);
        if (isBrowseMode) {
            menuItem.setTitle("编辑");
        }else {
            menuItem.setTitle("");
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // Browse and modify modes leave at once; only add mode may ask before leaving.
            if (isBrowseMode) {
                hideKeyboard();
                finish();
            }else if (isModifyMode){
                hideKeyboard();
                finish();
            }else {
                hideKeyboard();
                // Save being enabled means every skill is complete, so leaving would drop that
                // input; only the dialog's positive button finishes.
                if (saveSkill.isEnabled()) {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.skill_back_tip)
                            .setNegativeButton(R.string.skill_goon_input, null)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .show();
                    // Returns while the dialog is open, so the screen stays unless the user
                    // confirms.
                    return super.onOptionsItemSelected(item);
                }else {
                    finish();
                }
            }
        }
        if (item.getItemId() == R.id.common_menu) {
            // In browse mode the menu item switches the screen to editing and explains what a save
            // needs.
            if (isBrowseMode) {
                enterEditMode();
                showRequirementTip();
            }else {
                return super.onOptionsItemSelected(item);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Appends one placeholder to every skill without checking labelPhotoMax, unlike enterEditMode.
     */
    private void addPlaceholderPhotos() {
        for (GuideSkillDetailBean bean : skillList) {
            bean.skillPhotos.add(createPlaceholderPhoto());
        }
    }

    /**
     * Builds the add-photo cell; only photoType is set, and the rest of this class recognises
     * placeholders by that field alone.
     */
    private Photo createPlaceholderPhoto() {
        Photo photo = new Photo();
        // 1 表示占位图
        photo.photoType = 1;
        return photo;
    }

    private void setupRecyclerView() {
        skillListView.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        skillListView.setLayoutManager(linearLayoutManager);
        skillListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // One pixel above and one below each row, so neighbouring rows sit two pixels
                // apart.
                outRect.set(0, 1, 0, 1);
            }
        });
        // The adapter reads the mode flags once here; enterEditMode later switches it through
        // setDeletable and setReadOnly.
        skillAdapter = new SkillAdapter(skillList, this, isModifyMode, isBrowseMode, skillListView);
        skillAdapter.setPhotoListener(this);
        skillAdapter.setChangeListener(this);
        skillAdapter.setUploadListener(this);
        skillAdapter.setRefreshListener(this);
        skillListView.setAdapter(skillAdapter);
    }

    /**
     * Handles the save button, the add-more-skills button, and the popup overlay with its close
     * button.
     */
    @OnClick({2131298749, 2131296365, 2131298748, 2131298741, 2131298740})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skill_save:
                // A positive count is shown in the dialog as the number of photos that failed to
                // upload, and the user may still save.
                int uploadPhotoCount = skillAdapter.countUploadedPhotos();
                if (uploadPhotoCount > 0) {
                    new AlertDialog.Builder(this)
                            .setMessage("当前有" + uploadPhotoCount + "张照片上传失败，确定保存？")
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    hideKeyboard();
                                    if (isModifyMode) {
                                        confirmSave();
                                    }else {
                                        saveSkills();
                                    }
                                }
                            })
                            .show();
                }else {
                    if (isModifyMode) {
                        confirmSave();
                    }else {
                        saveSkills();
                    }
                }
                break;
            case R.id.add_skill_goon:
                // With five or more skills no further skill can be added, so the wait-list popup
                // is shown instead of the selection screen; saveSkills uses the same limit for
                // showAddBtn.
                if (skillList != null && skillList.size() > 4) {
                    showTagsPopup();
                    return;
                }
                Intent intent = new Intent(this, SkillSelectActivity.class);
                // the new skills' editor answers the screen that opened this one
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                // This screen closes, so the selection screen replaces it rather than stacking on
                // it.
                finish();
                break;
            case R.id.skill_pop_layout:
            // A tap on the dimmed overlay or on the close button hides the popup.
            case R.id.skill_descr_pop_close:
                tagsPopLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Writes skillList into the cached profile's SkillVo, sets RESULT_OK and closes; when the
     * profile or SkillVo is missing it returns without finishing.
     */
    private void saveSkills() {
        MyProfileBean profile = ProfileCache.getProfile(YDJApplication.instance);
        if (profile == null || profile.getSkillVo() == null) {
            return;
        }

        if (isModifyMode) {
            // Modify mode needs an existing show list; when it is null nothing is written, but the
            // screen still finishes with RESULT_OK.
            ArrayList<GuideSkillDetailBean> dataList = profile.getSkillVo().getShowList();

            if (dataList != null) {
                // 比较注释和图片是否有改变
                for (GuideSkillDetailBean currentBean : skillList) {
                    for (GuideSkillDetailBean localBean : dataList) {
                        if (currentBean.labelId == localBean.labelId) {
                            if (!currentBean.guideRemak.equals(localBean.guideRemak)) {
                                currentBean.needExamin = true;
                                break;
                            }
                            if (currentBean.skillPhotos != null) {
                                for (Photo photo : currentBean.skillPhotos) {
                                    if (photo.addPhotos){
                                        currentBean.needExamin = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // The stored beans are replaced by the edited ones; these still end with their
                // placeholder, which onDestroy strips from the same objects.
                dataList.clear();
                dataList.addAll(skillList);
                // Five or more skills hide the add button in browse mode; four or fewer show it.
                if (dataList.size() > 4) {
                    profile.getSkillVo().showAddBtn = 0;
                }else {
                    profile.getSkillVo().showAddBtn = 1;
                }
                // Skills the adapter reports as selected are appended to the wait list, which is
                // created if it is absent; duplicates are not checked.
                if (skillAdapter != null && skillAdapter.getSelectedSkills() != null) {
                    ArrayList<GuideSkillDetailBean> waitList = profile.getSkillVo().waitList;
                    if (waitList == null) {
                        waitList = new ArrayList<GuideSkillDetailBean>();
                        profile.getSkillVo().waitList = waitList;
                    }
                    List<GuideSkillDetailBean> selectedList = skillAdapter.getSelectedSkills();
                    for (GuideSkillDetailBean guideSkillDetailBean : selectedList) {
                        waitList.add(guideSkillDetailBean);
                    }
                }

            }
        }else {
            // Add mode appends each new skill, marks it for review and drops its trailing
            // placeholder first.
            ArrayList<GuideSkillDetailBean> dataList = profile.getSkillVo().getShowList();
            if (dataList == null) {
                dataList = new ArrayList<GuideSkillDetailBean>();
                profile.getSkillVo().showList = dataList;
            }
            for (GuideSkillDetailBean guideSkillDetailBean : skillList) {
                guideSkillDetailBean.needExamin = true;
                if (guideSkillDetailBean.skillPhotos != null && guideSkillDetailBean.skillPhotos.size() > 0
                        && guideSkillDetailBean.skillPhotos.get(guideSkillDetailBean.skillPhotos.size() - 1).photoType == 1) {
                    guideSkillDetailBean.skillPhotos.remove(guideSkillDetailBean.skillPhotos.size() - 1);
                }
                dataList.add(guideSkillDetailBean);
            }
            // The photo rows on screen lost their placeholders: they are bound again before any layout.
            skillAdapter.notifyDataSetChanged();
            // 清除wait_list中的已选技能
            if (profile.getSkillVo().waitList != null) {
                // Each saved skill removes at most one wait-list entry with the same labelId, so a
                // skill just added is no longer offered in the popup.
                for (GuideSkillDetailBean seletedBean : skillList) {
                    Iterator<GuideSkillDetailBean> it = profile.getSkillVo().waitList.iterator();
                    while (it.hasNext()) {
                        GuideSkillDetailBean s = it.next();
                        if (s.labelId == seletedBean.labelId) {
                            it.remove();
                            break;
                        }
                    }
                }
            }
        }
        // Tells the caller that the profile cache changed.
        setResult(RESULT_OK);
        hideKeyboard();
        finish();
    }

    /**
     * Only the positive button saves; cancelling leaves everything unchanged.
     */
    private void confirmSave() {
        new AlertDialog.Builder(this)
                .setMessage("您确认要保存本次修改吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveSkills();
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA: // 拍照
                if (resultCode == RESULT_OK) {
                    List<String> pathList = new ArrayList<>();
                    // Rebuilds the path that launchCamera wrote to from the same directory and
                    // cameraFilePath, so launchCamera must have run in this instance.
                    String imagePath = YDJApplication.instance.getExternalFilesDir("image") + File.separator + cameraFilePath;
                    pathList.add(imagePath);
                    handlePickedPaths(pathList);
                }
                break;
            case REQUEST_ALBUM: // 相册选取
                if (resultCode == RESULT_OK) {
                    // Every path picked in the album goes through the same path as a camera shot.
                    List<String> mSelectPath = AlbumPicker.getSelectedPaths(data);
                    handlePickedPaths(mSelectPath);
                }else if (resultCode == RESULT_CANCELED) {
                    new AlertDialog.Builder(this).setTitle("取消").setMessage("用户取选择照片");
                }
                break;
            case REQUEST_GALLERY: // 查看相册
                // Runs 300 ms later on the list view; the photo_key list from the result is passed
                // on as the paths to remove.
                skillListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (data != null) {
                            ArrayList<String> removeList = data.getStringArrayListExtra("photo_key");
                            removeUploadedPhotos(removeList);
                        }
                    }
                }, 300);

                break;
        }
    }

    /**
     * Turns picked file paths into new Photo objects for the current row; a null list does
     * nothing.
     */
    private void handlePickedPaths(List<String> pathList) {
        if (pathList == null) {
            return;
        }
        List<Photo> uploadList = new ArrayList<>();
        for (String photoPath : pathList) {
            Photo photo = new Photo();
            photo.localFilePath = photoPath;
            // Status 4 is given while StateObservable is disabled and 2 otherwise;
            // uploadPendingPhotos later moves 4 back to 2 and queues the photo.
            if (!StateObservable.getInstance().isEnabled()) {
                photo.uploadStatus = 4;
            }else {
                photo.uploadStatus = 2;
            }
            // The timestamp joined with the path is hashed, so picking the same file at different
            // times gives different ids.
            photo.unquineId = (System.currentTimeMillis() + photoPath).hashCode();
            // Marks the photo as new, which makes saveSkills in modify mode flag its skill for
            // review.
            photo.addPhotos = true;
            uploadList.add(photo);
        }
        addPhotos(uploadList);
    }

    public void addPhotos(final List<Photo> photos) {
        // The range is checked now, but the runnable reads currentIndex again when it runs 200 ms
        // later and uses the row current at that moment.
        if (currentIndex < 0 || currentIndex > skillList.size() - 1) {
            return;
        }
        skillListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<Photo> displayList = skillList.get(currentIndex).skillPhotos;
                if (photos == null || displayList == null) {
                    return;
                }
                // Requeues earlier failed uploads before the new photos are added.
                uploadPendingPhotos();
                // Inserts before the last element, expected to be the placeholder. Example:
                // labelPhotoMax 3 and list [p1, placeholder]; the picker was limited to 3 - 2 + 1
                // = 2, two picks give [p1, a, b, placeholder], and since size 4 > 3 the
                // placeholder is dropped.
                displayList.addAll(displayList.size() - 1, photos);
                if (displayList.size() > skillList.get(currentIndex).labelPhotoMax) {
                    displayList.remove(displayList.size() - 1);
                }
                if (skillAdapter != null) {
                    // tmpUploadList holds the photos the adapter uploads when it binds this row
                    // again.
                    skillList.get(currentIndex).tmpUploadList.addAll(photos);
                    skillAdapter.notifyItemChanged(currentIndex);
                }
            }
        }, 200);
    }

    /**
     * Drops photos from the current row by path and puts the add-photo cell back if needed.
     */
    public void removeUploadedPhotos(List<String> removeList) {
        if (currentIndex < 0 || currentIndex > skillList.size() - 1) {
            return;
        }
        List<Photo> displayList = skillList.get(currentIndex).skillPhotos;
        if (removeList.size() > 0) {
            // A photo is dropped when its remote URL or its local path equals a listed path; the
            // matched path also leaves removeList, so each path removes at most one photo.
            for (Iterator<Photo> photoIt = displayList.iterator(); photoIt.hasNext();) {
                Photo photo = photoIt.next();
                for (Iterator<String> it = removeList.iterator(); it.hasNext();) {
                    String removePath = it.next();
                    String remoteUrl = photo.cardPhotoSrcL;
                    String localUrl = photo.localFilePath;
                    if (!TextUtils.isEmpty(remoteUrl) && remoteUrl.equals(removePath)) {
                        photoIt.remove();
                        it.remove();
                        break;
                    }

                    if (!TextUtils.isEmpty(localUrl) && localUrl.equals(removePath)) {
                        photoIt.remove();
                        it.remove();
                        break;
                    }
                }
            }
            Photo placeHolder = null;
            // Restores the trailing placeholder when the row became empty or had lost it by being
            // full.
            if (displayList.size() == 0 || displayList.get(displayList.size() - 1).photoType != 1) {
                placeHolder = new Photo();
                placeHolder.photoType = 1;
                displayList.add(placeHolder);
            }
            skillAdapter.notifyItemChanged(currentIndex);

            // Only paths that matched no photo are still in removeList when it reaches
            // AlbumUploadAdapter.
            AlbumUploadAdapter.addUploadPaths(removeList);
        }
    }

    /**
     * Does nothing unless the adapter counts at least one photo; otherwise it resumes
     * ImageCacheManager and requeues every status-4 photo.
     */
    private void uploadPendingPhotos() {
        if (skillAdapter == null || skillAdapter.countUploadedPhotos() <= 0) {
            return;
        }
        ImageCacheManager.getInstance(YDJApplication.instance).resumeUpload();
        // 继续上传失败的照片
        for (int i = 0; i < skillList.size(); i++) {
            GuideSkillDetailBean skillDetailBean = skillList.get(i);
            List<Photo> displayList = skillDetailBean.skillPhotos;
            for (Photo photo : displayList) {
                if (photo.photoType == 1) {
                    continue;
                }
                if (photo.uploadStatus == 4) {
                    photo.uploadStatus = 2;
                    skillDetailBean.tmpUploadList.add(photo);
                }
            }
            if (skillDetailBean.tmpUploadList.size() > 0) {
                skillAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 打开相册查看照片
     */
    public void openGallery(int position) {
        if (currentIndex < 0 || currentIndex > skillList.size() - 1) {
            return;
        }
        List<Photo> displayList = skillList.get(currentIndex).skillPhotos;
        if (displayList == null || displayList.size() < 1)
            return;

        ArrayList<String> pathList = new ArrayList<>();
        // Placeholders are skipped and local paths win over remote URLs, so indexes match the
        // adapter's photo positions as long as the placeholder is last.
        for (Photo photo : displayList) {
            if (photo.photoType == 1) {
                continue;
            }
            if (!TextUtils.isEmpty(photo.localFilePath)) {
                pathList.add(photo.localFilePath);
            }else {
                pathList.add(photo.cardPhotoSrcL);
            }
        }
        if (pathList.size() == 0) {
            return;
        }
        Intent galleryIntent = new Intent(this, GuideGalleryActivity.class);
        galleryIntent.putExtra("index_key", position);
        galleryIntent.putStringArrayListExtra("photo_key", pathList);
        galleryIntent.putExtra("title_key", YDJApplication.instance.getString(R.string.album));
        // mode_key 1 is sent only outside browse mode; removals from the gallery come back under
        // REQUEST_GALLERY.
        if (!isBrowseMode) {
            galleryIntent.putExtra("mode_key", 1);
        }
        startActivityForResult(galleryIntent, REQUEST_GALLERY);
    }

    @Override
    public void onBackPressed() {
        // Mirrors the home button but prompts with album_back_tip; in add mode with save disabled,
        // it falls through to the default back.
        if (isBrowseMode) {
            finish();
        }else if (isModifyMode){
            finish();
        }else if (saveSkill.isEnabled()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.album_back_tip)
                    .setNegativeButton(R.string.skill_goon_input, null)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            hideKeyboard();
                            finish();
                        }
                    })
                    .show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clears the adapter's upload tasks and strips trailing placeholders, which also cleans
        // the beans that saveSkills put into the cached profile.
        SkillAdapter.clearUploadTask();
        removePlaceholderPhotos();
        super.onDestroy();
    }

    private void hideKeyboard() {
        // Focus is cleared first, then the soft keyboard is hidden with the save button's window
        // token, whichever view had focus.
        clearFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(saveSkill.getWindowToken(), 0);
    }

    /**
     * Opens the camera again without asking for permission.
     */
    public void onRetry2() {
        launchCamera();
    }

    /**
     * Hides the keyboard so the picker is not covered by it.
     */
    public void showImagePickerAfterPermission() {
        hideKeyboard();
        showImagePicker();
    }


    /**
     * With uploadAction true it only retries queued uploads; otherwise the tapped row becomes
     * currentIndex before the gallery opens at photoIndex.
     */
    @Override
    public void onPhotoAction(int adapterIndex, int photoIndex, boolean uploadAction) {
        if (uploadAction){
            uploadPendingPhotos();
            return;
        }
        clearFocus();
        currentIndex = adapterIndex;
        openGallery(photoIndex);

    }

    private void clearFocus() {
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            focusedView.clearFocus();
        }
    }

    /**
     * Asks for storage permission with the number of free photo slots. Example: labelPhotoMax 4
     * with two photos plus the placeholder (size 3) gives 4 - 3 + 1 = 2; the +1 counts the
     * placeholder.
     */
    @Override
    public void onCountChanged(int adapterIndex, int nextIndex) {
        if (adapterIndex >= skillList.size()) return;
        currentIndex = adapterIndex;
        requestAlbumPermission(skillList.get(adapterIndex).labelPhotoMax - skillList.get(adapterIndex).skillPhotos.size() + 1);
    }

    /**
     * Save is enabled only when every skill has a non-empty remark and a real first photo; both
     * modes use this same rule, and an empty list enables it.
     */
    @Override
    public void onSkillsChanged() {
        if (isModifyMode) {
            boolean remarkOk = true;
            boolean photoOk = true;
            for (GuideSkillDetailBean bean : skillList) {
                if (TextUtils.isEmpty(bean.guideRemak)) {
                    remarkOk = false;
                }
                if (bean.skillPhotos == null || bean.skillPhotos.size() == 0
                        || isPlaceholder(bean.skillPhotos.get(0))) {
                    photoOk = false;
                }
            }
            if (remarkOk && photoOk) {
                updateSaveButton(true);
            }else {
                updateSaveButton(false);
            }
        }else {
            boolean remarkOk = true;
            boolean photoOk = true;
            for (GuideSkillDetailBean bean : skillList) {
                if (TextUtils.isEmpty(bean.guideRemak)) {
                    remarkOk = false;
                }
                if (bean.skillPhotos == null || bean.skillPhotos.size() == 0
                        || isPlaceholder(bean.skillPhotos.get(0))) {
                    photoOk = false;
                }
            }
            if (remarkOk && photoOk) {
                updateSaveButton(true);
            }else {
                updateSaveButton(false);
            }
        }

    }

    private boolean isPlaceholder(Photo photo) {
        return photo.photoType == 1;
    }

    /**
     * The enabled state is what back and home check before prompting, so it also marks complete,
     * unsaved input.
     */
    private void updateSaveButton(boolean enable) {
        if (enable) {
            saveSkill.setEnabled(true);
            saveSkill.setBackgroundResource(R.drawable.album_button_enable);
            saveSkill.setTextColor(ContextCompat.getColor(YDJApplication.instance, R.color.basic_black_plus));
        }else {
            saveSkill.setEnabled(false);
            saveSkill.setBackgroundResource(R.drawable.album_button_unable);
            saveSkill.setTextColor(ContextCompat.getColor(YDJApplication.instance, R.color.common_gray_descr_text_color));
        }
    }

    /**
     * Rechecks the save state after each upload result, and retries pending uploads only after a
     * success.
     */
    @Override
    public void onUploadStateChanged(boolean success) {
        onSkillsChanged();
        if (success) {
            uploadPendingPhotos();
        }
    }

    /**
     * Shows a deep copy of the show list, so edits made after enterEditMode stay off the cached
     * profile until saveSkills writes them.
     */
    private void setSkillVo(SkillVo skillVo) {
        this.skillVo = skillVo;
        if (this.skillVo == null) {
            return;
        }
        if (this.skillVo.getShowList() != null) {
            skillList.clear();
            skillList.addAll(copySkills(this.skillVo.getShowList()));
            skillAdapter.notifyDataSetChanged();
        }
        if (this.skillVo.showAddBtn == 1) {
            addSkill.setVisibility(View.VISIBLE);
        }else {
            addSkill.setVisibility(View.GONE);
        }
    }

    /**
     * Deep-copies through Java serialization, so every object reachable from the list must be
     * Serializable; on failure it returns the source itself, and edits would then change the
     * cached list directly.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<GuideSkillDetailBean> copySkills(ArrayList<GuideSkillDetailBean> source) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(source);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (ArrayList<GuideSkillDetailBean>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return source;
        }
    }

    /**
     * 进入编辑模式
     */
    private void enterEditMode() {
        // 增加placeholder
        for (GuideSkillDetailBean bean : skillList) {
            if (bean.skillPhotos == null) {
                continue;
            }
            // A placeholder is added only where the skill is below labelPhotoMax, so a full skill
            // shows no add cell.
            if (bean.skillPhotos.size() < bean.labelPhotoMax) {
                bean.skillPhotos.add(createPlaceholderPhoto());
            }
        }
        // Leaving browse mode turns this into modify mode, so a later save asks for confirmation
        // and compares against the stored list.
        isBrowseMode = false;
        isModifyMode = true;
        saveSkill.setVisibility(View.VISIBLE);
        addSkill.setVisibility(View.GONE);
        if (skillAdapter != null) {
            skillAdapter.setDeletable(true);
            skillAdapter.setReadOnly(false);
            skillAdapter.notifyDataSetChanged();
        }
        // Runs onPrepareOptionsMenu again so the edit title disappears.
        invalidateOptionsMenu();
    }

    private void showRequirementTip() {
        // Tells the user the rule that onSkillsChanged enforces: a remark and a photo per skill.
        new AlertDialog.Builder(this)
                .setMessage("每一个技能标签都必有一个理由和图片才能保存哦。")
                .setNegativeButton("知道了", null)
                .show();
    }

    /**
     * Removes at most one placeholder per skill, and only when it is the last photo.
     */
    private void removePlaceholderPhotos() {
        if (skillList == null) {
            return;
        }
        for (GuideSkillDetailBean bean : skillList) {
            if (bean.skillPhotos != null && bean.skillPhotos.size() > 0
                    && bean.skillPhotos.get(bean.skillPhotos.size() - 1).photoType == 1) {
                bean.skillPhotos.remove(bean.skillPhotos.size() - 1);
            }
        }
    }

    /**
     * Loaded once and shared by every tag; bounds must be set because setCompoundDrawables draws
     * with the bounds as given.
     */
    private void initTagIcon() {
        tagIcon = ContextCompat.getDrawable(YDJApplication.instance, R.mipmap.personal_icon_label_gray);
        tagIcon.setBounds(0, 0, tagIcon.getIntrinsicWidth(), tagIcon.getIntrinsicHeight());
    }

    private void showTagsPopup() {

        // The overlay appears even when the tag list cannot be built; onClick hides it again.
        if (tagsPopLayout != null) tagsPopLayout.setVisibility(View.VISIBLE);
        if (popTagsLayout == null) return;
        if (waitList == null) return;
        // Rebuilt from scratch on each open, so repeated opens do not duplicate tags.
        popTagsLayout.removeAllViews();
        if (waitList != null) {
            if (tagIcon == null) {
                initTagIcon();
            }
            for (GuideSkillDetailBean bean:waitList) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                TextView tags = new TextView(this);
                tags.setText(bean.labelName);
                tags.setTextColor(0xFF727272);
                tags.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                tags.setCompoundDrawables(tagIcon, null, null, null);
                tags.setCompoundDrawablePadding(20);

                tags.setGravity(Gravity.CENTER_VERTICAL);
                tags.setPadding(0, 0, DeviceUtils.dpToPx(12), 0);
                // Tags are display-only labels, disabled so they take no clicks.
                tags.setEnabled(false);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.gravity = Gravity.CENTER_VERTICAL;
                linearParams.bottomMargin = DeviceUtils.dpToPx(3);
                linearParams.topMargin = DeviceUtils.dpToPx(3);
                linearLayout.addView(tags, linearParams);
                popTagsLayout.addView(linearLayout);
            }
        }

    }

    /**
     * Photo limit for the next album pick; it is stored before the permission request so that the
     * retry after a denial and openAlbum use the same value.
     */
    public int maxPhotoCount = 1;

    /**
     * On grant the image picker opens; on denial a dialog's confirm asks again with the stored
     * limit.
     */
    public void requestAlbumPermission(final int maxPhotoCount) {
        this.maxPhotoCount = maxPhotoCount;
        PermissionUtils.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onAllowed(String permission, String detail) {
                showImagePickerAfterPermission();
            }

        }, new PermissionDeniedCallback() {
            @Override
            public void onDenied(String permission, String detail) {
                PermissionDialogHelper.getInstance().showGrantFailDialog(GuideSkillEditActivity.this, permission,
                        new PermissionDialogHelper.GrantFailCallback() {
                            @Override
                            public void onConfirm() {
                                requestAlbumPermission(GuideSkillEditActivity.this.maxPhotoCount);
                            }
                        });
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The camera choice goes through a camera permission request first; the album choice opens the
     * picker at once.
     */
    public void showImagePicker() {
        ImagePickHelper imagePickHelper = new ImagePickHelper(this, LayoutInflater.from(YDJApplication.instance));
        imagePickHelper.show(new ImagePickHelper.ImageChooseListener() {
            @Override
            public void onCamera() {
                requestCameraPermission();
            }

            @Override
            public void onAlbum() {
                openAlbum();
            }
        });
    }

    /**
     * A denial shows a dialog whose confirm asks again, so the request repeats each time the user
     * confirms.
     */
    private void requestCameraPermission() {
        PermissionUtils.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onAllowed(String permission, String detail) {
                launchCamera();
            }

        }, new PermissionDeniedCallback() {
            @Override
            public void onDenied(String permission, String detail) {
                PermissionDialogHelper.getInstance().showGrantFailDialog(GuideSkillEditActivity.this, permission,
                        new PermissionDialogHelper.GrantFailCallback() {
                            @Override
                            public void onConfirm() {
                                requestCameraPermission();
                            }
                        });
            }
        }, Manifest.permission.CAMERA);
    }


    /**
     * 打开相册
     */
    private void openAlbum() {
        // Uses maxPhotoCount as the selection limit, so requestAlbumPermission must have set it
        // for the current row.
        AlbumPicker.open(this, REQUEST_ALBUM, maxPhotoCount,
                ContextCompat.getColor(YDJApplication.instance, R.color.basic_black_plus),
                ContextCompat.getColor(YDJApplication.instance, R.color.basic_black_plus));
    }


    /**
     * File name of the latest capture inside the app's external image directory; launchCamera sets
     * it and onActivityResult reads it back.
     */
    public String cameraFilePath = "";
    /**
     * 启动相机
     */
    public void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 启动相机意图
        // Lets the camera app read and write the output URI it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Named from the current time, so each capture writes to a new file.
        cameraFilePath = "img_" + System.currentTimeMillis() + ".hbc";
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.getFileUri(this, new File(YDJApplication.instance.getExternalFilesDir("image"), cameraFilePath)));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

}
