/*
 * Collects the service-car part of a registration form: brand and series, seat count, production
 * date, plate number, who the car belongs to, and dated photos of licence, annual inspection,
 * insurance, operating permit and owner identity. onCreate reads a serializable GetRegisterCarInfo
 * from the arguments and starts a label request. onCreateView binds the views and fills them from
 * that object, and every later pick, edit or upload writes straight back into the same object. The
 * ownership choice (self, another person, an organization) shows one of three layouts, with photo
 * slots numbered 1–14 and a separate set of local date copies for each layout, while the info
 * object keeps one shared field per document type. The upload button hands the object to mListener
 * with the value 3 once checkInfo passes.
 */
package com.evnevex.guide.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.BasicActivity;
import com.evnevex.guide.activity.BrandCarActivity;
import com.evnevex.guide.data.bean.CarSubInfo;
import com.evnevex.guide.data.bean.GetRegisterCarInfo;
import com.evnevex.guide.data.entity.CarModels;
import com.evnevex.guide.utils.DatePickerHelper;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.GlideUtils;
import com.evnevex.guide.utils.ImagePickHelper;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.tools.Logger2;

import app.config.UserPrefs;

import api.request.CarsByBrandAndModelRequest;
import api.request.CarCardLabelRequest;

import app.dialog.NetworkErrorDialog;

import com.syralio.recycler.receiver.StateObservable;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 服务车辆信息
 */
public class ServiceCarInfoFrament extends RegisterFragment implements NetworkErrorDialog.ReloadListener {
	/**
	 * Installed as the host activity's action bar in onCreateView, with the up arrow enabled; the
	 * arrow arrives in onOptionsItemSelected.
	 */
	@BindView(R.id.service_car_info_toolbar)
	Toolbar toolbar;

	/**
	 * Step indicators: onCreateView gives step1 and step2 one colour and step3 another, and hides
	 * step1 and step1_view when the info object has gotoCarInfo set.
	 */
	@BindView(R.id.step1)
	View step1;
	@BindView(R.id.step2)
	View step2;
	@BindView(R.id.step3)
	View step3;
	@BindView(R.id.step1_view)
	View step1_view;

	/**
	 * Label texts from the loadSubCarData response, assigned in its callback; it stays null until
	 * that response arrives.
	 */
	CarSubInfo carSubInfo;

	/**
	 * Maps each of the fourteen photo views to a slot number for showImg: 1–4 are the self layout,
	 * 5–9 the other-person layout and 10–14 the organization layout. The same number comes back
	 * through uploadImgUtils.getSelectedIndex in showImageNew, so a slot's number must match in
	 * both switches. Keyboards and cursors are hidden first, before the chooser opens.
	 */
	@OnClick({R.id.driving_license_img, R.id.car_check_img, R.id.car_insurance_img, R.id.operation_certificate0, R.id.other_identify_img, R.id.driving_license_img1, R.id.car_check_img1, R.id.car_insurance_img1, R.id.operation_certificate, R.id.institutional_img, R.id.driving_license_img2, R.id.car_check_img2, R.id.car_insurance_img2, R.id.operation_certificate2})
	public void onClickPic(View view){
		hideEditText();
		switch (view.getId()) {
			case R.id.driving_license_img://本人行驶证
				showImg(1);
				break;
			case R.id.car_check_img://本人车辆年检
				showImg(2);
				break;
			case R.id.car_insurance_img://本人车辆保险
				showImg(3);
				break;
			case R.id.operation_certificate0://本人运营资质证件
				showImg(4);
				break;
			case R.id.other_identify_img://车主身份证件
				showImg(5);
				break;
			case R.id.driving_license_img1://他人行驶证
				showImg(6);
				break;
			case R.id.car_check_img1://他人车辆年检
				showImg(7);
				break;
			case R.id.car_insurance_img1://他人车辆保险
				showImg(8);
				break;
			case R.id.operation_certificate://他人运营资质证件
				showImg(9);
				break;
			case R.id.institutional_img://机构证件
				showImg(10);
				break;
			case R.id.driving_license_img2://机构行驶证
				showImg(11);
				break;
			case R.id.car_check_img2://机构车辆年检
				showImg(12);
				break;
			case R.id.car_insurance_img2://机构车辆保险
				showImg(13);
				break;
			case R.id.operation_certificate2://机构运营资质证件
				showImg(14);
				break;
		}
	}

	/**
	 * Handles three request codes. Code 1 uploads the photo file under the app's external image
	 * folder. Code 2 decodes the picked content URI into a bitmap and uploads it under a
	 * timestamped name. Code 100 takes the brand and series chosen in BrandCarActivity. Any other
	 * code only reaches the super call at the end, which lets the parent class see every result as
	 * well.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1: {//来自照相机
				if (resultCode == Activity.RESULT_OK) {
					// The camera file is looked up as getExternalFilesDir("image") joined with
					// cameraPhotoName, so that name has to be the one the camera wrote to, or a
					// different or missing file is uploaded.
					String photoPathPhoto = YDJApplication.instance.getExternalFilesDir("image").getPath() + File.separator + cameraPhotoName;
					// showImageNew runs from the listener with the local path and the uploaded
					// URL, and it routes them by the slot index stored when showImg ran.
					uploadImgUtils.uploadImagePath(new ImagePickHelper.OnImageUploadListener() {
						@Override
						public void onUploaded(String path, String interUrl) {
							Logger2.logWarn(path + "--" + interUrl);
							showImageNew(path, interUrl);
						}
					}, photoPathPhoto);

				} else {
					// A cancelled capture leaves every slot and the info object unchanged.
					Logger2.logInfo("取消拍照");
				}
				break;
			}
			case 2: {//来自相册
				if (resultCode == Activity.RESULT_OK) {
					Uri mImageCaptureUri = data.getData();
					ContentResolver contentResolver = getActivity().getContentResolver();
					Bitmap bit;
					try {
						// openInputStream throws FileNotFoundException when the URI cannot be
						// opened; the catch only prints the trace, so no slot changes in that
						// case.
						bit = BitmapFactory.decodeStream(contentResolver.openInputStream(mImageCaptureUri));
						// The saved file is named with the current time in milliseconds followed
						// by pic.jpg, so two picks get different names unless they fall within the
						// same millisecond.
						uploadImgUtils.saveBitmapAndUploadNamed(getContext(), bit, new ImagePickHelper.OnImageUploadListener() {
							@Override
							public void onUploaded(String path, String interUrl) {
								Logger2.logWarn(path + "--" + interUrl);
								showImageNew(path, interUrl);
							}
						}, System.currentTimeMillis() + "pic.jpg");
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				} else {
					Logger2.logInfo("取消选择照片");
				}
				break;
			}
			// Result of the BrandCarActivity started with code 100 in onClick; a null Intent
			// leaves brand, series and seat state as they were.
			case 100://选择品牌车系返回
				if (data != null) {
					brandId = data.getStringExtra("brandId");
					brandName = data.getStringExtra("brandName");
					carId = data.getStringExtra("carId");
					modelName = data.getStringExtra("modelName");

					car_info_logo.setText(brandName + " " + modelName);
					getRegisterCarInfo.carBrandName = brandName;
					// brandId must be a decimal integer string, since Integer.valueOf throws
					// NumberFormatException otherwise and the rest of this branch would not run.
					getRegisterCarInfo.carBrandId = Integer.valueOf(brandId);
					getRegisterCarInfo.carName = modelName;
					// Seat counts depend on the series, so a new brand or series resets carClass
					// both here and in the info object and clears the seat text. checkInfo then
					// fails on the seat check until a seat is picked again for the new series.
					getRegisterCarInfo.carClass = 0;
					carClass = 0;
					tv_choose_car_seats.setText("");
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Ownership code read by setBelongVisable and checkInfo: 1 self, 0 another person, 2
	 * organization. It is -1 until setPrivateData copies isOwn or the ownership dialog sets it.
	 */
	int belong_int = -1;
	/**
	 * Identity document type 1–5 from the type dialog or from setPrivateData; -1 means none
	 * chosen, which checkInfo rejects for the other-person layout.
	 */
	int other_indentity_int = -1;

	/**
	 * Stores one finished upload in the slot recorded by showImg. Each case writes the local path
	 * into the info object's shared field for that document type and into the slot's imageUrl,
	 * keeps the uploaded URL in the slot's own page2 field, shows the image from that URL and
	 * hides the slot's camera placeholder. Slots 1, 6 and 11 all write carLicenceSrc; 2, 7 and 12
	 * write carYearLicenceSrc; 3, 8 and 13 write insuranceSrc; 4, 9 and 14 write operatePermitSrc;
	 * 5 and 10 write carOwnerIdentitySrc. The latest upload of a type therefore wins across
	 * layouts, and an index outside 1–14 matches no case.
	 */
	private void showImageNew(String path, String page2_str) {
		switch (uploadImgUtils.getSelectedIndex()) {

			case 1://本人行驶证照片
				// The chained assignment sets imageUrl1 first and then carLicenceSrc to the same
				// path. checkInfo later accepts the slot when either imageUrl1 or page2_1 is
				// non-empty.
				getRegisterCarInfo.carLicenceSrc = imageUrl1 = path;
				uploadImgUtils.showImage(driving_license_img, page2_str);
				camra1_layout.setVisibility(View.GONE);
				getRegisterCarInfo.page2_1 = page2_str;
				break;
			case 2://本人车辆年检
				getRegisterCarInfo.carYearLicenceSrc = imageUrl2 = path;
				uploadImgUtils.showImage(car_check_img, page2_str);
				camra2_layout.setVisibility(View.GONE);
				getRegisterCarInfo.page2_2 = page2_str;
				break;
			case 3://本人车辆保险
				getRegisterCarInfo.insuranceSrc = imageUrl3 = path;
				uploadImgUtils.showImage(car_insurance_img, page2_str);
				camra3_layout.setVisibility(View.GONE);
				getRegisterCarInfo.page2_3 = page2_str;
				break;
			case 4://运营资质证件
				getRegisterCarInfo.operatePermitSrc = imageUrl4 = path;
				uploadImgUtils.showImage(operation_certificate0, page2_str);
				camra4_layout.setVisibility(View.GONE);
				getRegisterCarInfo.page2_4 = page2_str;
				break;


			// Slot 5 is the vehicle owner's identity document and exists only in the other-person
			// layout. It shares carOwnerIdentitySrc with the organization document in slot 10.
			case 5://车主身份证件照片
				getRegisterCarInfo.carOwnerIdentitySrc = imageUrl5 = path;
				uploadImgUtils.showImage(other_identify_img, page2_str);
				camra5_layout.setVisibility(View.GONE);
				getRegisterCarInfo.page2_5 = page2_str;
				break;
			case 6://他人行驶证照片
				getRegisterCarInfo.carLicenceSrc = imageUrl6 = path;
				uploadImgUtils.showImage(driving_license_img1, page2_str);
				camra6_layout.setVisibility(View.GONE);
				getRegisterCarInfo.page2_6 = page2_str;
				break;
			case 7://他人车辆年检
				getRegisterCarInfo.carYearLicenceSrc = imageUrl7 = path;
				uploadImgUtils.showImage(car_check_img1, page2_str);
				camra7_layout.setVisibility(View.GONE);
				getRegisterCarInfo.page2_7 = page2_str;
				break;
			case 8://他人车辆保险
				getRegisterCarInfo.insuranceSrc = imageUrl8 = path;
				uploadImgUtils.showImage(car_insurance_img1, page2_str);
				camra8_layout.setVisibility(View.GONE);
				getRegisterCarInfo.page2_8 = page2_str;
				break;
			case 9://运营资质证件
				getRegisterCarInfo.operatePermitSrc = imageUrl9 = path;
				uploadImgUtils.showImage(operation_certificate, page2_str);
				camra9_layout.setVisibility(View.GONE);
				getRegisterCarInfo.page2_9 = page2_str;
				break;


			case 10://机构证件照片
				getRegisterCarInfo.carOwnerIdentitySrc = imageUrl10 = path;
				uploadImgUtils.showImage(institutional_img, page2_str);
				camra10_layout.setVisibility(View.GONE);
				getRegisterCarInfo.page2_10 = page2_str;
				break;
			case 11://机构行驶证照片
				getRegisterCarInfo.carLicenceSrc = imageUrl11 = path;
				uploadImgUtils.showImage(driving_license_img2, page2_str);
				camra11_layout.setVisibility(View.GONE);
				getRegisterCarInfo.page2_11 = page2_str;
				break;
			case 12://机构车辆年检
				getRegisterCarInfo.carYearLicenceSrc = imageUrl12 = path;
				uploadImgUtils.showImage(car_check_img2, page2_str);
				camra12_layout.setVisibility(View.GONE);
				getRegisterCarInfo.page2_12 = page2_str;
				break;
			case 13://机构车辆保险
				getRegisterCarInfo.insuranceSrc = imageUrl13 = path;
				uploadImgUtils.showImage(car_insurance_img2, page2_str);
				camra13_layout.setVisibility(View.GONE);
				getRegisterCarInfo.page2_13 = page2_str;
				break;
			case 14://运营资质证件
				getRegisterCarInfo.operatePermitSrc = imageUrl14 = path;
				uploadImgUtils.showImage(operation_certificate2, page2_str);
				camra14_layout.setVisibility(View.GONE);
				getRegisterCarInfo.page2_14 = page2_str;
				break;

		}
	}

	/**
	 * Holds the most recent response of requestCarSeatNumber; the seat labels and the seat-to-id
	 * map are rebuilt from it.
	 */
	CarModels carSeatModel;
	@BindView(R.id.car_info_license_text)
	EditText car_info_license_text;//行驶证号text
	@BindView(R.id.car_info_logo_layout)
	RelativeLayout car_info_logo_layout;//车辆区域
	@BindView(R.id.car_info_logo)
	TextView car_info_logo;//品牌车型
	@BindView(R.id.tv_choose_car_seats_layout)
	RelativeLayout tv_choose_car_seats_layout;
	@BindView(R.id.tv_choose_car_seats)
	TextView tv_choose_car_seats;//座位数

	@BindView(R.id.product_date_layout)
	RelativeLayout product_date_layout;//出厂日期区域
	@BindView(R.id.product_date)
	TextView product_date;//出厂日期
	@BindView(R.id.belong_layout)
	RelativeLayout belong_layout;//车辆所属布局
	@BindView(R.id.belong_text)
	TextView belong_text;//车辆所属 text

	@BindView(R.id.self)
	LinearLayout self;//本人布局
	@BindView(R.id.others)
	LinearLayout others;//他人布局
	@BindView(R.id.organization)
	LinearLayout organization;//机构布局


	//本人信息中的布局
	/**
	 * 有效期文字
	 */
	private static final String TEXT_TIME = "有效期";
	/**
	 * Suffixes appended to the server-provided labels in loadSubCarData. TEXT_TIME_2 carries an
	 * optional marker and is used only for the annual inspection labels, which checkInfo does not
	 * require for any ownership.
	 */
	private static final String TEXT_TIME_2 = "有效期 (选填)";
	@BindView(R.id.self_license_name)
	TextView self_license_name;//行驶证名字
	@BindView(R.id.driving_license_layout)
	RelativeLayout driving_license_layout;//行驶证有效期区域
	@BindView(R.id.driving_license)
	TextView driving_license;//行驶证text
	@BindView(R.id.self_license_img)
	TextView self_license_img;//行驶证照片名字
	@BindView(R.id.camra1_layout)
	RelativeLayout camra1_layout;//行驶证照片区域
	@BindView(R.id.driving_license_img)
	ImageView driving_license_img;//行驶证照片

	@BindView(R.id.car_info_car_check_layout)
	RelativeLayout car_info_car_check_layout;//车辆年检
	@BindView(R.id.car_info_car_check)
	TextView car_info_car_check;//车辆年检text
	@BindView(R.id.self_car_year_check_name)
	TextView self_car_year_check_name;//车辆年检有效期名字
	@BindView(R.id.self_car_year_check_img)
	TextView self_car_year_check_img;//车辆年检照片名字
	@BindView(R.id.camra2_layout)
	RelativeLayout camra2_layout;//车辆年检照片区域
	@BindView(R.id.car_check_img)
	ImageView car_check_img;//车辆年检照片

	@BindView(R.id.car_info_car_insurance_layout)
	RelativeLayout car_info_car_insurance_layout;//车辆保险
	@BindView(R.id.car_info_car_insurance)
	TextView car_info_car_insurance;//车辆保险text

	@BindView(R.id.self_insurance_name)
	TextView self_insurance_name;//车辆保险有效期名字
	@BindView(R.id.self_insurance_img)
	TextView self_insurance_img;//车辆保险照片名字
	@BindView(R.id.camra3_layout)
	RelativeLayout camra3_layout;//车辆保险照片区域
	@BindView(R.id.car_insurance_img)
	ImageView car_insurance_img;//车辆保险照片

	@BindView(R.id.car_info_operation_certificate_layout)
	RelativeLayout car_info_operation_certificate_layout;//运营资质证件布局
	@BindView(R.id.car_info_operation_certificate)
	TextView car_info_operation_certificate;//运营资质证件text
	@BindView(R.id.camra4_layout)
	RelativeLayout camra4_layout;//运营资质证件照片区域
	@BindView(R.id.operation_certificate0)
	ImageView operation_certificate0;//运营资质证件照片


	//他人信息中的布局
	@BindView(R.id.other_indentify_layout)
	RelativeLayout other_indentify_layout;//他人身份证件区域
	@BindView(R.id.other_indentity)
	TextView other_indentity;//车主身份证件
	@BindView(R.id.other_indentify_num_text)
	EditText other_indentify_num_text;//车主身份证件号码
	@BindView(R.id.other_indentify_date_layout)
	RelativeLayout other_indentify_date_layout;//车主身份证件有效期区域
	@BindView(R.id.other_indentify_date)
	TextView other_indentify_date;//车主身份证件有效期
	@BindView(R.id.camra5_layout)
	RelativeLayout camra5_layout;//车主身份证件照片区域
	@BindView(R.id.other_identify_img)
	ImageView other_identify_img;//车主身份证件照片


	//他人信息中照片及照片描述
	@BindView(R.id.other_license_name)
	TextView other_license_name;//行驶证
	@BindView(R.id.other_license_img)
	TextView other_license_img;//行驶证
	@BindView(R.id.other_car_info_driving_license)
	TextView other_car_info_driving_license;//行驶证
	@BindView(R.id.other_car_info_driving_license_layout)
	RelativeLayout other_car_info_driving_license_layout;
	@BindView(R.id.camra6_layout)
	RelativeLayout camra6_layout;//行驶证照片区域
	@BindView(R.id.driving_license_img1)
	ImageView driving_license_img1;//行驶证照片

	@BindView(R.id.other_car_year_check_name)
	TextView other_car_year_check_name;//车辆年检
	@BindView(R.id.other_car_year_check_img)
	TextView other_car_year_check_img;//车辆年检
	@BindView(R.id.other_service_car_info_car_check)
	TextView other_service_car_info_car_check;//车辆年检
	@BindView(R.id.other_service_car_info_car_check_layout)
	RelativeLayout other_service_car_info_car_check_layout;
	@BindView(R.id.camra7_layout)
	RelativeLayout camra7_layout;//车辆年检照片区域
	@BindView(R.id.car_check_img1)
	ImageView car_check_img1;//车辆年检照片

	@BindView(R.id.other_insurance_name)
	TextView other_insurance_name;//车辆保险
	@BindView(R.id.other_insurance_img)
	TextView other_insurance_img;//车辆保险
	@BindView(R.id.other_car_info_car_insurance)
	TextView other_car_info_car_insurance;//车辆保险
	@BindView(R.id.other_car_info_car_insurance_layout)
	RelativeLayout other_car_info_car_insurance_layout;
	@BindView(R.id.camra8_layout)
	RelativeLayout camra8_layout;//车辆保险照片区域
	@BindView(R.id.car_insurance_img1)
	ImageView car_insurance_img1;//车辆保险照片

	@BindView(R.id.other_car_info_operation_certificate_layout)
	RelativeLayout other_car_info_operation_certificate_layout;//运营资质证件布局
	@BindView(R.id.other_car_info_operation_certificate)
	TextView other_car_info_operation_certificate;//运营资质证件text
	@BindView(R.id.camra9_layout)
	RelativeLayout camra9_layout;//运营资质证件照片区域
	@BindView(R.id.operation_certificate)
	ImageView operation_certificate;//运营资质证件照片

	//机构信息
	@BindView(R.id.car_info_institutional_documents_text)
	EditText car_info_institutional_documents_text;//机构证件名称
	@BindView(R.id.car_info_institutional_num_text)
	EditText car_info_institutional_num_text;//机构证件号码
	@BindView(R.id.organization_car_info_institutional_date_layout)
	RelativeLayout organization_car_info_institutional_date_layout;//机构证件有效期区域
	@BindView(R.id.organization_car_info_institutional_date)
	TextView organization_car_info_institutional_date;//机构证件有效期
	@BindView(R.id.camra10_layout)
	RelativeLayout camra10_layout;//机构证件照片区域
	@BindView(R.id.institutional_img)
	ImageView institutional_img;//机构证件照片

	//机构照片及照片描述
	@BindView(R.id.organization_license_name)
	TextView organization_license_name;//行驶证
	@BindView(R.id.organization_license_img)
	TextView organization_license_img;//行驶证

	@BindView(R.id.organization_car_info_driving_license)
	TextView organization_car_info_driving_license;//行驶证
	@BindView(R.id.organization_car_info_driving_license_layout)
	RelativeLayout organization_car_info_driving_license_layout;
	@BindView(R.id.camra11_layout)
	RelativeLayout camra11_layout;//行驶证照片区域
	@BindView(R.id.driving_license_img2)
	ImageView driving_license_img2;//行驶证照片

	@BindView(R.id.organization_insurance_name)
	TextView organization_insurance_name;//车辆保险
	@BindView(R.id.organization_insurance_img)
	TextView organization_insurance_img;//车辆保险
	@BindView(R.id.organization_car_info_car_insurance)
	TextView organization_car_info_car_insurance;//车辆保险text
	@BindView(R.id.organization_car_info_car_insurance_layout)
	RelativeLayout organization_car_info_car_insurance_layout;//车辆保险
	@BindView(R.id.camra13_layout)
	RelativeLayout camra13_layout;//车辆保险照片区域
	@BindView(R.id.car_insurance_img2)
	ImageView car_insurance_img2;//车辆保险照片

	@BindView(R.id.organization_car_year_check_name)
	TextView organization_car_year_check_name;//车辆年检
	@BindView(R.id.organization_car_year_check_img)
	TextView organization_car_year_check_img;//车辆年检
	@BindView(R.id.organization_car_info_car_check)
	TextView organization_car_info_car_check;//车辆年检text
	@BindView(R.id.organization_car_info_car_check_layout)
	RelativeLayout organization_car_info_car_check_layout;//车辆年检布局
	@BindView(R.id.camra12_layout)
	RelativeLayout camra12_layout;//车辆年检照片区域
	@BindView(R.id.car_check_img2)
	ImageView car_check_img2;//车辆年检照片

	@BindView(R.id.organization_car_info_operation_certificate_layout)
	RelativeLayout organization_car_info_operation_certificate_layout;//运营资质证件布局
	@BindView(R.id.organization_car_info_operation_certificate)
	TextView organization_car_info_operation_certificate;//运营资质证件text
	@BindView(R.id.camra14_layout)
	RelativeLayout camra14_layout;//运营资质证件照片区域
	@BindView(R.id.operation_certificate2)
	ImageView operation_certificate2;//运营资质证件照片
	/**
	 * Registration state received through the arguments and handed on through mListener. Every
	 * date picker, text watcher, upload and dialog here writes into it directly. Its date and Src
	 * fields are single values shared by whichever ownership layout is visible, while page2_1 to
	 * page2_14 hold one uploaded URL per slot.
	 */
	GetRegisterCarInfo getRegisterCarInfo;

	/**
	 * Trimmed copies of the edit texts, written by the text watchers in initEditText and read by
	 * checkInfo; setPrivateData seeds them from the info object.
	 */
	private String organizationCarOwnerIndentityName;    //机构证件名称
	private String organizationCarOwnerIndentityNo;        //机构证件号
	private String carLicenceNo;                    //行驶证号
	private String otherCarOwnerIndentityNo;        //车主证件号（他人）

	/**
	 * Order matters here. The views must be bound before setAllPicBound, setBelongVisable and
	 * initData touch them. initData fills the edit texts before initEditText attaches its
	 * watchers, so that initial fill does not pass through afterTextChanged. getRegisterCarInfo
	 * has to be set already, by onCreate from the arguments.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// No parent is passed because the fragment machinery attaches the returned view itself.
		View view = inflater.inflate(R.layout.service_car_info_layout, null);
		// Created before binding; showImg does nothing while this helper is still null.
		uploadImgUtils = new ImagePickHelper(getContext(), inflater);
		ButterKnife.bind(this, view);
		setAllPicBound();
		getActivity().setTitle(getResources().getString(R.string.setting_service_car));
		((BasicActivity)getActivity()).setSupportActionBar(toolbar);
		((BasicActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Needed for onOptionsItemSelected to receive the up-arrow press from the toolbar.
		setHasOptionsMenu(true);
		step1.setBackgroundColor(getResources().getColor(R.color.order_info_toolbar_label_daily));
		step2.setBackgroundColor(getResources().getColor(R.color.order_info_toolbar_label_daily));
		step3.setBackgroundColor(getResources().getColor(R.color.color_e6e6e6));
		// Shows only the layout of the stored ownership code; a value such as -1 leaves all three
		// layouts in their inflated visibility.
		setBelongVisable(getRegisterCarInfo.isOwn);
		initData();
		initEditText();

		// With gotoCarInfo set in onCreate, the first step indicator and its view are hidden.
		if (getRegisterCarInfo.gotoCarInfo) {
			step1.setVisibility(View.GONE);
			step1_view.setVisibility(View.GONE);
		}

		return view;
	}

	/**
	 * The bundle should hold registerCarInfo, a serializable GetRegisterCarInfo, and gotoCarInfo,
	 * a boolean; onCreate reads both keys.
	 */
	public static ServiceCarInfoFrament newInstance(Bundle bundle){
		ServiceCarInfoFrament serviceCarInfoFrament = new ServiceCarInfoFrament();
		serviceCarInfoFrament.setArguments(bundle);
		return serviceCarInfoFrament;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// gotoCarInfo is copied onto the info object itself, and onCreateView later reads it from
		// there. getBoolean yields false when the key is absent.
		if (getArguments() != null) {
			Bundle mBundle = getArguments();
			getRegisterCarInfo = (GetRegisterCarInfo) mBundle.getSerializable("registerCarInfo");
			getRegisterCarInfo.gotoCarInfo = mBundle.getBoolean("gotoCarInfo");

		}
		//获取各证件的名称文案
		loadSubCarData();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the toolbar's up arrow is handled, and it acts as a back press; every other item
		// goes to the superclass.
		switch (item.getItemId()) {
			case android.R.id.home:
				getActivity().onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * 返回车辆所属文字在列表中的下标，没有则返回 -1
	 */
	private int getInt(CharSequence[] modes) {
		// Reads the ownership label currently shown, so the dialog opens with that entry checked.
		// An empty label skips the loop, and -1 leaves every entry unchecked.
		String targer = belong_text.getText().toString();
		int i = -1;
		if (!TextUtils.isEmpty(targer)) {
			for (int j = 0; j < modes.length; j++) {
				if (targer.equals(modes[j])) {
					return j;
				}
			}
		}
		return i;
	}

	/**
	 * Finds the shown seat text, such as 5座, in the freshly built list so that entry starts
	 * checked. Empty text, or a label absent from the new list, gives -1, and the dialog opens
	 * with nothing checked.
	 */
	private int getSeatsInt(CharSequence[] modes) {
		String targer = tv_choose_car_seats.getText().toString();
		int i = -1;

		if (!TextUtils.isEmpty(targer)) {
			for (int j = 0; j < modes.length; j++) {
				if (targer.equals(modes[j])) {
					return j;
				}
			}
		}
		return i;
	}

	/**
	 * 根据车辆所属设置不同的布局
	 */
	private void setBelongVisable(int isOwn) {
		// Codes are 1 self, 0 another person and 2 organization, as set by the ownership dialog;
		// any other value changes no visibility.
		if (isOwn == 1) {//本人
			self.setVisibility(View.VISIBLE);
			others.setVisibility(View.GONE);
			organization.setVisibility(View.GONE);
		} else if (isOwn == 0) {//他人
			self.setVisibility(View.GONE);
			others.setVisibility(View.VISIBLE);
			organization.setVisibility(View.GONE);
		} else if (isOwn == 2) {//机构
			self.setVisibility(View.GONE);
			others.setVisibility(View.GONE);
			organization.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Design-size defaults, replaced in setAllPicBound by values scaled to the screen width.
	 */
	int widthPic = 320;
	int heightPic = 238;

	/**
	 * Replaces the image's layout params with FrameLayout.LayoutParams centred in the parent. The
	 * params class has to match the parent's layout type.
	 */
	private void setImageBound(ImageView imageview, int width, int height) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
		lp.gravity = Gravity.CENTER;
		imageview.setLayoutParams(lp);
	}

	int widthPicLayout = 350;
	int heightPicLayout = 270;

	/**
	 * Sizes a photo frame with LinearLayout params: 20 dp above and below, converted to pixels for
	 * the current density, and horizontal centring.
	 */
	private void setImageLayoutBound(FrameLayout imageview, int width, int height) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
		lp.setMargins(0, DeviceUtils.dpToPx(getContext(), 20), 0, DeviceUtils.dpToPx(getContext(), 20));
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		imageview.setLayoutParams(lp);
	}

	//各照片的外层布局
	@BindView(R.id.img1_layout)
	FrameLayout img1_layout;
	@BindView(R.id.img2_layout)
	FrameLayout img2_layout;
	@BindView(R.id.img3_layout)
	FrameLayout img3_layout;
	@BindView(R.id.img4_layout)
	FrameLayout img4_layout;
	@BindView(R.id.img5_layout)
	FrameLayout img5_layout;
	@BindView(R.id.img6_layout)
	FrameLayout img6_layout;
	@BindView(R.id.img7_layout)
	FrameLayout img7_layout;
	@BindView(R.id.img8_layout)
	FrameLayout img8_layout;
	@BindView(R.id.img9_layout)
	FrameLayout img9_layout;
	@BindView(R.id.img10_layout)
	FrameLayout img10_layout;
	@BindView(R.id.img11_layout)
	FrameLayout img11_layout;
	@BindView(R.id.img12_layout)
	FrameLayout img12_layout;
	@BindView(R.id.img13_layout)
	FrameLayout img13_layout;
	@BindView(R.id.img14_layout)
	FrameLayout img14_layout;

	/**
	 * 适配所有图片宽高
	 */
	private void setAllPicBound() {
		// Scales from a 375-unit-wide design. On a 1080-pixel-wide screen the image becomes
		// 1080*320/375 = 921 wide, because integer division drops the .6, and 921*3/4 = 690 high.
		int bannerWidth = DeviceUtils.getScreenWidth(getContext());
		widthPic = bannerWidth * 320 / 375;
		heightPic = widthPic * 3 / 4;

		setImageBound(driving_license_img, widthPic, heightPic);
		setImageBound(car_check_img, widthPic, heightPic);
		setImageBound(car_insurance_img, widthPic, heightPic);
		setImageBound(operation_certificate0, widthPic, heightPic);
		setImageBound(other_identify_img, widthPic, heightPic);
		setImageBound(driving_license_img1, widthPic, heightPic);
		setImageBound(car_check_img1, widthPic, heightPic);
		setImageBound(car_insurance_img1, widthPic, heightPic);
		setImageBound(operation_certificate, widthPic, heightPic);
		setImageBound(institutional_img, widthPic, heightPic);
		setImageBound(driving_license_img2, widthPic, heightPic);
		setImageBound(car_check_img2, widthPic, heightPic);
		setImageBound(car_insurance_img2, widthPic, heightPic);
		setImageBound(operation_certificate2, widthPic, heightPic);

		// On the same screen the frame is 1080*350/375 = 1008 wide and 1008*270/350 = 777 high, so
		// each 921×690 image sits inside a larger 1008×777 frame.
		widthPicLayout = bannerWidth * 350 / 375;
		heightPicLayout = widthPicLayout * 270 / 350;
		setImageLayoutBound(img1_layout, widthPicLayout, heightPicLayout);
		setImageLayoutBound(img2_layout, widthPicLayout, heightPicLayout);
		setImageLayoutBound(img3_layout, widthPicLayout, heightPicLayout);
		setImageLayoutBound(img4_layout, widthPicLayout, heightPicLayout);
		setImageLayoutBound(img5_layout, widthPicLayout, heightPicLayout);
		setImageLayoutBound(img6_layout, widthPicLayout, heightPicLayout);
		setImageLayoutBound(img7_layout, widthPicLayout, heightPicLayout);
		setImageLayoutBound(img8_layout, widthPicLayout, heightPicLayout);
		setImageLayoutBound(img9_layout, widthPicLayout, heightPicLayout);
		setImageLayoutBound(img10_layout, widthPicLayout, heightPicLayout);
		setImageLayoutBound(img11_layout, widthPicLayout, heightPicLayout);
		setImageLayoutBound(img12_layout, widthPicLayout, heightPicLayout);
		setImageLayoutBound(img13_layout, widthPicLayout, heightPicLayout);
		setImageLayoutBound(img14_layout, widthPicLayout, heightPicLayout);
	}

	/**
	 * Local copies of the self-layout dates, set by the pickers or by setPrivateData; checkInfo
	 * tests the licence and insurance ones.
	 */
	String selfDrivingLicense;//本人行驶证有效期

	String selfCarInfoCarInsurance;//本人车辆保险
	String selfCarInfoOperationCertificate;//本人运营资质证件

	String guideCarId = "0";
	/**
	 * Brand and series from BrandCarActivity. brandName and modelName are also seeded by
	 * setPrivateData and tested together by checkInfo.
	 */
	String brandId = null;
	String brandName = null;
	String carId = null;
	String modelName = null;
	/**
	 * Chosen seat count; 0 means none chosen, and checkInfo requires a positive value.
	 */
	int carClass = 0;

	/**
	 * Seat labels for the dialog and a map from seat number to car id, used to set carId once a
	 * seat is picked. Two models with the same seat number add two labels, but the map keeps only
	 * the later id.
	 */
	List<CharSequence> carSeats = new ArrayList<CharSequence>();
	HashMap<Integer, Integer> mapCarSeats=new HashMap<Integer, Integer>();

	/**
	 * Routes taps on the form rows, after hiding keyboards and cursors. Each validity row reads
	 * its shown date, or if that is empty starts the picker one year after today. On selection the
	 * date is kept only when judgeData accepts it, and it is then written to the row's text, the
	 * row's local copy and the shared info field.
	 */
	@OnClick({R.id.car_info_upload,
			R.id.car_info_logo_layout,
			R.id.tv_choose_car_seats_layout,
			R.id.belong_layout,
			R.id.other_indentify_layout,
			R.id.product_date_layout,
			R.id.driving_license_layout,
			R.id.other_indentify_date_layout,
			R.id.car_info_car_insurance_layout,
			R.id.car_info_car_check_layout,
			R.id.car_info_operation_certificate_layout,
			R.id.other_car_info_driving_license_layout,
			R.id.other_service_car_info_car_check_layout,
			R.id.other_car_info_car_insurance_layout,
			R.id.other_car_info_operation_certificate_layout,
			R.id.organization_car_info_institutional_date_layout,
			R.id.organization_car_info_driving_license_layout,
			R.id.organization_car_info_car_check_layout,
			R.id.organization_car_info_car_insurance_layout,
			R.id.organization_car_info_operation_certificate_layout})
	public void onClick(View view) {
		hideEditText();
		switch (view.getId()) {
			case R.id.product_date_layout://出厂日期
				// The production date row passes "1" to the picker where the validity rows pass
				// "2", and it skips judgeData, so any date the picker returns is kept.
				chooseDate1=product_date.getText().toString();
				new DatePickerHelper(getContext(), chooseDate1, "1", new DatePickerHelper.DateSelectListener() {
					@Override
					public void onDateSelected(String date) {
						product_date.setText(date);
						getRegisterCarInfo.carProduceDate=chooseDate1 = date;
					}
				});
				break;

			case R.id.car_info_logo_layout:
				Intent intent = new Intent(getContext(), BrandCarActivity.class);
				// Request code 100 is matched in onActivityResult, which reads the chosen brand
				// and series from the result.
				startActivityForResult(intent, 100);
				break;
			case R.id.belong_layout: {//车辆所属
				final CharSequence[] modes = getResources().getStringArray(R.array.belong_array);
				AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
				builder.setSingleChoiceItems(modes, getInt(modes), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String str = modes[which].toString();
						belong_text.setText(str);
						dialog.dismiss();
						// Dialog positions map to ownership codes: 0 gives 1 (self), 1 gives 0
						// (another person), 2 gives 2 (organization). Those codes are what
						// setBelongVisable and checkInfo test, so reordering belong_array changes
						// which layout each label shows.
						if (which == 0) {
							belong_int = 1;
							getRegisterCarInfo.isOwn = 1;
						} else if (which == 1) {
							belong_int = 0;
							getRegisterCarInfo.isOwn = 0;
						} else if (which == 2) {
							belong_int = 2;
							getRegisterCarInfo.isOwn = 2;
						}
						setBelongVisable(belong_int);
					}
				});
				AlertDialog aD = builder.create();
				aD.setCancelable(true);
				aD.setCanceledOnTouchOutside(true);
				aD.show();
				break;
			}
			case R.id.tv_choose_car_seats_layout://选择座位数
				// Brand id and car name come from the info object. With no car name picked yet,
				// the request is skipped and no dialog appears.
				requestCarSeatNumber(getRegisterCarInfo.carBrandId+"",getRegisterCarInfo.carName);
				break;
			case R.id.car_info_car_check_layout://本人车辆年检
				selfCarInfoCarCheck = car_info_car_check.getText().toString();
				if (TextUtils.isEmpty(selfCarInfoCarCheck)) {
					Calendar calendar = Calendar.getInstance();
					int month=calendar.get(Calendar.MONTH)+1;
					// Default start date for an empty row. Calendar.MONTH is zero based, hence the
					// +1. YEAR+1 is summed before the string concatenation because evaluation runs
					// left to right, so the picker opens one year after today. Month and day are
					// not zero padded.
					selfCarInfoCarCheck = calendar.get(Calendar.YEAR)+1+"-"+month+"-"+calendar.get(Calendar.DATE);
				}
				new DatePickerHelper(getContext(), selfCarInfoCarCheck, "2", new DatePickerHelper.DateSelectListener() {
					@Override
					public void onDateSelected(String date) {
						// judgeData returns true and shows a toast for a date it rejects. The row
						// text, the local copy and the info field then keep their previous values.
						if (!judgeData(date)) {
							car_info_car_check.setText(date);
							getRegisterCarInfo.carYearLicenceDate = selfCarInfoCarCheck = date;
						}
					}
				});
				break;
			case R.id.car_info_car_insurance_layout://本人车辆保险
				selfCarInfoCarInsurance = car_info_car_insurance.getText().toString();
				if (TextUtils.isEmpty(selfCarInfoCarInsurance)) {
					Calendar calendar = Calendar.getInstance();
					int month=calendar.get(Calendar.MONTH)+1;
					selfCarInfoCarInsurance = calendar.get(Calendar.YEAR)+1+"-"+month+"-"+calendar.get(Calendar.DATE);
				}
				new DatePickerHelper(getContext(), selfCarInfoCarInsurance, "2", new DatePickerHelper.DateSelectListener() {
					@Override
					public void onDateSelected(String date) {
						if (!judgeData(date)) {
							car_info_car_insurance.setText(date);
							getRegisterCarInfo.insuranceDate = selfCarInfoCarInsurance = date;
						}
					}
				});
				break;
			case R.id.car_info_operation_certificate_layout://本人运营资质证件
				selfCarInfoOperationCertificate = car_info_operation_certificate.getText().toString();
				if (TextUtils.isEmpty(selfCarInfoOperationCertificate)) {
					Calendar calendar = Calendar.getInstance();
					int month=calendar.get(Calendar.MONTH)+1;
					selfCarInfoOperationCertificate = calendar.get(Calendar.YEAR)+1+"-"+month+"-"+calendar.get(Calendar.DATE);
				}
				new DatePickerHelper(getContext(), selfCarInfoOperationCertificate, "2", new DatePickerHelper.DateSelectListener() {
					@Override
					public void onDateSelected(String date) {
						if (!judgeData(date)) {
							car_info_operation_certificate.setText(date);
							getRegisterCarInfo.operatePermitDate = selfCarInfoOperationCertificate = date;
						}
					}
				});
				break;
			case R.id.car_info_upload:
				// The info object is handed on only when checkInfo passes and a listener is set; a
				// failed check has already shown its own toast.
				if (checkInfo() && mListener != null) {
					mListener.onFragmentInteraction(3, getRegisterCarInfo);
				}
				break;

			case R.id.driving_license_layout://本人行驶证有效期
				selfDrivingLicense = driving_license.getText().toString();
				if (TextUtils.isEmpty(selfDrivingLicense)) {
					Calendar calendar = Calendar.getInstance();
					int month=calendar.get(Calendar.MONTH)+1;
					selfDrivingLicense = calendar.get(Calendar.YEAR)+1+"-"+month+"-"+calendar.get(Calendar.DATE);
				}
				new DatePickerHelper(getContext(), selfDrivingLicense, "2", new DatePickerHelper.DateSelectListener() {
					@Override
					public void onDateSelected(String date) {
						if (!judgeData(date)) {
							driving_license.setText(date);
							getRegisterCarInfo.carLicenceValidDate = selfDrivingLicense = date;
						}
					}
				});
				break;
		//他人布局
			case R.id.other_indentify_layout: {//选择证件类型
				final CharSequence[] modes = getResources().getStringArray(R.array.idcard_type_array);
				AlertDialog.Builder builder2 = new AlertDialog.Builder(getContext());
				builder2.setSingleChoiceItems(modes, getInt(modes), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String str = modes[which].toString();

						other_indentity.setText(str);
						dialog.dismiss();
						// Stores the position plus one, 1 to 5, matching the labels setBelongText
						// shows for carOwnerIdentityType.
						getRegisterCarInfo.carOwnerIdentityType = other_indentity_int = which + 1;

					}
				});
				AlertDialog aD2 = builder2.create();
				aD2.setCancelable(true);
				aD2.setCanceledOnTouchOutside(true);
				aD2.show();

				break;
			}
			case R.id.other_indentify_date_layout://车主身份证件有效期
				otherIndentifyDate = other_indentify_date.getText().toString();
				if (TextUtils.isEmpty(otherIndentifyDate)) {
					Calendar calendar = Calendar.getInstance();
					int month=calendar.get(Calendar.MONTH)+1;
					otherIndentifyDate = calendar.get(Calendar.YEAR)+1+"-"+month+"-"+calendar.get(Calendar.DATE);
				}
				new DatePickerHelper(getContext(), otherIndentifyDate, "2", new DatePickerHelper.DateSelectListener() {
					@Override
					public void onDateSelected(String date) {
						if (!judgeData(date)) {
							other_indentify_date.setText(date);
							// The owner identity date here and the organization document date both
							// write carOwnerIdentityDate, so the last pick wins.
							getRegisterCarInfo.carOwnerIdentityDate = otherIndentifyDate = date;
						}
					}
				});
				break;
			case R.id.other_car_info_driving_license_layout://他人行驶证有效期
				otherCarInfoDrivingLicense = other_car_info_driving_license.getText().toString();
				if (TextUtils.isEmpty(otherCarInfoDrivingLicense)) {
					Calendar calendar = Calendar.getInstance();
					int month=calendar.get(Calendar.MONTH)+1;
					otherCarInfoDrivingLicense = calendar.get(Calendar.YEAR)+1+"-"+month+"-"+calendar.get(Calendar.DATE);
				}
				new DatePickerHelper(getContext(), otherCarInfoDrivingLicense, "2", new DatePickerHelper.DateSelectListener() {
					@Override
					public void onDateSelected(String date) {
						if (!judgeData(date)) {
							other_car_info_driving_license.setText(date);
							// Licence validity from the self, other-person and organization rows
							// all lands in carLicenceValidDate. The same sharing holds for the
							// insurance, annual inspection and operating permit rows below.
							getRegisterCarInfo.carLicenceValidDate = otherCarInfoDrivingLicense = date;
						}
					}
				});
				break;
			case R.id.other_car_info_car_insurance_layout://他人车辆保险
				otherCarInfoCarInsurance = other_car_info_car_insurance.getText().toString();
				if (TextUtils.isEmpty(otherCarInfoCarInsurance)) {
					Calendar calendar = Calendar.getInstance();
					int month=calendar.get(Calendar.MONTH)+1;
					otherCarInfoCarInsurance = calendar.get(Calendar.YEAR)+1+"-"+month+"-"+calendar.get(Calendar.DATE);
				}
				new DatePickerHelper(getContext(), otherCarInfoCarInsurance, "2", new DatePickerHelper.DateSelectListener() {
					@Override
					public void onDateSelected(String date) {
						if (!judgeData(date)) {
							other_car_info_car_insurance.setText(date);
							getRegisterCarInfo.insuranceDate = otherCarInfoCarInsurance = date;
						}
					}
				});
				break;
			case R.id.other_car_info_operation_certificate_layout://他人运营资质证件
				otherCarInfoOperationCertificate = other_car_info_operation_certificate.getText().toString();
				if (TextUtils.isEmpty(otherCarInfoOperationCertificate)) {
					Calendar calendar = Calendar.getInstance();
					int month=calendar.get(Calendar.MONTH)+1;
					otherCarInfoOperationCertificate = calendar.get(Calendar.YEAR)+1+"-"+month+"-"+calendar.get(Calendar.DATE);
				}
				new DatePickerHelper(getContext(), otherCarInfoOperationCertificate, "2", new DatePickerHelper.DateSelectListener() {
					@Override
					public void onDateSelected(String date) {
						if (!judgeData(date)) {
							other_car_info_operation_certificate.setText(date);
							getRegisterCarInfo.operatePermitDate = otherCarInfoOperationCertificate = date;
						}
					}
				});
				break;
			case R.id.other_service_car_info_car_check_layout://他人车辆年检
				otherCarInfoCarCheck = other_service_car_info_car_check.getText().toString();
				if (TextUtils.isEmpty(otherCarInfoCarCheck)) {
					Calendar calendar = Calendar.getInstance();
					int month=calendar.get(Calendar.MONTH)+1;
					otherCarInfoCarCheck = calendar.get(Calendar.YEAR)+1+"-"+month+"-"+calendar.get(Calendar.DATE);
				}
				new DatePickerHelper(getContext(), otherCarInfoCarCheck, "2", new DatePickerHelper.DateSelectListener() {
					@Override
					public void onDateSelected(String date) {
						if (!judgeData(date)) {
							other_service_car_info_car_check.setText(date);
							getRegisterCarInfo.carYearLicenceDate = otherCarInfoCarCheck = date;
						}
					}
				});
				break;

	//机构布局

			case R.id.organization_car_info_institutional_date_layout://机构证件有效期
				organizationIndentifyDate = organization_car_info_institutional_date.getText().toString();
				if (TextUtils.isEmpty(organizationIndentifyDate)) {
					Calendar calendar = Calendar.getInstance();
					int month=calendar.get(Calendar.MONTH)+1;
					organizationIndentifyDate = calendar.get(Calendar.YEAR)+1+"-"+month+"-"+calendar.get(Calendar.DATE);
				}
				new DatePickerHelper(getContext(), organizationIndentifyDate, "2", new DatePickerHelper.DateSelectListener() {
					@Override
					public void onDateSelected(String date) {
						if (!judgeData(date)) {
							organization_car_info_institutional_date.setText(date);
							getRegisterCarInfo.carOwnerIdentityDate = organizationIndentifyDate = date;
						}
					}
				});
				break;
			case R.id.organization_car_info_driving_license_layout://机构行驶证有效期
				organizationCarInfoDrivingLicense  = organization_car_info_driving_license.getText().toString();
				if (TextUtils.isEmpty(organizationCarInfoDrivingLicense)) {
					Calendar calendar = Calendar.getInstance();
					int month=calendar.get(Calendar.MONTH)+1;
					organizationCarInfoDrivingLicense = calendar.get(Calendar.YEAR)+1+"-"+month+"-"+calendar.get(Calendar.DATE);
				}
				new DatePickerHelper(getContext(), organizationCarInfoDrivingLicense, "2", new DatePickerHelper.DateSelectListener() {
					@Override
					public void onDateSelected(String date) {
						if (!judgeData(date)) {
							organization_car_info_driving_license.setText(date);
							getRegisterCarInfo.carLicenceValidDate = organizationCarInfoDrivingLicense = date;
						}
					}
				});
				break;
			case R.id.organization_car_info_car_check_layout://机构车辆年检
				organizationCarInfoCarCheck  = organization_car_info_car_check.getText().toString();
				if (TextUtils.isEmpty(organizationCarInfoCarCheck)) {
					Calendar calendar = Calendar.getInstance();
					int month=calendar.get(Calendar.MONTH)+1;
					organizationCarInfoCarCheck = calendar.get(Calendar.YEAR)+1+"-"+month+"-"+calendar.get(Calendar.DATE);
				}
				new DatePickerHelper(getContext(), organizationCarInfoCarCheck, "2", new DatePickerHelper.DateSelectListener() {
					@Override
					public void onDateSelected(String date) {
						if (!judgeData(date)) {
							organization_car_info_car_check.setText(date);
							getRegisterCarInfo.carYearLicenceDate = organizationCarInfoCarCheck = date;
						}
					}
				});
				break;

			case R.id.organization_car_info_car_insurance_layout://机构车辆保险
				organizationCarInfoCarInsurance  = organization_car_info_car_insurance.getText().toString();
				if (TextUtils.isEmpty(organizationCarInfoCarInsurance)) {
					Calendar calendar = Calendar.getInstance();
					int month=calendar.get(Calendar.MONTH)+1;
					organizationCarInfoCarInsurance = calendar.get(Calendar.YEAR)+1+"-"+month+"-"+calendar.get(Calendar.DATE);
				}
				new DatePickerHelper(getContext(), organizationCarInfoCarInsurance, "2", new DatePickerHelper.DateSelectListener() {
					@Override
					public void onDateSelected(String date) {
						if (!judgeData(date)) {
							organization_car_info_car_insurance.setText(date);
							getRegisterCarInfo.insuranceDate = organizationCarInfoCarInsurance = date;
						}
					}
				});
				break;
			case R.id.organization_car_info_operation_certificate_layout://机构运营资质证件
				organizationCarInfoOperationCertificate  = organization_car_info_operation_certificate.getText().toString();
				if (TextUtils.isEmpty(organizationCarInfoOperationCertificate)) {
					Calendar calendar = Calendar.getInstance();
					int month=calendar.get(Calendar.MONTH)+1;
					organizationCarInfoOperationCertificate = calendar.get(Calendar.YEAR)+1+"-"+month+"-"+calendar.get(Calendar.DATE);
				}
				new DatePickerHelper(getContext(), organizationCarInfoOperationCertificate, "2", new DatePickerHelper.DateSelectListener() {
					@Override
					public void onDateSelected(String date) {
						if (!judgeData(date)) {
							organization_car_info_operation_certificate.setText(date);
							getRegisterCarInfo.operatePermitDate = organizationCarInfoOperationCertificate = date;
						}
					}
				});
				break;

		}
	}

	/**
	 * Parses a yyyy-MM-dd date and passes it, together with the current time, to
	 * DatePickerHelper.isWithinThirtyDays. A true answer shows a toast and returns true, which
	 * callers treat as a rejection. Unpadded month and day, as in the default start dates, still
	 * parse, because SimpleDateFormat ignores field width when separators divide the fields. When
	 * parsing throws, docDate keeps the current time, and that value is compared instead.
	 */
	private boolean judgeData(String data) {
		Date docDate = new Date();
		try {
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			docDate = sf.parse(data);
		} catch (Exception e) {
		}
		if (DatePickerHelper.isWithinThirtyDays(new Date(), docDate)) {
			Toast.makeText(YDJApplication.instance, "您的证件即将到期，请更换后重新注册。示例平台要求证件有效期至少大于1个月", Toast.LENGTH_SHORT).show();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Local date copies for the production date and for the other-person and organization rows.
	 * setPrivateData seeds only the group of the stored ownership, and checkInfo reads the group
	 * of belong_int.
	 */
	String chooseDate1;//车辆出厂日期
	String organizationIndentifyDate;//机构证件有效期
	String otherIndentifyDate;//车主身份证件有效期
	String organizationCarInfoDrivingLicense;//机构行驶证有效期
	String otherCarInfoDrivingLicense;//他人行驶证有效期
	String organizationCarInfoCarCheck;//机构车辆年检
	String otherCarInfoCarCheck;//他人车辆年检
	String selfCarInfoCarCheck;//本人车辆年检
	String organizationCarInfoCarInsurance;//机构车辆保险
	String otherCarInfoCarInsurance;//他人车辆保险
	String organizationCarInfoOperationCertificate;//机构运营资质证件
	String otherCarInfoOperationCertificate;//他人运营资质证件

	/**
	 * Records the slot on the helper before the chooser opens, because showImageNew reads it back
	 * when the upload completes. The camera choice requests the camera permission and the album
	 * choice the external storage write permission, both through grantPermission.
	 */
	private void showImg(int showViewClickid) {
		if (uploadImgUtils == null) {
			return;
		}
		uploadImgUtils.setSelectedIndex(showViewClickid);
		uploadImgUtils.showChooseDialog(new ImagePickHelper.ImageChooseListener() {
			@Override
			public void onCamera() {
				grantPermission(ServiceCarInfoFrament.this, Manifest.permission.CAMERA);
			}

			@Override
			public void onAlbum() {
				grantPermission(ServiceCarInfoFrament.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}

		});
	}


	/**
	 * Fetches the models for the given brand id and car name and offers their seat counts in a
	 * single-choice dialog. The response rebuilds carSeats and mapCarSeats, then shows either the
	 * seat dialog or, when there are no models, the reload dialog, whose callback is
	 * onDialogClick. A response that is not a CarModels is ignored.
	 */
	private void requestCarSeatNumber(String carModel, String carBrand) {
		if (TextUtils.isEmpty(carBrand)) {
			return;
		}
		CarsByBrandAndModelRequest carsByBrandAndModelRequest = new  CarsByBrandAndModelRequest(carModel,carBrand) ;
		ApiRequest loadCarModels = new ApiRequest(getContext(), carsByBrandAndModelRequest, new ErrorHandlingCallback(getContext()) {
			@Override
			public void onResponse(Object result) {

				if (result instanceof CarModels) {
					carSeatModel = (CarModels) result;
					if (carSeats == null) {
						return;
					}
					// The list is cleared so that each response replaces the previous labels
					// instead of appending to them.
					if(carSeats!=null&&carSeats.size()>0){
						carSeats.clear();
					}
					// Each model adds a label made of its seat number followed by the 座 suffix,
					// which the click handler below strips off again.
					for(int i=0;i<carSeatModel.getCarModels().size();i++){
						carSeats.add(carSeatModel.getCarModels().get(i).getSeatNum()+"座");
						mapCarSeats.put(carSeatModel.getCarModels().get(i).getSeatNum(),carSeatModel.getCarModels().get(i).getCarId());

					}


					// An empty model list skips the dialog and offers the reload dialog, which
					// calls this method again through onDialogClick.
					if (carSeats != null && carSeats.size() > 0) {
						CharSequence modes[] = new CharSequence[carSeats.size()];
						carSeats.toArray(modes);
						AlertDialog.Builder builder1 = new AlertDialog.Builder(ServiceCarInfoFrament.this.getContext());
						builder1.setSingleChoiceItems(modes, getSeatsInt(modes), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								String str = modes[which].toString();
								tv_choose_car_seats.setText(str);
								// The label's last character is the suffix, so dropping it and
								// parsing the rest gives the seat number: 7座 becomes 7 and 12座
								// becomes 12. That number goes into both carClass and the info
								// object.
								getRegisterCarInfo.carClass = carClass = Integer.parseInt(str.substring(0, str.length() - 1));
								// The Integer key is unboxed when compared with the int carClass,
								// so this is a numeric comparison. The id of the matching model
								// becomes the info object's carId.
								for(Integer value:mapCarSeats.keySet()){//按座位数找到对应的车型id
									if(value==carClass){
										getRegisterCarInfo.carId=mapCarSeats.get(value);
									}
								}   dialog.dismiss();
							}
						});
						AlertDialog aD1 = builder1.create();
						aD1.setCancelable(true);
						aD1.setCanceledOnTouchOutside(true);
						aD1.show();

					}
					else{
						// Error text and reload listener are the same as in the network check
						// below, so both paths retry through onDialogClick.
						NetworkErrorDialog.showErrorDialog(ServiceCarInfoFrament.this.getContext(),ServiceCarInfoFrament.this.getResources().getString(R.string.setting_service_car_info_seats), ServiceCarInfoFrament.this);
					}

				}
			}

		});
		// When StateObservable is not enabled, the reload dialog is shown at once, and the request
		// still executes afterwards.
		if (!StateObservable.getInstance().isEnabled()) {
			NetworkErrorDialog.showErrorDialog(getContext(),getResources().getString(R.string.setting_service_car_info_seats), ServiceCarInfoFrament.this);
		}
		loadCarModels.execute();
	}

	/**
	 * 注册界面 初始化数据
	 */
	private void initData() {
		// Brand text is shown only when both names exist. A carClass of 0 leaves the seat text
		// empty, so getSeatsInt finds no entry to check.
		if (getRegisterCarInfo.carBrandName != null && getRegisterCarInfo.carName != null) {
			car_info_logo.setText(getRegisterCarInfo.carBrandName + " " + getRegisterCarInfo.carName);
		}
		if (getRegisterCarInfo.carClass != 0) {
			tv_choose_car_seats.setText(getRegisterCarInfo.carClass + "座");
		}
		product_date.setText(getRegisterCarInfo.carProduceDate);
		car_info_license_text.setText(getRegisterCarInfo.carLicenceNo);
		setBelongText(getRegisterCarInfo.isOwn);
		// setPrivateData runs last, so the local copies checkInfo reads match what was just
		// displayed.
		setPrivateData();
	}

	/**
	 * 根据所属的车辆关系显示不同的页面信息
	 */
	private void setBelongText(int isOwn) {
		// Fills only the group that matches isOwn. For each photo slot the uploaded URL in its
		// page2 field wins over the shared Src field, and the camera placeholder is hidden when
		// either one is present. With both null the placeholder stays visible.
		if (isOwn == 0) {//他人


			belong_text.setText("他人");

			//车主身份证证件类型
			if (getRegisterCarInfo.carOwnerIdentityType == 1) {
				// Types 1–5 mirror the type dialog's position plus one; any other value leaves the
				// label as inflated.
				other_indentity.setText("当地身份证");
			} else if (getRegisterCarInfo.carOwnerIdentityType == 2) {
				other_indentity.setText("护照");
			} else if (getRegisterCarInfo.carOwnerIdentityType == 3) {
				other_indentity.setText("驾照");
			} else if (getRegisterCarInfo.carOwnerIdentityType == 4) {
				other_indentity.setText("居住证");
			} else if (getRegisterCarInfo.carOwnerIdentityType == 5) {
				other_indentity.setText("其他");
			}

			//车主身份证件号码
			other_indentify_num_text.setText(getRegisterCarInfo.carOwnerIndentityNo);
			//车主身份证件有效期
			other_indentify_date.setText(getRegisterCarInfo.carOwnerIdentityDate);
			//车主身份证件照片
			if (getRegisterCarInfo.page2_5 != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), other_identify_img, getRegisterCarInfo.page2_5);
				camra5_layout.setVisibility(View.GONE);
			} else if (getRegisterCarInfo.carOwnerIdentitySrc != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), other_identify_img, getRegisterCarInfo.carOwnerIdentitySrc);
				camra5_layout.setVisibility(View.GONE);
			}

			//他人车辆行驶证
			//行驶证有效期
			other_car_info_driving_license.setText(getRegisterCarInfo.carLicenceValidDate);//他人行驶证有效期
			if (getRegisterCarInfo.page2_6 != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), driving_license_img1, getRegisterCarInfo.page2_6);
				camra6_layout.setVisibility(View.GONE);
			} else if (getRegisterCarInfo.carLicenceSrc != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), driving_license_img1, getRegisterCarInfo.carLicenceSrc);
				camra6_layout.setVisibility(View.GONE);
			}

			//车辆年检
			other_service_car_info_car_check.setText(getRegisterCarInfo.carYearLicenceDate);
			if (getRegisterCarInfo.page2_7 != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), car_check_img1, getRegisterCarInfo.page2_7);
				camra7_layout.setVisibility(View.GONE);
			} else if (getRegisterCarInfo.carYearLicenceSrc != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), car_check_img1, getRegisterCarInfo.carYearLicenceSrc);
				camra7_layout.setVisibility(View.GONE);
			}
			//他人车辆保险
			other_car_info_car_insurance.setText(getRegisterCarInfo.insuranceDate);//他人车辆保险
			if (getRegisterCarInfo.page2_8 != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), car_insurance_img1, getRegisterCarInfo.page2_8);
				camra8_layout.setVisibility(View.GONE);
			} else if (getRegisterCarInfo.insuranceSrc != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), car_insurance_img1, getRegisterCarInfo.insuranceSrc);
				camra8_layout.setVisibility(View.GONE);
			}

			//运营资质证明
			other_car_info_operation_certificate.setText(getRegisterCarInfo.operatePermitDate);
			if (getRegisterCarInfo.page2_9 != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), operation_certificate, getRegisterCarInfo.page2_9);
				camra9_layout.setVisibility(View.GONE);
			} else if (getRegisterCarInfo.operatePermitSrc != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), operation_certificate, getRegisterCarInfo.operatePermitSrc);
				camra9_layout.setVisibility(View.GONE);
			}


		} else if (isOwn == 1) {//本人


			belong_text.setText("本人");

			// The self layout reads the same shared date and Src fields as the other two, so
			// values entered under another ownership appear here as well.
			driving_license.setText(getRegisterCarInfo.carLicenceValidDate);//本人行驶证有效期
			if (getRegisterCarInfo.page2_1 != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), driving_license_img, getRegisterCarInfo.page2_1);
				camra1_layout.setVisibility(View.GONE);
			} else if (getRegisterCarInfo.carLicenceSrc != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), driving_license_img, getRegisterCarInfo.carLicenceSrc);
				camra1_layout.setVisibility(View.GONE);
			}

			car_info_car_check.setText(getRegisterCarInfo.carYearLicenceDate);//本人车辆年检
			if (getRegisterCarInfo.page2_2 != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), car_check_img, getRegisterCarInfo.page2_2);
				camra2_layout.setVisibility(View.GONE);
			} else if (getRegisterCarInfo.carYearLicenceSrc != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), car_check_img, getRegisterCarInfo.carYearLicenceSrc);
				camra2_layout.setVisibility(View.GONE);
			}

			car_info_car_insurance.setText(getRegisterCarInfo.insuranceDate);//本人车辆保险
			if (getRegisterCarInfo.page2_3 != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), car_insurance_img, getRegisterCarInfo.page2_3);
				camra3_layout.setVisibility(View.GONE);
			} else if (getRegisterCarInfo.insuranceSrc != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), car_insurance_img, getRegisterCarInfo.insuranceSrc);
				camra3_layout.setVisibility(View.GONE);
			}

			car_info_operation_certificate.setText(getRegisterCarInfo.operatePermitDate);//本人运营资质证件
			if (getRegisterCarInfo.page2_4 != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), operation_certificate0, getRegisterCarInfo.page2_4);
				camra4_layout.setVisibility(View.GONE);
			} else if (getRegisterCarInfo.operatePermitSrc != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), operation_certificate0, getRegisterCarInfo.operatePermitSrc);
				camra4_layout.setVisibility(View.GONE);
			}




		} else if (isOwn == 2) {//机构


			// The organization name and number read carOwnerIndentityName and carOwnerIndentityNo;
			// the number field is shared with the other-person number field.
			belong_text.setText("机构");

			//机构证件名称
			car_info_institutional_documents_text.setText(getRegisterCarInfo.carOwnerIndentityName);
			//机构证件号码
			car_info_institutional_num_text.setText(getRegisterCarInfo.carOwnerIndentityNo);
			//机构证件有效期
			organization_car_info_institutional_date.setText(getRegisterCarInfo.carOwnerIdentityDate);
			//机构证件照片
			if (getRegisterCarInfo.page2_10 != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), institutional_img, getRegisterCarInfo.page2_10);
				camra10_layout.setVisibility(View.GONE);
			} else if (getRegisterCarInfo.carOwnerIdentitySrc != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), institutional_img, getRegisterCarInfo.carOwnerIdentitySrc);
				camra10_layout.setVisibility(View.GONE);
			}

			//机构车辆行驶证
			//行驶证有效期
			organization_car_info_driving_license.setText(getRegisterCarInfo.carLicenceValidDate);//机构行驶证有效期
			if (getRegisterCarInfo.page2_11 != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), driving_license_img2, getRegisterCarInfo.page2_11);
				camra11_layout.setVisibility(View.GONE);
			} else if (getRegisterCarInfo.carLicenceSrc != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), driving_license_img2, getRegisterCarInfo.carLicenceSrc);
				camra11_layout.setVisibility(View.GONE);
			}

			//车辆年检
			organization_car_info_car_check.setText(getRegisterCarInfo.carYearLicenceDate);
			if (getRegisterCarInfo.page2_12 != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), car_check_img2, getRegisterCarInfo.page2_12);
				camra12_layout.setVisibility(View.GONE);
			} else if (getRegisterCarInfo.carYearLicenceSrc != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), car_check_img2, getRegisterCarInfo.carYearLicenceSrc);
				camra12_layout.setVisibility(View.GONE);
			}
			//机构车辆保险
			organization_car_info_car_insurance.setText(getRegisterCarInfo.insuranceDate);//机构车辆保险
			if (getRegisterCarInfo.page2_13 != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), car_insurance_img2, getRegisterCarInfo.page2_13);
				camra13_layout.setVisibility(View.GONE);
			} else if (getRegisterCarInfo.insuranceSrc != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), car_insurance_img2, getRegisterCarInfo.insuranceSrc);
				camra13_layout.setVisibility(View.GONE);
			}

			//运营资质证明
			organization_car_info_operation_certificate.setText(getRegisterCarInfo.operatePermitDate);
			if (getRegisterCarInfo.page2_14 != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), operation_certificate2, getRegisterCarInfo.page2_14);
				camra14_layout.setVisibility(View.GONE);
			} else if (getRegisterCarInfo.operatePermitSrc != null) {
				GlideUtils.loadImageWithLoadingPlaceholder(getContext(), operation_certificate2, getRegisterCarInfo.operatePermitSrc);
				camra14_layout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 注册界面 编辑文本框处理事件
	 */
	private void initEditText() {//点击时显示光标

		// Each field shows its cursor again on tap; hideEditText hides all four cursors whenever a
		// row or photo is tapped.
		car_info_license_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				car_info_license_text.setCursorVisible(true);
			}
		});
		other_indentify_num_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				other_indentify_num_text.setCursorVisible(true);
			}
		});


		//机构证件名称
		car_info_institutional_documents_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				car_info_institutional_documents_text.setCursorVisible(true);
			}
		});
		//机构证件号码
		car_info_institutional_num_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				car_info_institutional_num_text.setCursorVisible(true);
			}
		});

		car_info_license_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each watcher trims the whole text after every change and writes it to both the
				// local copy that checkInfo reads and the info object, so input made only of
				// spaces counts as empty.
				carLicenceNo = car_info_license_text.getText().toString().trim();
				getRegisterCarInfo.carLicenceNo = carLicenceNo;
			}
		});

		other_indentify_num_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				otherCarOwnerIndentityNo = other_indentify_num_text.getText().toString().trim();
				// This watcher and the organization number watcher both write carOwnerIndentityNo,
				// so the field edited last sets it.
				getRegisterCarInfo.carOwnerIndentityNo = otherCarOwnerIndentityNo;
			}
		});

		car_info_institutional_documents_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				organizationCarOwnerIndentityName = car_info_institutional_documents_text.getText().toString().trim();
				getRegisterCarInfo.carOwnerIndentityName = organizationCarOwnerIndentityName;
			}
		});

		car_info_institutional_num_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				organizationCarOwnerIndentityNo = car_info_institutional_num_text.getText().toString().trim();
				getRegisterCarInfo.carOwnerIndentityNo = organizationCarOwnerIndentityNo;

			}
		});
	}

	/**
	 * 将本地变量和注册信息赋值
	 */
	private void setPrivateData() {
		// Copies the common values, then only the ownership group given by isOwn. The other
		// groups' local dates keep their defaults, so after switching ownership in the dialog,
		// those dates must be picked again before checkInfo passes. Photos can still pass through
		// the slot's page2 field.
		brandName = getRegisterCarInfo.carBrandName;
		modelName = getRegisterCarInfo.carName;
		carClass = getRegisterCarInfo.carClass;
		chooseDate1 = getRegisterCarInfo.carProduceDate;
		carLicenceNo = getRegisterCarInfo.carLicenceNo;
		belong_int = getRegisterCarInfo.isOwn;

		if (belong_int == 0) {//他人
			other_indentity_int = getRegisterCarInfo.carOwnerIdentityType;
			otherCarOwnerIndentityNo = getRegisterCarInfo.carOwnerIndentityNo;
			otherIndentifyDate = getRegisterCarInfo.carOwnerIdentityDate;
			otherCarInfoDrivingLicense = getRegisterCarInfo.carLicenceValidDate;
			otherCarInfoCarCheck = getRegisterCarInfo.carYearLicenceDate;
			otherCarInfoCarInsurance = getRegisterCarInfo.insuranceDate;
			otherCarInfoOperationCertificate = getRegisterCarInfo.operatePermitDate;
			imageUrl5 = getRegisterCarInfo.carOwnerIdentitySrc;
			imageUrl6 = getRegisterCarInfo.carLicenceSrc;
			imageUrl7 = getRegisterCarInfo.carYearLicenceSrc;
			imageUrl8 = getRegisterCarInfo.insuranceSrc;
			imageUrl9 = getRegisterCarInfo.operatePermitSrc;


		} else if (belong_int == 1) {//本人
			selfDrivingLicense = getRegisterCarInfo.carLicenceValidDate;
			selfCarInfoCarCheck = getRegisterCarInfo.carYearLicenceDate;
			selfCarInfoCarInsurance = getRegisterCarInfo.insuranceDate;
			selfCarInfoOperationCertificate = getRegisterCarInfo.operatePermitDate;
			imageUrl1 = getRegisterCarInfo.carLicenceSrc;
			imageUrl2 = getRegisterCarInfo.carYearLicenceSrc;
			imageUrl3 = getRegisterCarInfo.insuranceSrc;
			imageUrl4 = getRegisterCarInfo.operatePermitSrc;


		} else if (belong_int == 2) {//机构
			organizationCarOwnerIndentityName = getRegisterCarInfo.carOwnerIndentityName;
			organizationCarOwnerIndentityNo = getRegisterCarInfo.carOwnerIndentityNo;
			organizationIndentifyDate = getRegisterCarInfo.carOwnerIdentityDate;
			organizationCarInfoDrivingLicense = getRegisterCarInfo.carLicenceValidDate;
			organizationCarInfoCarCheck = getRegisterCarInfo.carYearLicenceDate;
			organizationCarInfoCarInsurance =getRegisterCarInfo.insuranceDate;
			organizationCarInfoOperationCertificate = getRegisterCarInfo.operatePermitDate;
			imageUrl10=getRegisterCarInfo.carOwnerIdentitySrc;
			imageUrl11=getRegisterCarInfo.carLicenceSrc;
			imageUrl12=getRegisterCarInfo.carYearLicenceSrc;
			imageUrl13 =getRegisterCarInfo.insuranceSrc;
			imageUrl14 =getRegisterCarInfo.operatePermitSrc;
		}
	}

	/**
	 * Local path per photo slot, empty until an upload or setPrivateData fills it. checkInfo
	 * treats a slot as done when either this or the slot's page2 field is non-empty.
	 */
	String imageUrl1 = "";
	String imageUrl2 = "";
	String imageUrl3 = "";
	String imageUrl4 = "";
	String imageUrl5 = "";
	String imageUrl6 = "";
	String imageUrl7 = "";
	String imageUrl8 = "";
	String imageUrl9 = "";
	String imageUrl10 = "";
	String imageUrl11 = "";
	String imageUrl12 = "";
	String imageUrl13 = "";
	String imageUrl14 = "";

	/**
	 * 检查数据
	 */
	private boolean checkInfo() {
		// Checks run in order and stop at the first failure, which shows a toast and returns
		// false. This first check fails only when both the brand and series names are empty.
		if (TextUtils.isEmpty(brandName) && TextUtils.isEmpty(modelName)) {
			Toast.makeText(YDJApplication.instance, "请选择品牌及车型", Toast.LENGTH_SHORT).show();
			return false;
		}
		// carClass is 0 after loading data with no seat count and after every brand change in
		// onActivityResult.
		if (carClass <= 0) {
			Toast.makeText(YDJApplication.instance, "请选择座位数", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (TextUtils.isEmpty(chooseDate1)) {
			Toast.makeText(YDJApplication.instance, "请选择出厂日期", Toast.LENGTH_SHORT).show();
			return false;
		}
		if(TextUtils.isEmpty(carLicenceNo)){
			Toast.makeText(YDJApplication.instance, "请填写车牌号",Toast.LENGTH_SHORT).show();
			return false;
		}
		if(TextUtils.isEmpty(carLicenceNo)){
			Toast.makeText(YDJApplication.instance, "请填写车牌号",Toast.LENGTH_SHORT).show();
			return false;
		}

		// For self, the licence date and photo and the insurance date and photo are required.
		// Annual inspection and operating permit are not checked for any ownership.
		if (belong_int == 1) {//本人
			if (TextUtils.isEmpty(selfDrivingLicense)) {//行驶证有效期
				showDriveToast();
				return false;
			} else {
				if(TextUtils.isEmpty(getRegisterCarInfo.page2_1)&&TextUtils.isEmpty(imageUrl1)) {
					Toast.makeText(YDJApplication.instance, "请上传行驶证照片", Toast.LENGTH_SHORT).show();
					return false;
				}
			}
			if (TextUtils.isEmpty(selfCarInfoCarInsurance)) {//车辆保险有效期
				showInsuranceToast();
				return false;
			} else {
				if(TextUtils.isEmpty(getRegisterCarInfo.page2_3)&&TextUtils.isEmpty(imageUrl3)) {
					Toast.makeText(YDJApplication.instance, "请上传保险证明照片", Toast.LENGTH_SHORT).show();
					return false;
				}
			}

		} else if (belong_int == 0) {//他人
			// other_indentity_int comes from the type dialog or from setPrivateData; -1 means no
			// type has been chosen.
			if (other_indentity_int <= -1) {
				Toast.makeText(YDJApplication.instance, "请选择身份证件", Toast.LENGTH_SHORT).show();
				return false;
			} else {
				if (TextUtils.isEmpty(otherCarOwnerIndentityNo)) {
					Toast.makeText(YDJApplication.instance, "请填写证件号码", Toast.LENGTH_SHORT).show();
					return false;
				} else {
					if(TextUtils.isEmpty(otherIndentifyDate)){
						Toast.makeText(YDJApplication.instance, "请选择身份证件有效期", Toast.LENGTH_SHORT).show();
						return false;
					}

					if(TextUtils.isEmpty(getRegisterCarInfo.page2_5)&&TextUtils.isEmpty(imageUrl5)) {
						Toast.makeText(YDJApplication.instance, "请上传身份证件照片", Toast.LENGTH_SHORT).show();
						return false;
					}
				}
			}
			if (TextUtils.isEmpty(otherCarInfoDrivingLicense)) {
				showDriveToast();
				return false;
			} else {
				if(TextUtils.isEmpty(getRegisterCarInfo.page2_6)&&TextUtils.isEmpty(imageUrl6)) {
					Toast.makeText(YDJApplication.instance, "请上传行驶证照片", Toast.LENGTH_SHORT).show();
					return false;
				}
			}
			if (TextUtils.isEmpty(otherCarInfoCarInsurance)) {
				showInsuranceToast();
				return false;
			} else {
				if(TextUtils.isEmpty(getRegisterCarInfo.page2_8)&&TextUtils.isEmpty(imageUrl8)) {
					Toast.makeText(YDJApplication.instance, "请上传保险证明照片", Toast.LENGTH_SHORT).show();
					return false;
				}
			}
		} else if (belong_int == 2) {//机构
			// The organization layout needs the document name, number, validity date and photo,
			// then licence and insurance dates and photos, as the other layouts do.
			if (TextUtils.isEmpty(organizationCarOwnerIndentityName)) {
				Toast.makeText(YDJApplication.instance, "请填写机构证件名称", Toast.LENGTH_SHORT).show();
				return false;
			} else {
				if (TextUtils.isEmpty(organizationCarOwnerIndentityNo)) {
					Toast.makeText(YDJApplication.instance, "请填写机构证件号", Toast.LENGTH_SHORT).show();
					return false;
				} else {
					if (TextUtils.isEmpty(organizationIndentifyDate)) {
						Toast.makeText(YDJApplication.instance, "请选择机构证件有效期", Toast.LENGTH_SHORT).show();
						return false;
					}
					if(TextUtils.isEmpty(getRegisterCarInfo.page2_10)&&TextUtils.isEmpty(imageUrl10)) {
						Toast.makeText(YDJApplication.instance, "请上传机构证件照片", Toast.LENGTH_SHORT).show();
						return false;
					}
				}
			}

			if (TextUtils.isEmpty(organizationCarInfoDrivingLicense)) {
				showDriveToast();
				return false;
			} else {
				if(TextUtils.isEmpty(getRegisterCarInfo.page2_11)&&TextUtils.isEmpty(imageUrl11)) {
					Toast.makeText(YDJApplication.instance, "请上传行驶证件照片", Toast.LENGTH_SHORT).show();
					return false;
				}
			}

			if (TextUtils.isEmpty(organizationCarInfoCarInsurance)) {
				showInsuranceToast();
				return false;
			} else {
				if(TextUtils.isEmpty(getRegisterCarInfo.page2_13)&&TextUtils.isEmpty(imageUrl13)) {
					Toast.makeText(YDJApplication.instance, "请上传保险证明件照片", Toast.LENGTH_SHORT).show();
					return false;
				}
			}
		}
		return true;
	}

	private void showInsuranceToast() {
		Toast.makeText(YDJApplication.instance, "请选择保险证明有效期", Toast.LENGTH_SHORT).show();
	}

	private void showDriveToast() {
		Toast.makeText(YDJApplication.instance, "请选择行驶证有效期", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Reload callback of NetworkErrorDialog. It dismisses the dialog and repeats the seat request,
	 * whose own empty-name check still applies.
	 */
	@Override
	public void onDialogClick(Dialog dialog) {
		if (dialog != null) {
			dialog.dismiss();
		}
		if (!TextUtils.isEmpty(getRegisterCarInfo.carBrandId+"")&&!TextUtils.isEmpty(getRegisterCarInfo.carName)) {
			requestCarSeatNumber(getRegisterCarInfo.carBrandId + "", getRegisterCarInfo.carName);
		}
	}

	/**
	 * 隐藏输入框
	 */
	private void hideEditText() {

		((BasicActivity) getActivity()).collapseSoftInputMethod(car_info_license_text);
		((BasicActivity) getActivity()).collapseSoftInputMethod(other_indentify_num_text);
		((BasicActivity) getActivity()).collapseSoftInputMethod(car_info_institutional_documents_text);
		((BasicActivity) getActivity()).collapseSoftInputMethod(car_info_institutional_num_text);

		// The host activity must be a BasicActivity for the casts above. The click listeners in
		// initEditText show these cursors again.
		car_info_license_text.setCursorVisible(false);
		other_indentify_num_text.setCursorVisible(false);
		car_info_institutional_documents_text.setCursorVisible(false);
		car_info_institutional_num_text.setCursorVisible(false);
	}

	/*从后台获取子车的数据*/
	private void loadSubCarData() {
		// Requests per-user document labels with the stored userid, which is empty when none is
		// saved.
		String userid = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
		CarCardLabelRequest carCarKeysRequest = new CarCardLabelRequest(userid);

		ApiRequest listApiRequest = new ApiRequest(getContext(), carCarKeysRequest, new ErrorHandlingCallback(getContext()) {
			@Override
			public void onResponse(Object result) {
				carSubInfo = (CarSubInfo) result;
				// All three labels must be present; otherwise every caption keeps its inflated
				// text, rather than only some being updated. The callback writes to views bound in
				// onCreateView.
				if (carSubInfo == null || TextUtils.isEmpty(carSubInfo.carLicenceSrc) || TextUtils.isEmpty(carSubInfo.carYearLicenceSrc) || TextUtils.isEmpty(carSubInfo.carInsuranceSrc)) {
					return;
				}

				//行驶证有效期
				self_license_name.setText(carSubInfo.carLicenceSrc + TEXT_TIME);
				// All three layouts get their captions at once, so switching ownership later needs
				// no refresh. Each label is used bare as the photo caption and with a suffix as
				// the date caption.
				other_license_name.setText(carSubInfo.carLicenceSrc + TEXT_TIME);
				organization_license_name.setText(carSubInfo.carLicenceSrc + TEXT_TIME);

				//行驶证照片
				self_license_img.setText(carSubInfo.carLicenceSrc);
				other_license_img.setText(carSubInfo.carLicenceSrc);
				organization_license_img.setText(carSubInfo.carLicenceSrc);

				//车辆年检
				self_car_year_check_name.setText(carSubInfo.carYearLicenceSrc + TEXT_TIME_2);
				// The annual inspection captions take TEXT_TIME_2, the optional-marked suffix,
				// while the licence and insurance captions take TEXT_TIME.
				other_car_year_check_name.setText(carSubInfo.carYearLicenceSrc + TEXT_TIME_2);
				organization_car_year_check_name.setText(carSubInfo.carYearLicenceSrc + TEXT_TIME_2);

				//车辆年检照片
				self_car_year_check_img.setText(carSubInfo.carYearLicenceSrc);
				other_car_year_check_img.setText(carSubInfo.carYearLicenceSrc);
				organization_car_year_check_img.setText(carSubInfo.carYearLicenceSrc);

				//车辆保险
				self_insurance_name.setText(carSubInfo.carInsuranceSrc + TEXT_TIME);
				other_insurance_name.setText(carSubInfo.carInsuranceSrc + TEXT_TIME);
				organization_insurance_name.setText(carSubInfo.carInsuranceSrc + TEXT_TIME);

				//车辆保险照片
				self_insurance_img.setText(carSubInfo.carInsuranceSrc);
				other_insurance_img.setText(carSubInfo.carInsuranceSrc);
				organization_insurance_img.setText(carSubInfo.carInsuranceSrc);
			}
		});
		listApiRequest.execute();
	}

}
