/*
 * Runs the service-car setup screen as one container into which the driving-document, car-info and
 * car-photo fragments are added in turn. A single GetRegisterCarInfo bean is passed to each
 * fragment through a Bundle. The intent extras pick the flow: type 2 with no car id starts an
 * empty bean in the car-info fragment, and any other combination first loads the bean from the
 * server, then opens the fragment for that type. Fragments report back through
 * onFragmentInteraction, whose codes either open the next fragment or, with code 4, submit the
 * bean as a new car (type 1) or as an edit of an existing one (type 2). On success the activity
 * jumps back to the register centre or to the car list.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.GetRegisterCarInfo;
import com.evnevex.guide.data.bean.RegisterCarInfo;
import com.evnevex.guide.fragment.DrivingDocumentFragment;
import com.evnevex.guide.fragment.RegisterFragment;
import com.evnevex.guide.fragment.ServiceCarInfoFrament;
import com.evnevex.guide.fragment.ServiceCarPicUploadFragment;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import app.config.UserPrefs;

import api.request.RegisterCarInfoRequest;
import api.request.EditGuideCar;
import api.request.AddCarRequest;

/**
 * 服务车基本信息设置
 */
public class ServiceCarSettingActivity extends BaseMessageHandlerActivity implements RegisterFragment.OnFragmentInteractionListener {

    // 服务车的类型: 1: driving document, 2: car info
    public static final String serviceCarTypeKey = "service_car_type";
    /**
     * Intent extra holding the id of the car to edit; a missing extra reads as 0, which together
     * with type 2 means a new car.
     */
    public static final String guideCarIdKey = "guide_car_id";
    
    /**
     * Bound by ServiceCarSettingActivity_ViewBinding; every fragment of this flow is added into
     * this container.
     */
    @BindView(R.id.service_car_container)
    FrameLayout container;

    /**
     * The bean shared by the flow: set in onCreate or by the load response before the first
     * fragment is added, written out in onSaveInstanceState, and replaced by the fragment's bean
     * when code 4 submits.
     */
    GetRegisterCarInfo registerCarInfo;
    /**
     * Read from the intent; only 1 and 2 open a fragment after loading and only they submit on
     * code 4, so 0 or any other value leaves the container empty once the request returns.
     */
    public int serviceCarType = 0;
    /**
     * Sent to the load request and, for type 2, to the edit request; 0 with type 2 skips loading
     * entirely.
     */
    public int guideCarId = 0;
    /**
     * The same key names the saved state and every fragment Bundle, so fragments read the bean
     * under this name.
     */
    private static final String registerCarInfoKey = "registerCarInfo";


    /**
     * Entry point for the fragments; obj must be a GetRegisterCarInfo or null, because any other
     * type throws ClassCastException at the cast.
     */
    @Override
    public void onFragmentInteraction(int fragmentId, Object obj) {
        handleFragmentResult(fragmentId, (GetRegisterCarInfo) obj);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        messageHandlerFlag = true;

        // Example: extras type 2 and id 0 take the new-car branch below, while type 1 with id 7
        // loads car 7 and then shows the driving document fragment.
        serviceCarType = getIntent().getIntExtra(serviceCarTypeKey, 0);
        guideCarId = getIntent().getIntExtra(guideCarIdKey, 0);

        // Only a restored instance can supply the bean here; each path that adds the first
        // fragment assigns registerCarInfo beforehand, so a null saved value means no fragment had
        // been shown and the flow starts over.
        if (savedInstanceState != null)
            registerCarInfo = (GetRegisterCarInfo) savedInstanceState.getSerializable(registerCarInfoKey);

        if (registerCarInfo != null) {
            // Recreated: the fragments were restored together with the activity.
        } else if (serviceCarType == 2 && guideCarId == 0) {
            // new car, edit car info
            if (registerCarInfo == null)
                registerCarInfo = new GetRegisterCarInfo();
            // The car-info fragment is the root here and is not put on the back stack, so Back
            // leaves the activity instead of popping to an empty container.
            Bundle bundle = new Bundle();
            bundle.putSerializable(registerCarInfoKey, registerCarInfo);
            bundle.putBoolean("gotoCarInfo", true);
            showCarInfoFragment(bundle, false);
        } else {
            // Covers type 1 with any id and type 2 with a non-zero id; nothing is shown until the
            // response arrives.
            loadCarInfo(guideCarId);
        }
    }

    /**
     * Added without a back-stack entry, so Back from this fragment does not return to anything
     * beneath it.
     */
    private void showDrivingDocument(Bundle bundle) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = DrivingDocumentFragment.newInstance(bundle);
        // add rather than replace keeps earlier fragments in the container underneath the new one.
        fragmentTransaction.add(R.id.service_car_container, fragment);
        // commitAllowingStateLoss lets this run from a network callback after onSaveInstanceState,
        // where commit would throw IllegalStateException; the transaction may then be missing
        // after a restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a recreated activity find the bean in onCreate and skip reloading.
        outState.putSerializable(registerCarInfoKey, registerCarInfo);
    }

    public void showCarPicFragment(Bundle bundle) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = ServiceCarPicUploadFragment.newInstance(bundle);
        fragmentTransaction.add(R.id.service_car_container, fragment);
        // The "carPic" entry lets Back pop this fragment and reveal the one it was added over.
        fragmentTransaction.addToBackStack("carPic");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void showCarInfoFragment(Bundle bundle, boolean shouldBackToPrev) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = ServiceCarInfoFrament.newInstance(bundle);
        fragmentTransaction.add(R.id.service_car_container, fragment);
        // False only for the root fragment opened from onCreate or the load response; true when a
        // fragment asks for code 2, so Back returns to that fragment.
        if (shouldBackToPrev)
            fragmentTransaction.addToBackStack("carInfo");
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void loadCarInfo(int carId) {
        // A missing user id reads as an empty string and is still sent.
        String userId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        RegisterCarInfoRequest carInfoRequest = new RegisterCarInfoRequest(userId, carId);
        new ApiRequest(this, carInfoRequest, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object obj) {
                // Responses of any other type are ignored, leaving the container empty.
                if (obj instanceof GetRegisterCarInfo) {
                    registerCarInfo = (GetRegisterCarInfo) obj;
                    if (registerCarInfo == null)
                        registerCarInfo = new GetRegisterCarInfo();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable(registerCarInfoKey, registerCarInfo);
                    // The type picks the first fragment; both choices receive the loaded bean
                    // under registerCarInfoKey.
                    if (serviceCarType == 1) {
                        showDrivingDocument(bundle);
                    } else if (serviceCarType == 2) {
                        // The "gotoCarInfo" flag is set on both paths that open the car-info
                        // fragment as root, but not when code 2 opens it from another fragment.
                        bundle.putBoolean("gotoCarInfo", true);
                        showCarInfoFragment(bundle, false);
                    }
                }
            }
        }).execute();
    }

    /**
     * Builds an AddCarRequest for a new car; the arguments are positional, so the caller's order
     * must match this list, e.g. the bean's carId goes into carType and carOwnerIdentityType into
     * sfzType.
     */
    private void submitRegisterCar(
            String gid, int gcid, int carType, String carYearLimit, int carGrade, String carNo, String path1, String path2,
            String path3, String path4, String path5, String operatePermitDate, String operatePermitPath, int isOwn, int sfzType,
            String driveLicenseNo, String carIssueDate, String driveTypeEndTime, String drivingLicencePath, String idcardDrivingPath,
            String realName, String idcardNo, String idcardValidDate, String idcardPath, String carLicenseDateEnd,
            String carLicensePath, String carYearLicenseDate, String carYearLicensePath, String insureValidDate, String insurePath) {
        
        AddCarRequest request = new AddCarRequest(
                gid,
                gcid,
                carType,
                carYearLimit,
                carGrade,
                carNo,
                path1, path2, path3, path4, path5,
                operatePermitDate,
                operatePermitPath,
                isOwn,
                sfzType,
                driveLicenseNo,
                carIssueDate,
                driveTypeEndTime,
                drivingLicencePath,
                idcardDrivingPath,
                realName,
                idcardNo,
                idcardValidDate,
                idcardPath,
                carLicenseDateEnd,
                carLicensePath,
                carYearLicenseDate,
                carYearLicensePath,
                insureValidDate,
                insurePath
        );

        new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object obj) {
                // Only a RegisterCarInfo response counts as success; the parsed value is not read
                // further and the user is sent to the register centre.
                if (obj instanceof RegisterCarInfo) {
                    RegisterCarInfo registerCarInfo = (RegisterCarInfo) obj;
                    Intent i = new Intent(getApplicationContext(), RegisterCenterActivity.class);
                    // If RegisterCenterActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP
                    // finishes the activities above it, this one included, rather than stacking a
                    // second copy.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        }).execute();
    }

    /**
     * Codes 1 to 3 each wrap the fragment's bean in a fresh Bundle and add the matching fragment;
     * code 4 submits; every other code is ignored.
     */
    public void handleFragmentResult(int resultCode, GetRegisterCarInfo obj) {
        switch (resultCode) {
            case 1: // show DrivingDocumentFragment
            {
                Bundle bundle = new Bundle();
                bundle.putSerializable(registerCarInfoKey, obj);
                showDrivingDocument(bundle);
                break;
            }
            case 2: // show ServiceCarInfoFrament
            {
                Bundle bundle = new Bundle();
                bundle.putSerializable(registerCarInfoKey, obj);
                showCarInfoFragment(bundle, true);
                break;
            }
            case 3: // show ServiceCarPicUploadFragment
            {
                Bundle bundle = new Bundle();
                bundle.putSerializable(registerCarInfoKey, obj);
                showCarPicFragment(bundle);
                break;
            }
            case 4: { // submit data
                // The fragment's bean is sent: after a restore it is no longer the activity's own.
                if (obj != null) registerCarInfo = obj;
                // A null obj keeps the activity's earlier bean for the submit below.
                String userId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
                // Type 1 adds a new car using the bean's own guideCarId; type 2 edits the car
                // named by the intent's guideCarId; any other type sends nothing.
                if (serviceCarType == 1) {
                    submitRegisterCar(
                            userId,
                            registerCarInfo.guideCarId,
                            registerCarInfo.carId,
                            registerCarInfo.carProduceDate,
                            registerCarInfo.carClass,
                            registerCarInfo.carLicenceNo,
                            registerCarInfo.carPhoto1,
                            registerCarInfo.carPhoto2,
                            registerCarInfo.carPhoto3,
                            registerCarInfo.carPhoto4,
                            registerCarInfo.carPhoto5,
                            registerCarInfo.operatePermitDate,
                            registerCarInfo.operatePermitSrc,
                            registerCarInfo.isOwn,
                            registerCarInfo.carOwnerIdentityType,
                            registerCarInfo.drivingLicenceNo,
                            registerCarInfo.driveStart,
                            registerCarInfo.drivingLicenceDate,
                            registerCarInfo.drivingLicenceSrc,
                            registerCarInfo.identityDrivingSrc,
                            registerCarInfo.carOwnerIndentityName,
                            registerCarInfo.carOwnerIndentityNo,
                            registerCarInfo.carOwnerIdentityDate,
                            registerCarInfo.carOwnerIdentitySrc,
                            registerCarInfo.carLicenceValidDate,
                            registerCarInfo.carLicenceSrc,
                            registerCarInfo.carYearLicenceDate,
                            registerCarInfo.carYearLicenceSrc,
                            registerCarInfo.insuranceDate,
                            registerCarInfo.insuranceSrc
                    );
                } else if (serviceCarType == 2) {
                    // Unlike the add request above, this call passes none of the driving licence
                    // fields (drivingLicenceNo, driveStart, drivingLicenceDate, drivingLicenceSrc,
                    // identityDrivingSrc).
                    submitCarUpdate(
                            userId,
                            guideCarId,
                            registerCarInfo.carId,
                            registerCarInfo.carProduceDate,
                            registerCarInfo.carClass,
                            registerCarInfo.carLicenceNo,
                            registerCarInfo.carPhoto1,
                            registerCarInfo.carPhoto2,
                            registerCarInfo.carPhoto3,
                            registerCarInfo.carPhoto4,
                            registerCarInfo.carPhoto5,
                            registerCarInfo.operatePermitDate,
                            registerCarInfo.operatePermitSrc,
                            registerCarInfo.isOwn,
                            registerCarInfo.carOwnerIdentityType,
                            registerCarInfo.carOwnerIndentityName,
                            registerCarInfo.carOwnerIndentityNo,
                            registerCarInfo.carOwnerIdentityDate,
                            registerCarInfo.carOwnerIdentitySrc,
                            registerCarInfo.carLicenceValidDate,
                            registerCarInfo.carLicenceSrc,
                            registerCarInfo.carYearLicenceDate,
                            registerCarInfo.carYearLicenceSrc,
                            registerCarInfo.insuranceDate,
                            registerCarInfo.insuranceSrc
                    );
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds an EditGuideCar for an existing car and, on a RegisterCarInfo response, returns to
     * MyCarsListActivity with FLAG_ACTIVITY_CLEAR_TOP, in the same way submitRegisterCar returns
     * to the register centre.
     */
    private void submitCarUpdate(String userId, int guideCarId, int carId, String carProduceDate, int carClass, String carLicenceNo,
                                 String carPhoto1, String carPhoto2, String carPhoto3, String carPhoto4, String carPhoto5, String operatePermitDate,
                                 String operatePermitSrc, int isOwn, int carOwnerIdentityType, String carOwnerIndentityName,
                                 String carOwnerIndentityNo, String carOwnerIdentityDate, String carOwnerIdentitySrc,
                                 String carLicenceValidDate, String carLicenceSrc, String carYearLicenceDate, String carYearLicenceSrc,
                                 String insuranceDate, String insuranceSrc) {
        EditGuideCar request = new EditGuideCar(userId, guideCarId, carId, carProduceDate, carClass, carLicenceNo, carPhoto1, carPhoto2,
                                carPhoto3, carPhoto4, carPhoto5, operatePermitDate, operatePermitSrc, isOwn, carOwnerIdentityType,
                                carOwnerIndentityName, carOwnerIndentityNo, carOwnerIdentityDate, carOwnerIdentitySrc,
                                carLicenceValidDate, carLicenceSrc, carYearLicenceDate, carYearLicenceSrc, insuranceDate, insuranceSrc);

        new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object obj) {
                if (obj instanceof RegisterCarInfo) {
                    RegisterCarInfo registerCarInfo = (RegisterCarInfo) obj;
                    Intent i = new Intent(getApplicationContext(), MyCarsListActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        }).execute();
    }
}
