/*
 * Binds the personal-details activity's views. The constructor looks up each view by resource id
 * in the given root and stores it in the matching activity field, and unbind later nulls every one
 * of those fields. The one-argument constructor uses the activity window's decor view as the root,
 * so it can only run after the activity's content view is set. Each lookup is required, so a
 * layout that lacks any of these ids makes construction fail rather than leave a field null.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class PersonalInfomationDeatailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private PersonalInfomationDeatailActivity target;

    @UiThread
    public PersonalInfomationDeatailActivity_ViewBinding(PersonalInfomationDeatailActivity target) {
        // Delegates with the window's decor view as the search root, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInfomationDeatailActivity_ViewBinding(PersonalInfomationDeatailActivity target, View source) {
        // Stores the activity so unbind can reach it later; every assignment below writes straight
        // into the activity's package-visible fields.
        this.target = target;

        // Utils.findRequiredViewAsType looks a view up by id and casts it to the given class; the quoted field name
        // only labels the lookup for error messages.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.personalName = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'personalName'", TextView.class);
        target.personalGender = Utils.findRequiredViewAsType(source, R.id.personal_gender, "field 'personalGender'", TextView.class);
        target.personalBirthday = Utils.findRequiredViewAsType(source, R.id.personal_birthday, "field 'personalBirthday'", TextView.class);
        target.personalHometown = Utils.findRequiredViewAsType(source, R.id.personal_hometown, "field 'personalHometown'", TextView.class);
        target.personalServiceCountry = Utils.findRequiredViewAsType(source, R.id.personal_service_country, "field 'personalServiceCountry'", TextView.class);
        target.personalServiceArea = Utils.findRequiredViewAsType(source, R.id.personal_service_area, "field 'personalServiceArea'", TextView.class);
        target.personalGuideAuth = Utils.findRequiredViewAsType(source, R.id.personal_guide_auth, "field 'personalGuideAuth'", TextView.class);
        // The field name and the resource id name differ here. The lookup goes by the id, and the
        // quoted label is only what appears in an error message.
        target.personalEducation = Utils.findRequiredViewAsType(source, R.id.personal_eductaion_qualifications, "field 'personalEducation'", TextView.class);
        target.personalIdType = Utils.findRequiredViewAsType(source, R.id.personal_id_type, "field 'personalIdType'", TextView.class);
        target.personalIdNum = Utils.findRequiredViewAsType(source, R.id.personal_id_num, "field 'personalIdNum'", TextView.class);
        target.personalExpireDate = Utils.findRequiredViewAsType(source, R.id.personal_id_expire_date, "field 'personalExpireDate'", TextView.class);
        target.idFrontImage = Utils.findRequiredViewAsType(source, R.id.personal_id_front_image, "field 'idFrontImage'", ImageView.class);
        target.idBehandImage = Utils.findRequiredViewAsType(source, R.id.personal_id_behand_image, "field 'idBehandImage'", ImageView.class);
        target.guideAuthPicture = Utils.findRequiredViewAsType(source, R.id.guide_auth_picture, "field 'guideAuthPicture'", ImageView.class);
        // These two use findRequiredView without a type argument, so their fields receive a plain
        // View with no cast.
        target.guideAuthLine = Utils.findRequiredView(source, R.id.guide_auth_line, "field 'guideAuthLine'");
        target.guideServiceLanguageLayout = Utils.findRequiredView(source, R.id.personal_language_layout, "field 'guideServiceLanguageLayout'");
        target.guideServiceLanguageView = Utils.findRequiredViewAsType(source, R.id.personal_service_language, "field 'guideServiceLanguageView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PersonalInfomationDeatailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call reaches the exception above instead of
        // nulling the fields twice.
        this.target = null;

        // After this the activity's bound fields are null, so any code that reads them must not
        // run after unbind.
        target.toolbar = null;
        target.personalName = null;
        target.personalGender = null;
        target.personalBirthday = null;
        target.personalHometown = null;
        target.personalServiceCountry = null;
        target.personalServiceArea = null;
        target.personalGuideAuth = null;
        target.personalEducation = null;
        target.personalIdType = null;
        target.personalIdNum = null;
        target.personalExpireDate = null;
        target.idFrontImage = null;
        target.idBehandImage = null;
        target.guideAuthPicture = null;
        target.guideAuthLine = null;
        target.guideServiceLanguageLayout = null;
        target.guideServiceLanguageView = null;
    }
}
