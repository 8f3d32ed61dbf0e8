/*
 * Connects the views of one inflated layout to fields of a ServiceCarInfoFrament and routes their
 * taps back to it. The constructor looks up each view by resource id inside the given root view
 * and stores it on the fragment. Views that need a click handler also get a debounced listener,
 * which forwards either to the fragment's onClick (the row layouts and the upload control) or to
 * onClickPic (the image views). Every view that has a listener is also kept in a private field
 * here, so that unbind can detach it. The constructor runs first; unbind then clears the
 * fragment's fields and the listeners, and it may be called only once per instance.
 */
package com.evnevex.guide.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

/**
 * Implements Unbinder so the fragment can keep this one object and later undo every binding
 * through a single unbind call. Apart from the references that unbind needs, this object keeps no
 * views of its own.
 */
public class ServiceCarInfoFrament_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. Unbind sets this to null and treats null as its
     * already-unbound marker.
     */
    private ServiceCarInfoFrament target;

    /**
     * Each view from here down received a click listener in the constructor. These fields exist
     * only so unbind can call setOnClickListener(null) on them. Views bound without a listener are
     * stored on the fragment alone and have no field here.
     */
    private View viewCarInfoLogoLayout;
    private View viewChooseCarSeatsLayout;
    private View viewBelongLayout;
    private View viewProductDateLayout;
    private View viewDrivingLicenseLayout;
    private View viewCarCheckLayout;
    private View viewCarInsuranceLayout;
    private View viewOperationCertificateLayout;
    private View viewOtherIdentifyLayout;
    private View viewOtherIdentifyDateLayout;
    private View viewOtherDrivingLicenseLayout;
    private View viewOtherCarCheckLayout;
    private View viewOtherCarInsuranceLayout;
    private View viewOtherOperationCertificateLayout;
    private View viewOrganizationInstitutionalDateLayout;
    private View viewOrganizationDrivingLicenseLayout;
    private View viewOrganizationCarCheckLayout;
    private View viewOrganizationCarInsuranceLayout;
    private View viewOrganizationOperationCertificateLayout;
    /**
     * Image views wired to onClickPic instead of onClick. They are kept for the same reason as the
     * row layouts above: unbind must be able to detach their listeners.
     */
    private View viewDrivingLicenseImg;
    private View viewCarCheckImg;
    private View viewCarInsuranceImg;
    private View viewOperationCertificate0;
    private View viewOtherIdentifyImg;
    private View viewDrivingLicenseImg1;
    private View viewCarCheckImg1;
    private View viewCarInsuranceImg1;
    private View viewOperationCertificate;
    private View viewInstitutionalImg;
    private View viewDrivingLicenseImg2;
    private View viewCarCheckImg2;
    private View viewCarInsuranceImg2;
    private View viewOperationCertificate2;
    /**
     * The upload control is bound only for its click handler. The fragment has no field for it, so
     * this private reference is the only one unbind can use to remove that listener.
     */
    private View viewCarInfoUpload;

    /**
     * Must run on the main thread because it reads views and sets listeners on them. Each lookup
     * searches the subtree of source by id. A missing id, or a view of the wrong class, makes the
     * lookup throw, and the quoted description becomes part of that error to name the failing
     * binding. If a throw happens midway, nothing undoes what came before: the fields and
     * listeners assigned earlier stay on the fragment.
     */
    @UiThread
    public ServiceCarInfoFrament_ViewBinding(final ServiceCarInfoFrament target, View source) {
        // Kept so unbind can reach the fragment again. The listeners below do not read this field;
        // they capture the final constructor parameter directly, which is why unbind must detach
        // them separately.
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast to the given class in one call, so
        // the toolbar field receives a Toolbar or the call throws.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.service_car_info_toolbar, "field 'toolbar'", Toolbar.class);
        // The three step views are stored as plain View with no cast, so any view class declared
        // under these ids is accepted.
        target.step1 = Utils.findRequiredView(source, R.id.step1, "field 'step1'");
        target.step2 = Utils.findRequiredView(source, R.id.step2, "field 'step2'");
        target.step3 = Utils.findRequiredView(source, R.id.step3, "field 'step3'");
        // A view with a click handler is looked up once as a plain View and stored in a private
        // field, then cast for the fragment's field. Both references point to the same instance,
        // so the listener set below fires on exactly the view the fragment reads. The description
        // names both the field and onClick, so a failure here mentions both uses.
        viewCarInfoLogoLayout = Utils.findRequiredView(source, R.id.car_info_logo_layout, "field 'car_info_logo_layout' and method 'onClick'");
        // castView checks that the view just found is a RelativeLayout. If the layout declares
        // another class, it throws an error carrying the field description instead of letting a
        // bare class-cast failure escape.
        target.car_info_logo_layout = Utils.castView(viewCarInfoLogoLayout, R.id.car_info_logo_layout, "field 'car_info_logo_layout'", RelativeLayout.class);
        // The debouncing listener ignores a click that arrives while an earlier click on any such
        // listener is still waiting for its re-enable step, which the library posts to the main
        // thread. A fast double tap therefore reaches onClick only once, even when the two taps
        // land on different rows.
        viewCarInfoLogoLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every row layout forwards to this same fragment method and passes the clicked
                // view. The handler gets no other hint of which row was tapped, so it has to tell
                // rows apart from that view, for example by its id.
                target.onClick(clickedView);
            }
        });
        // Each clickable row layout is followed by a TextView bound without a listener. The
        // fragment reaches that text only through its field; taps on it are not wired to anything
        // here.
        target.car_info_logo = Utils.findRequiredViewAsType(source, R.id.car_info_logo, "field 'car_info_logo'", TextView.class);
        viewChooseCarSeatsLayout = Utils.findRequiredView(source, R.id.tv_choose_car_seats_layout, "field 'tv_choose_car_seats_layout' and method 'onClick'");
        target.tv_choose_car_seats_layout = Utils.castView(viewChooseCarSeatsLayout, R.id.tv_choose_car_seats_layout, "field 'tv_choose_car_seats_layout'", RelativeLayout.class);
        viewChooseCarSeatsLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_choose_car_seats = Utils.findRequiredViewAsType(source, R.id.tv_choose_car_seats, "field 'tv_choose_car_seats'", TextView.class);
        viewBelongLayout = Utils.findRequiredView(source, R.id.belong_layout, "field 'belong_layout' and method 'onClick'");
        target.belong_layout = Utils.castView(viewBelongLayout, R.id.belong_layout, "field 'belong_layout'", RelativeLayout.class);
        viewBelongLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.belong_text = Utils.findRequiredViewAsType(source, R.id.belong_text, "field 'belong_text'", TextView.class);
        viewProductDateLayout = Utils.findRequiredView(source, R.id.product_date_layout, "field 'product_date_layout' and method 'onClick'");
        target.product_date_layout = Utils.castView(viewProductDateLayout, R.id.product_date_layout, "field 'product_date_layout'", RelativeLayout.class);
        viewProductDateLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.product_date = Utils.findRequiredViewAsType(source, R.id.product_date, "field 'product_date'", TextView.class);
        // Free-text inputs are bound as EditText. None of them get a listener here, so any
        // reaction to typing must be set up by the fragment itself.
        target.car_info_license_text = Utils.findRequiredViewAsType(source, R.id.car_info_license_text, "field 'car_info_license_text'", EditText.class);
        viewDrivingLicenseLayout = Utils.findRequiredView(source, R.id.driving_license_layout, "field 'driving_license_layout' and method 'onClick'");
        target.driving_license_layout = Utils.castView(viewDrivingLicenseLayout, R.id.driving_license_layout, "field 'driving_license_layout'", RelativeLayout.class);
        viewDrivingLicenseLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.driving_license = Utils.findRequiredViewAsType(source, R.id.driving_license, "field 'driving_license'", TextView.class);
        viewCarCheckLayout = Utils.findRequiredView(source, R.id.car_info_car_check_layout, "field 'car_info_car_check_layout' and method 'onClick'");
        target.car_info_car_check_layout = Utils.castView(viewCarCheckLayout, R.id.car_info_car_check_layout, "field 'car_info_car_check_layout'", RelativeLayout.class);
        viewCarCheckLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.car_info_car_check = Utils.findRequiredViewAsType(source, R.id.car_info_car_check, "field 'car_info_car_check'", TextView.class);
        viewCarInsuranceLayout = Utils.findRequiredView(source, R.id.car_info_car_insurance_layout, "field 'car_info_car_insurance_layout' and method 'onClick'");
        target.car_info_car_insurance_layout = Utils.castView(viewCarInsuranceLayout, R.id.car_info_car_insurance_layout, "field 'car_info_car_insurance_layout'", RelativeLayout.class);
        viewCarInsuranceLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.car_info_car_insurance = Utils.findRequiredViewAsType(source, R.id.car_info_car_insurance, "field 'car_info_car_insurance'", TextView.class);
        viewOperationCertificateLayout = Utils.findRequiredView(source, R.id.car_info_operation_certificate_layout, "field 'car_info_operation_certificate_layout' and method 'onClick'");
        target.car_info_operation_certificate_layout = Utils.castView(viewOperationCertificateLayout, R.id.car_info_operation_certificate_layout, "field 'car_info_operation_certificate_layout'", RelativeLayout.class);
        viewOperationCertificateLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.car_info_operation_certificate = Utils.findRequiredViewAsType(source, R.id.car_info_operation_certificate, "field 'car_info_operation_certificate'", TextView.class);
        // Rows prefixed other_ repeat the earlier pattern for a second set of entries, each with
        // its own id, field and listener. They all share the single onClick handler with the first
        // set.
        viewOtherIdentifyLayout = Utils.findRequiredView(source, R.id.other_indentify_layout, "field 'other_indentify_layout' and method 'onClick'");
        target.other_indentify_layout = Utils.castView(viewOtherIdentifyLayout, R.id.other_indentify_layout, "field 'other_indentify_layout'", RelativeLayout.class);
        viewOtherIdentifyLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.other_indentity = Utils.findRequiredViewAsType(source, R.id.other_indentity, "field 'other_indentity'", TextView.class);
        // Another EditText without a listener, bound between the other_ identity row and its date
        // row; reading its text is left to the fragment.
        target.other_indentify_num_text = Utils.findRequiredViewAsType(source, R.id.other_indentify_num_text, "field 'other_indentify_num_text'", EditText.class);
        // Date rows such as this one are clickable layouts too and go to the same onClick as the
        // document rows, so the fragment's handler must separate date taps from document taps by
        // the view it receives.
        viewOtherIdentifyDateLayout = Utils.findRequiredView(source, R.id.other_indentify_date_layout, "field 'other_indentify_date_layout' and method 'onClick'");
        target.other_indentify_date_layout = Utils.castView(viewOtherIdentifyDateLayout, R.id.other_indentify_date_layout, "field 'other_indentify_date_layout'", RelativeLayout.class);
        viewOtherIdentifyDateLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.other_indentify_date = Utils.findRequiredViewAsType(source, R.id.other_indentify_date, "field 'other_indentify_date'", TextView.class);
        viewOtherDrivingLicenseLayout = Utils.findRequiredView(source, R.id.other_car_info_driving_license_layout, "field 'other_car_info_driving_license_layout' and method 'onClick'");
        target.other_car_info_driving_license_layout = Utils.castView(viewOtherDrivingLicenseLayout, R.id.other_car_info_driving_license_layout, "field 'other_car_info_driving_license_layout'", RelativeLayout.class);
        viewOtherDrivingLicenseLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.other_car_info_driving_license = Utils.findRequiredViewAsType(source, R.id.other_car_info_driving_license, "field 'other_car_info_driving_license'", TextView.class);
        viewOtherCarCheckLayout = Utils.findRequiredView(source, R.id.other_service_car_info_car_check_layout, "field 'other_service_car_info_car_check_layout' and method 'onClick'");
        target.other_service_car_info_car_check_layout = Utils.castView(viewOtherCarCheckLayout, R.id.other_service_car_info_car_check_layout, "field 'other_service_car_info_car_check_layout'", RelativeLayout.class);
        viewOtherCarCheckLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.other_service_car_info_car_check = Utils.findRequiredViewAsType(source, R.id.other_service_car_info_car_check, "field 'other_service_car_info_car_check'", TextView.class);
        viewOtherCarInsuranceLayout = Utils.findRequiredView(source, R.id.other_car_info_car_insurance_layout, "field 'other_car_info_car_insurance_layout' and method 'onClick'");
        target.other_car_info_car_insurance_layout = Utils.castView(viewOtherCarInsuranceLayout, R.id.other_car_info_car_insurance_layout, "field 'other_car_info_car_insurance_layout'", RelativeLayout.class);
        viewOtherCarInsuranceLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.other_car_info_car_insurance = Utils.findRequiredViewAsType(source, R.id.other_car_info_car_insurance, "field 'other_car_info_car_insurance'", TextView.class);
        viewOtherOperationCertificateLayout = Utils.findRequiredView(source, R.id.other_car_info_operation_certificate_layout, "field 'other_car_info_operation_certificate_layout' and method 'onClick'");
        target.other_car_info_operation_certificate_layout = Utils.castView(viewOtherOperationCertificateLayout, R.id.other_car_info_operation_certificate_layout, "field 'other_car_info_operation_certificate_layout'", RelativeLayout.class);
        viewOtherOperationCertificateLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.other_car_info_operation_certificate = Utils.findRequiredViewAsType(source, R.id.other_car_info_operation_certificate, "field 'other_car_info_operation_certificate'", TextView.class);
        // Two EditText inputs start the organization_ set and are bound before its date row. The
        // order only decides which lookup fails first when the layout lacks several of these ids.
        target.car_info_institutional_documents_text = Utils.findRequiredViewAsType(source, R.id.car_info_institutional_documents_text, "field 'car_info_institutional_documents_text'", EditText.class);
        target.car_info_institutional_num_text = Utils.findRequiredViewAsType(source, R.id.car_info_institutional_num_text, "field 'car_info_institutional_num_text'", EditText.class);
        viewOrganizationInstitutionalDateLayout = Utils.findRequiredView(source, R.id.organization_car_info_institutional_date_layout, "field 'organization_car_info_institutional_date_layout' and method 'onClick'");
        target.organization_car_info_institutional_date_layout = Utils.castView(viewOrganizationInstitutionalDateLayout, R.id.organization_car_info_institutional_date_layout, "field 'organization_car_info_institutional_date_layout'", RelativeLayout.class);
        viewOrganizationInstitutionalDateLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.organization_car_info_institutional_date = Utils.findRequiredViewAsType(source, R.id.organization_car_info_institutional_date, "field 'organization_car_info_institutional_date'", TextView.class);
        viewOrganizationDrivingLicenseLayout = Utils.findRequiredView(source, R.id.organization_car_info_driving_license_layout, "field 'organization_car_info_driving_license_layout' and method 'onClick'");
        target.organization_car_info_driving_license_layout = Utils.castView(viewOrganizationDrivingLicenseLayout, R.id.organization_car_info_driving_license_layout, "field 'organization_car_info_driving_license_layout'", RelativeLayout.class);
        viewOrganizationDrivingLicenseLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.organization_car_info_driving_license = Utils.findRequiredViewAsType(source, R.id.organization_car_info_driving_license, "field 'organization_car_info_driving_license'", TextView.class);
        viewOrganizationCarCheckLayout = Utils.findRequiredView(source, R.id.organization_car_info_car_check_layout, "field 'organization_car_info_car_check_layout' and method 'onClick'");
        target.organization_car_info_car_check_layout = Utils.castView(viewOrganizationCarCheckLayout, R.id.organization_car_info_car_check_layout, "field 'organization_car_info_car_check_layout'", RelativeLayout.class);
        viewOrganizationCarCheckLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.organization_car_info_car_check = Utils.findRequiredViewAsType(source, R.id.organization_car_info_car_check, "field 'organization_car_info_car_check'", TextView.class);
        viewOrganizationCarInsuranceLayout = Utils.findRequiredView(source, R.id.organization_car_info_car_insurance_layout, "field 'organization_car_info_car_insurance_layout' and method 'onClick'");
        target.organization_car_info_car_insurance_layout = Utils.castView(viewOrganizationCarInsuranceLayout, R.id.organization_car_info_car_insurance_layout, "field 'organization_car_info_car_insurance_layout'", RelativeLayout.class);
        viewOrganizationCarInsuranceLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.organization_car_info_car_insurance = Utils.findRequiredViewAsType(source, R.id.organization_car_info_car_insurance, "field 'organization_car_info_car_insurance'", TextView.class);
        // Last clickable row of the organization_ set. After it come only image containers, image
        // views and labels, so onClick gets no further sources until the upload control at the
        // end.
        viewOrganizationOperationCertificateLayout = Utils.findRequiredView(source, R.id.organization_car_info_operation_certificate_layout, "field 'organization_car_info_operation_certificate_layout' and method 'onClick'");
        target.organization_car_info_operation_certificate_layout = Utils.castView(viewOrganizationOperationCertificateLayout, R.id.organization_car_info_operation_certificate_layout, "field 'organization_car_info_operation_certificate_layout'", RelativeLayout.class);
        viewOrganizationOperationCertificateLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.organization_car_info_operation_certificate = Utils.findRequiredViewAsType(source, R.id.organization_car_info_operation_certificate, "field 'organization_car_info_operation_certificate'", TextView.class);
        // The frame layouts numbered 1 to 4 are bound as FrameLayout with no listener, so taps on
        // them are not forwarded to the fragment through this binding.
        target.img1_layout = Utils.findRequiredViewAsType(source, R.id.img1_layout, "field 'img1_layout'", FrameLayout.class);
        target.img2_layout = Utils.findRequiredViewAsType(source, R.id.img2_layout, "field 'img2_layout'", FrameLayout.class);
        target.img3_layout = Utils.findRequiredViewAsType(source, R.id.img3_layout, "field 'img3_layout'", FrameLayout.class);
        target.img4_layout = Utils.findRequiredViewAsType(source, R.id.img4_layout, "field 'img4_layout'", FrameLayout.class);
        // Image views follow the same find-then-cast steps as the rows, but their listeners call
        // onClickPic. Picture taps therefore arrive in the fragment apart from row taps.
        viewDrivingLicenseImg = Utils.findRequiredView(source, R.id.driving_license_img, "field 'driving_license_img' and method 'onClickPic'");
        target.driving_license_img = Utils.castView(viewDrivingLicenseImg, R.id.driving_license_img, "field 'driving_license_img'", ImageView.class);
        viewDrivingLicenseImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All fourteen image views share onClickPic and pass the tapped view. That view is
                // the only way the handler learns which picture was chosen.
                target.onClickPic(clickedView);
            }
        });
        viewCarCheckImg = Utils.findRequiredView(source, R.id.car_check_img, "field 'car_check_img' and method 'onClickPic'");
        target.car_check_img = Utils.castView(viewCarCheckImg, R.id.car_check_img, "field 'car_check_img'", ImageView.class);
        viewCarCheckImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPic(clickedView);
            }
        });
        viewCarInsuranceImg = Utils.findRequiredView(source, R.id.car_insurance_img, "field 'car_insurance_img' and method 'onClickPic'");
        target.car_insurance_img = Utils.castView(viewCarInsuranceImg, R.id.car_insurance_img, "field 'car_insurance_img'", ImageView.class);
        viewCarInsuranceImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPic(clickedView);
            }
        });
        // operation_certificate0 completes the first group of four listened image views, bound
        // alongside img1_layout to img4_layout and camra1_layout to camra4_layout.
        viewOperationCertificate0 = Utils.findRequiredView(source, R.id.operation_certificate0, "field 'operation_certificate0' and method 'onClickPic'");
        target.operation_certificate0 = Utils.castView(viewOperationCertificate0, R.id.operation_certificate0, "field 'operation_certificate0'", ImageView.class);
        viewOperationCertificate0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPic(clickedView);
            }
        });
        // camra1_layout to camra4_layout are bound as RelativeLayout with no listeners. The
        // numbering continues to 14 across the later groups, alongside img1_layout to
        // img14_layout, and every numbered id is required.
        target.camra1_layout = Utils.findRequiredViewAsType(source, R.id.camra1_layout, "field 'camra1_layout'", RelativeLayout.class);
        target.camra2_layout = Utils.findRequiredViewAsType(source, R.id.camra2_layout, "field 'camra2_layout'", RelativeLayout.class);
        target.camra3_layout = Utils.findRequiredViewAsType(source, R.id.camra3_layout, "field 'camra3_layout'", RelativeLayout.class);
        target.camra4_layout = Utils.findRequiredViewAsType(source, R.id.camra4_layout, "field 'camra4_layout'", RelativeLayout.class);
        target.img5_layout = Utils.findRequiredViewAsType(source, R.id.img5_layout, "field 'img5_layout'", FrameLayout.class);
        target.img6_layout = Utils.findRequiredViewAsType(source, R.id.img6_layout, "field 'img6_layout'", FrameLayout.class);
        target.img7_layout = Utils.findRequiredViewAsType(source, R.id.img7_layout, "field 'img7_layout'", FrameLayout.class);
        target.img8_layout = Utils.findRequiredViewAsType(source, R.id.img8_layout, "field 'img8_layout'", FrameLayout.class);
        target.img9_layout = Utils.findRequiredViewAsType(source, R.id.img9_layout, "field 'img9_layout'", FrameLayout.class);
        // Second image group: other_identify_img, driving_license_img1, car_check_img1,
        // car_insurance_img1 and operation_certificate, each routed to onClickPic in the same way
        // as the first group.
        viewOtherIdentifyImg = Utils.findRequiredView(source, R.id.other_identify_img, "field 'other_identify_img' and method 'onClickPic'");
        target.other_identify_img = Utils.castView(viewOtherIdentifyImg, R.id.other_identify_img, "field 'other_identify_img'", ImageView.class);
        viewOtherIdentifyImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPic(clickedView);
            }
        });
        viewDrivingLicenseImg1 = Utils.findRequiredView(source, R.id.driving_license_img1, "field 'driving_license_img1' and method 'onClickPic'");
        target.driving_license_img1 = Utils.castView(viewDrivingLicenseImg1, R.id.driving_license_img1, "field 'driving_license_img1'", ImageView.class);
        viewDrivingLicenseImg1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPic(clickedView);
            }
        });
        viewCarCheckImg1 = Utils.findRequiredView(source, R.id.car_check_img1, "field 'car_check_img1' and method 'onClickPic'");
        target.car_check_img1 = Utils.castView(viewCarCheckImg1, R.id.car_check_img1, "field 'car_check_img1'", ImageView.class);
        viewCarCheckImg1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPic(clickedView);
            }
        });
        viewCarInsuranceImg1 = Utils.findRequiredView(source, R.id.car_insurance_img1, "field 'car_insurance_img1' and method 'onClickPic'");
        target.car_insurance_img1 = Utils.castView(viewCarInsuranceImg1, R.id.car_insurance_img1, "field 'car_insurance_img1'", ImageView.class);
        viewCarInsuranceImg1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPic(clickedView);
            }
        });
        viewOperationCertificate = Utils.findRequiredView(source, R.id.operation_certificate, "field 'operation_certificate' and method 'onClickPic'");
        target.operation_certificate = Utils.castView(viewOperationCertificate, R.id.operation_certificate, "field 'operation_certificate'", ImageView.class);
        viewOperationCertificate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPic(clickedView);
            }
        });
        // camra5 to camra9 and img10 to img14 are looked up in sequence with no listeners. Each
        // one is required, so a layout that drops any of them makes the constructor throw at that
        // point.
        target.camra5_layout = Utils.findRequiredViewAsType(source, R.id.camra5_layout, "field 'camra5_layout'", RelativeLayout.class);
        target.camra6_layout = Utils.findRequiredViewAsType(source, R.id.camra6_layout, "field 'camra6_layout'", RelativeLayout.class);
        target.camra7_layout = Utils.findRequiredViewAsType(source, R.id.camra7_layout, "field 'camra7_layout'", RelativeLayout.class);
        target.camra8_layout = Utils.findRequiredViewAsType(source, R.id.camra8_layout, "field 'camra8_layout'", RelativeLayout.class);
        target.camra9_layout = Utils.findRequiredViewAsType(source, R.id.camra9_layout, "field 'camra9_layout'", RelativeLayout.class);
        target.img10_layout = Utils.findRequiredViewAsType(source, R.id.img10_layout, "field 'img10_layout'", FrameLayout.class);
        target.img11_layout = Utils.findRequiredViewAsType(source, R.id.img11_layout, "field 'img11_layout'", FrameLayout.class);
        target.img12_layout = Utils.findRequiredViewAsType(source, R.id.img12_layout, "field 'img12_layout'", FrameLayout.class);
        target.img13_layout = Utils.findRequiredViewAsType(source, R.id.img13_layout, "field 'img13_layout'", FrameLayout.class);
        target.img14_layout = Utils.findRequiredViewAsType(source, R.id.img14_layout, "field 'img14_layout'", FrameLayout.class);
        // Third image group: institutional_img plus the ids ending in 2, again forwarding to
        // onClickPic.
        viewInstitutionalImg = Utils.findRequiredView(source, R.id.institutional_img, "field 'institutional_img' and method 'onClickPic'");
        target.institutional_img = Utils.castView(viewInstitutionalImg, R.id.institutional_img, "field 'institutional_img'", ImageView.class);
        viewInstitutionalImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPic(clickedView);
            }
        });
        viewDrivingLicenseImg2 = Utils.findRequiredView(source, R.id.driving_license_img2, "field 'driving_license_img2' and method 'onClickPic'");
        target.driving_license_img2 = Utils.castView(viewDrivingLicenseImg2, R.id.driving_license_img2, "field 'driving_license_img2'", ImageView.class);
        viewDrivingLicenseImg2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPic(clickedView);
            }
        });
        viewCarCheckImg2 = Utils.findRequiredView(source, R.id.car_check_img2, "field 'car_check_img2' and method 'onClickPic'");
        target.car_check_img2 = Utils.castView(viewCarCheckImg2, R.id.car_check_img2, "field 'car_check_img2'", ImageView.class);
        viewCarCheckImg2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPic(clickedView);
            }
        });
        viewCarInsuranceImg2 = Utils.findRequiredView(source, R.id.car_insurance_img2, "field 'car_insurance_img2' and method 'onClickPic'");
        target.car_insurance_img2 = Utils.castView(viewCarInsuranceImg2, R.id.car_insurance_img2, "field 'car_insurance_img2'", ImageView.class);
        viewCarInsuranceImg2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPic(clickedView);
            }
        });
        // operation_certificate2 is the last image view tied to onClickPic. From here on only
        // plain fields are bound, apart from the upload control at the end.
        viewOperationCertificate2 = Utils.findRequiredView(source, R.id.operation_certificate2, "field 'operation_certificate2' and method 'onClickPic'");
        target.operation_certificate2 = Utils.castView(viewOperationCertificate2, R.id.operation_certificate2, "field 'operation_certificate2'", ImageView.class);
        viewOperationCertificate2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPic(clickedView);
            }
        });
        target.camra10_layout = Utils.findRequiredViewAsType(source, R.id.camra10_layout, "field 'camra10_layout'", RelativeLayout.class);
        target.camra11_layout = Utils.findRequiredViewAsType(source, R.id.camra11_layout, "field 'camra11_layout'", RelativeLayout.class);
        target.camra12_layout = Utils.findRequiredViewAsType(source, R.id.camra12_layout, "field 'camra12_layout'", RelativeLayout.class);
        target.camra13_layout = Utils.findRequiredViewAsType(source, R.id.camra13_layout, "field 'camra13_layout'", RelativeLayout.class);
        target.camra14_layout = Utils.findRequiredViewAsType(source, R.id.camra14_layout, "field 'camra14_layout'", RelativeLayout.class);
        // Eighteen TextViews in three sets of six, prefixed self_, other_ and organization_. The
        // ones ending in _img are also cast to TextView, so the layout must declare them as
        // TextView or a subclass of it; an ImageView under those ids would make the cast throw.
        target.self_license_name = Utils.findRequiredViewAsType(source, R.id.self_license_name, "field 'self_license_name'", TextView.class);
        target.self_car_year_check_name = Utils.findRequiredViewAsType(source, R.id.self_car_year_check_name, "field 'self_car_year_check_name'", TextView.class);
        target.self_insurance_name = Utils.findRequiredViewAsType(source, R.id.self_insurance_name, "field 'self_insurance_name'", TextView.class);
        target.self_license_img = Utils.findRequiredViewAsType(source, R.id.self_license_img, "field 'self_license_img'", TextView.class);
        target.self_car_year_check_img = Utils.findRequiredViewAsType(source, R.id.self_car_year_check_img, "field 'self_car_year_check_img'", TextView.class);
        target.self_insurance_img = Utils.findRequiredViewAsType(source, R.id.self_insurance_img, "field 'self_insurance_img'", TextView.class);
        target.other_license_name = Utils.findRequiredViewAsType(source, R.id.other_license_name, "field 'other_license_name'", TextView.class);
        target.other_car_year_check_name = Utils.findRequiredViewAsType(source, R.id.other_car_year_check_name, "field 'other_car_year_check_name'", TextView.class);
        target.other_insurance_name = Utils.findRequiredViewAsType(source, R.id.other_insurance_name, "field 'other_insurance_name'", TextView.class);
        target.other_license_img = Utils.findRequiredViewAsType(source, R.id.other_license_img, "field 'other_license_img'", TextView.class);
        target.other_car_year_check_img = Utils.findRequiredViewAsType(source, R.id.other_car_year_check_img, "field 'other_car_year_check_img'", TextView.class);
        target.other_insurance_img = Utils.findRequiredViewAsType(source, R.id.other_insurance_img, "field 'other_insurance_img'", TextView.class);
        target.organization_license_name = Utils.findRequiredViewAsType(source, R.id.organization_license_name, "field 'organization_license_name'", TextView.class);
        target.organization_car_year_check_name = Utils.findRequiredViewAsType(source, R.id.organization_car_year_check_name, "field 'organization_car_year_check_name'", TextView.class);
        target.organization_insurance_name = Utils.findRequiredViewAsType(source, R.id.organization_insurance_name, "field 'organization_insurance_name'", TextView.class);
        target.organization_license_img = Utils.findRequiredViewAsType(source, R.id.organization_license_img, "field 'organization_license_img'", TextView.class);
        target.organization_car_year_check_img = Utils.findRequiredViewAsType(source, R.id.organization_car_year_check_img, "field 'organization_car_year_check_img'", TextView.class);
        target.organization_insurance_img = Utils.findRequiredViewAsType(source, R.id.organization_insurance_img, "field 'organization_insurance_img'", TextView.class);
        // Three LinearLayout containers named self, others and organization, bound without
        // listeners. Their names share the prefixes of the three sets of rows and labels above.
        target.self = Utils.findRequiredViewAsType(source, R.id.self, "field 'self'", LinearLayout.class);
        target.others = Utils.findRequiredViewAsType(source, R.id.others, "field 'others'", LinearLayout.class);
        target.organization = Utils.findRequiredViewAsType(source, R.id.organization, "field 'organization'", LinearLayout.class);
        // step1_view is bound as a plain View with no cast and no listener.
        target.step1_view = Utils.findRequiredView(source, R.id.step1_view, "field 'step1_view'");
        // The description names only onClick because no fragment field receives this view. The
        // result goes straight into the private field that unbind uses.
        viewCarInfoUpload = Utils.findRequiredView(source, R.id.car_info_upload, "method 'onClick'");
        viewCarInfoUpload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Upload taps go to the same onClick as the nineteen row layouts, so the fragment
                // must recognise this view among twenty sources of that call.
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local because the field is set to null next, while the fragment is still
        // needed to clear its fields.
        ServiceCarInfoFrament target = this.target;
        // A null target means unbind already ran on this instance. Throwing here makes a second
        // call fail with a clear message, instead of reaching setOnClickListener on private view
        // fields that the first call already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the work below, so that if a later step throws, any repeat call is still
        // rejected by the check above.
        this.target = null;

        // Each fragment field filled by the constructor is set back to null, so the fragment stops
        // referencing these views. Fragment code that reads these fields after unbind will see
        // null.
        target.toolbar = null;
        target.step1 = null;
        target.step2 = null;
        target.step3 = null;
        target.car_info_logo_layout = null;
        target.car_info_logo = null;
        target.tv_choose_car_seats_layout = null;
        target.tv_choose_car_seats = null;
        target.belong_layout = null;
        target.belong_text = null;
        target.product_date_layout = null;
        target.product_date = null;
        target.car_info_license_text = null;
        target.driving_license_layout = null;
        target.driving_license = null;
        target.car_info_car_check_layout = null;
        target.car_info_car_check = null;
        target.car_info_car_insurance_layout = null;
        target.car_info_car_insurance = null;
        target.car_info_operation_certificate_layout = null;
        target.car_info_operation_certificate = null;
        target.other_indentify_layout = null;
        target.other_indentity = null;
        target.other_indentify_num_text = null;
        target.other_indentify_date_layout = null;
        target.other_indentify_date = null;
        target.other_car_info_driving_license_layout = null;
        target.other_car_info_driving_license = null;
        target.other_service_car_info_car_check_layout = null;
        target.other_service_car_info_car_check = null;
        target.other_car_info_car_insurance_layout = null;
        target.other_car_info_car_insurance = null;
        target.other_car_info_operation_certificate_layout = null;
        target.other_car_info_operation_certificate = null;
        target.car_info_institutional_documents_text = null;
        target.car_info_institutional_num_text = null;
        target.organization_car_info_institutional_date_layout = null;
        target.organization_car_info_institutional_date = null;
        target.organization_car_info_driving_license_layout = null;
        target.organization_car_info_driving_license = null;
        target.organization_car_info_car_check_layout = null;
        target.organization_car_info_car_check = null;
        target.organization_car_info_car_insurance_layout = null;
        target.organization_car_info_car_insurance = null;
        target.organization_car_info_operation_certificate_layout = null;
        target.organization_car_info_operation_certificate = null;
        target.img1_layout = null;
        target.img2_layout = null;
        target.img3_layout = null;
        target.img4_layout = null;
        target.driving_license_img = null;
        target.car_check_img = null;
        target.car_insurance_img = null;
        target.operation_certificate0 = null;
        target.camra1_layout = null;
        target.camra2_layout = null;
        target.camra3_layout = null;
        target.camra4_layout = null;
        target.img5_layout = null;
        target.img6_layout = null;
        target.img7_layout = null;
        target.img8_layout = null;
        target.img9_layout = null;
        target.other_identify_img = null;
        target.driving_license_img1 = null;
        target.car_check_img1 = null;
        target.car_insurance_img1 = null;
        target.operation_certificate = null;
        target.camra5_layout = null;
        target.camra6_layout = null;
        target.camra7_layout = null;
        target.camra8_layout = null;
        target.camra9_layout = null;
        target.img10_layout = null;
        target.img11_layout = null;
        target.img12_layout = null;
        target.img13_layout = null;
        target.img14_layout = null;
        target.institutional_img = null;
        target.driving_license_img2 = null;
        target.car_check_img2 = null;
        target.car_insurance_img2 = null;
        target.operation_certificate2 = null;
        target.camra10_layout = null;
        target.camra11_layout = null;
        target.camra12_layout = null;
        target.camra13_layout = null;
        target.camra14_layout = null;
        target.self_license_name = null;
        target.self_car_year_check_name = null;
        target.self_insurance_name = null;
        target.self_license_img = null;
        target.self_car_year_check_img = null;
        target.self_insurance_img = null;
        target.other_license_name = null;
        target.other_car_year_check_name = null;
        target.other_insurance_name = null;
        target.other_license_img = null;
        target.other_car_year_check_img = null;
        target.other_insurance_img = null;
        target.organization_license_name = null;
        target.organization_car_year_check_name = null;
        target.organization_insurance_name = null;
        target.organization_license_img = null;
        target.organization_car_year_check_img = null;
        target.organization_insurance_img = null;
        target.self = null;
        target.others = null;
        target.organization = null;
        // step1_view is the last fragment field cleared. From here on, unbind works on this
        // object's own view references.
        target.step1_view = null;

        // Each listener was created around the fragment captured by the constructor. Removing it
        // from its view breaks that view-to-fragment reference, and the private field is dropped
        // next. Every one of the private view fields is handled in this same pair of steps.
        viewCarInfoLogoLayout.setOnClickListener(null);
        viewCarInfoLogoLayout = null;
        viewChooseCarSeatsLayout.setOnClickListener(null);
        viewChooseCarSeatsLayout = null;
        viewBelongLayout.setOnClickListener(null);
        viewBelongLayout = null;
        viewProductDateLayout.setOnClickListener(null);
        viewProductDateLayout = null;
        viewDrivingLicenseLayout.setOnClickListener(null);
        viewDrivingLicenseLayout = null;
        viewCarCheckLayout.setOnClickListener(null);
        viewCarCheckLayout = null;
        viewCarInsuranceLayout.setOnClickListener(null);
        viewCarInsuranceLayout = null;
        viewOperationCertificateLayout.setOnClickListener(null);
        viewOperationCertificateLayout = null;
        viewOtherIdentifyLayout.setOnClickListener(null);
        viewOtherIdentifyLayout = null;
        viewOtherIdentifyDateLayout.setOnClickListener(null);
        viewOtherIdentifyDateLayout = null;
        viewOtherDrivingLicenseLayout.setOnClickListener(null);
        viewOtherDrivingLicenseLayout = null;
        viewOtherCarCheckLayout.setOnClickListener(null);
        viewOtherCarCheckLayout = null;
        viewOtherCarInsuranceLayout.setOnClickListener(null);
        viewOtherCarInsuranceLayout = null;
        viewOtherOperationCertificateLayout.setOnClickListener(null);
        viewOtherOperationCertificateLayout = null;
        viewOrganizationInstitutionalDateLayout.setOnClickListener(null);
        viewOrganizationInstitutionalDateLayout = null;
        viewOrganizationDrivingLicenseLayout.setOnClickListener(null);
        viewOrganizationDrivingLicenseLayout = null;
        viewOrganizationCarCheckLayout.setOnClickListener(null);
        viewOrganizationCarCheckLayout = null;
        viewOrganizationCarInsuranceLayout.setOnClickListener(null);
        viewOrganizationCarInsuranceLayout = null;
        viewOrganizationOperationCertificateLayout.setOnClickListener(null);
        viewOrganizationOperationCertificateLayout = null;
        viewDrivingLicenseImg.setOnClickListener(null);
        viewDrivingLicenseImg = null;
        viewCarCheckImg.setOnClickListener(null);
        viewCarCheckImg = null;
        viewCarInsuranceImg.setOnClickListener(null);
        viewCarInsuranceImg = null;
        viewOperationCertificate0.setOnClickListener(null);
        viewOperationCertificate0 = null;
        viewOtherIdentifyImg.setOnClickListener(null);
        viewOtherIdentifyImg = null;
        viewDrivingLicenseImg1.setOnClickListener(null);
        viewDrivingLicenseImg1 = null;
        viewCarCheckImg1.setOnClickListener(null);
        viewCarCheckImg1 = null;
        viewCarInsuranceImg1.setOnClickListener(null);
        viewCarInsuranceImg1 = null;
        viewOperationCertificate.setOnClickListener(null);
        viewOperationCertificate = null;
        viewInstitutionalImg.setOnClickListener(null);
        viewInstitutionalImg = null;
        viewDrivingLicenseImg2.setOnClickListener(null);
        viewDrivingLicenseImg2 = null;
        viewCarCheckImg2.setOnClickListener(null);
        viewCarCheckImg2 = null;
        viewCarInsuranceImg2.setOnClickListener(null);
        viewCarInsuranceImg2 = null;
        viewOperationCertificate2.setOnClickListener(null);
        viewOperationCertificate2 = null;
        // The upload view is detached last. Its reference lives only in this object, so if this
        // step were left out, its listener would keep holding the fragment.
        viewCarInfoUpload.setOnClickListener(null);
        viewCarInfoUpload = null;
    }
}
