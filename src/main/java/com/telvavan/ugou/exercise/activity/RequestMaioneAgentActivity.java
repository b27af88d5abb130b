/*
 * Drives the agent application screen from one server query: the response chooses between an
 * application form and an agent profile, and it fills objId, objType, iconUrl and maggid for later
 * taps. A licence image comes from the camera or gallery through onActivityResult, then
 * checkStoragePermission, uploadImage and uploadFiles; handleUploadResult stores the returned URL
 * in iconUrl, which submitLicence sends. Agents choose a gift address on another screen, and
 * submitAddress posts it. The submit button's text acts as shared state that onClick reads to pick
 * an action. Each request runs on the io scheduler, reports on the main thread, and hides the
 * loading overlay when it finishes.
 */
package com.telvavan.ugou.exercise.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.RequestMaioneAgentBinding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.model.CommonBean;
import com.telvavan.ugou.model.MaioneInfoBean;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.retrofit.api.ApiService;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.address.activity.AddressManagementActivity;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.common.activity.ShowPhotosActivity;
import com.telvavan.ugou.ui.order.activity.CheckLogisticsActivity;
import com.telvavan.ugou.ui.view.ActionSheetDialog;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.ImageCompress;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UrlActionRouter;
import com.telvavan.ugou.utils.FileUtils2;
import com.telvavan.ugou.viewModel.ActivityViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RequestMaioneAgentActivity extends BaseActivity implements View.OnClickListener {
    RequestMaioneAgentBinding binding;
    ActivityViewModel viewModel;

    /**
     * Filled only from a successful info response and passed to UrlActionRouter when the submit
     * button reads "立即抢购"; both stay 0 until then.
     */
    private int objId;
    private int objType;
    /**
     * Set from the server only in the agent branch, otherwise only by a successful upload; onClick
     * refuses to submit while it is empty.
     */
    private String iconUrl;//营业照片
    /**
     * 0 means no gift address is set yet; showAddressUpdated replaces it, and the logistics screen
     * receives it.
     */
    private long maggid;
    /**
     * Built on the first pick request and reused for every later one.
     */
    private ActionSheetDialog sheetDialog;
    /**
     * Set before the camera starts or from the gallery query, and null after a failed gallery
     * lookup; uploadImage reads it.
     */
    private File imageFile;
    /**
     * Holds only the upload request, so cancelling it does not affect requestSubscription.
     */
    private Subscription subscribe;
    private ApiService apiService = ApiClient.create(ApiService.class);
    /**
     * Shared by the info, licence and address requests; each new call overwrites the reference
     * held here.
     */
    private Subscription requestSubscription;
    /**
     * Assigned from the address screen's result just before submitAddress, which reads its id;
     * showAddressUpdated reads its fields for display.
     */
    AddressDatasBean selectedAddress;

    @Override
    protected void initViews() {
        // Back arrow that finishes, and the title.
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "申请漫妮代理商");
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_request_maione_agent, null,
                false);
        setContentView(binding.getRoot());
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white), 51);
    }

    @Override
    public void initData() {
        // Must exist before loadMaioneInfo, which calls showLoading on it at once.
        viewModel = new ActivityViewModel(getViewBinding()) {
            @Override
            public void onActivityDestroy() {

            }
        };

        loadMaioneInfo();
        binding.iv.setOnClickListener(this);
        binding.llUploadPic.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.tvSelectAddr.setOnClickListener(this);
        binding.tvSeeLogistics.setOnClickListener(this);
        binding.tvSeeLicence.setOnClickListener(this);
    }

    private void loadMaioneInfo() {
        viewModel.showLoading();
        // The response arrives on the main thread, so showMaioneInfo and onLoadError can touch
        // views directly.
        requestSubscription = apiService.getMaioneInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::showMaioneInfo,
                        this::onLoadError
                );
    }

    /**
     * Any errcode other than 200 leaves the layout as inflated, but loading is hidden in both
     * cases. objId and objType are kept for UrlActionRouter.
     */
    private void showMaioneInfo(MaioneInfoBean maioneInfoBean) {
        if (maioneInfoBean.errcode == 200) {
            objId = maioneInfoBean.data.maioneAgentInfo.objId;
            objType = maioneInfoBean.data.maioneAgentInfo.objType;
            // The gift title, gift layout and address button share one visibility, taken from
            // isHaveGift.
            if (maioneInfoBean.data.maioneAgentInfo.isHaveGift) {
                binding.giftTitle.setVisibility(View.VISIBLE);
                binding.giftLayout.setVisibility(View.VISIBLE);
                binding.tvSelectAddr.setVisibility(View.VISIBLE);
            } else {
                binding.giftTitle.setVisibility(View.GONE);
                binding.giftLayout.setVisibility(View.GONE);
                binding.tvSelectAddr.setVisibility(View.GONE);
            }
            if (maioneInfoBean.data.maioneAgentInfo.agent) {//申请过代理
                // Agent branch: the form is hidden and iconUrl and maggid are kept for viewing the
                // licence and tracking the gift.
                getViewBinding().baseTitle.setTitleText("漫妮代理商身份");
                binding.rootLayout.setBackgroundColor(Color.parseColor("#f4f4f4"));
                binding.applyLayout.setVisibility(View.GONE);
                binding.agentLayout.setVisibility(View.VISIBLE);
                binding.tvGoodsName.setText(maioneInfoBean.data.maioneAgentInfo.goodsName);
                binding.tvSkuName.setText(maioneInfoBean.data.maioneAgentInfo.skuName);
                iconUrl = maioneInfoBean.data.maioneAgentInfo.licenceImage;
                maggid = maioneInfoBean.data.maioneAgentInfo.maggid;
                // A non-zero maggid shows the saved address and logistics entry; 0 shows the
                // empty-address layout.
                if (maioneInfoBean.data.maioneAgentInfo.maggid != 0) {
                    binding.noAddressLayout.setVisibility(View.GONE);
                    binding.addressLayout.setVisibility(View.VISIBLE);
                    binding.logisticsLayout.setVisibility(View.VISIBLE);
                    // Contact and phone are separated by four spaces, and the address parts are
                    // joined with no separator; showAddressUpdated uses the same format.
                    binding.tvLinkMan.setText(maioneInfoBean.data.maioneAgentInfo.addressData.getLinkMan() +
                            "    " + maioneInfoBean.data.maioneAgentInfo.addressData.getMobile()
                    );
                    binding.tvAddress.setText(
                            "" + maioneInfoBean.data.maioneAgentInfo.addressData.getProvince() +
                                    maioneInfoBean.data.maioneAgentInfo.addressData.getCity() +
                                    maioneInfoBean.data.maioneAgentInfo.addressData.getArea() +
                                    maioneInfoBean.data.maioneAgentInfo.addressData.getAddress()
                    );
                } else {
                    binding.noAddressLayout.setVisibility(View.VISIBLE);
                    binding.addressLayout.setVisibility(View.GONE);
                    binding.logisticsLayout.setVisibility(View.GONE);
                }
            } else {//没申请
                binding.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                binding.applyLayout.setVisibility(View.VISIBLE);
                binding.agentLayout.setVisibility(View.GONE);
                // A submitted application hides the buy section and shows the server's licence
                // image; iconUrl is not set here, so a new upload is still needed before
                // resubmitting.
                if (maioneInfoBean.data.maioneAgentInfo.maarid != 0) {//已提交过申请
                    binding.buyLayout.setVisibility(View.GONE);
                    binding.licenceLayout.setVisibility(View.VISIBLE);
                    Glide.with(UgouApplication.getContext()).load(maioneInfoBean.data.maioneAgentInfo.licenceImage)
                            .placeholder(R.drawable.stations04)
                            .error(R.drawable.stations04)
                            .into(binding.iv);
                    // applyStatus 1 makes the button read "审核中", which onClick ignores; 3 leaves a
                    // text that onClick treats as a submit. Status 2 changes only the status
                    // label, and any other value changes nothing.
                    switch (maioneInfoBean.data.maioneAgentInfo.applyStatus) {
                        case 1:
                            binding.tvLicenceTip.setText("您的营业执照已上传成功，请耐心等待审核~");
                            binding.tvStatus.setText("审核中");
                            binding.tvSubmit.setText("审核中");
                            binding.tvSubmit.setBackgroundResource(R.drawable.shape_btn_gray);
                            binding.tvSubmit.setTextColor(Color.parseColor("#666666"));
                            binding.iv.setVisibility(View.VISIBLE);
                            binding.tvStatus.setVisibility(View.VISIBLE);
                            break;
                        case 2://审核通过
                            binding.tvStatus.setText("审核通过");
                            break;
                        case 3://审核失败
                            binding.tvLicenceTip.setText("您上传的营业执照不合格哦，请重新上传~");
                            binding.tvLicenceTip.setTextColor(Color.parseColor("#F33530"));
                            binding.tvStatus.setText("审核退回");
                            binding.tvSubmit.setText("审核驳回，请修改资料后重新提交");
                            binding.tvSubmit.setBackgroundResource(R.drawable.shape_btn_red);
                            break;
                        default:
                            break;
                    }
                } else if (!TextUtils.isEmpty(maioneInfoBean.data.maioneAgentInfo.odno)) {//未提交申请但存在订单
                    binding.buyLayout.setVisibility(View.GONE);
                    binding.licenceLayout.setVisibility(View.VISIBLE);
                    // This text is not matched in onClick, so a tap falls through to the licence
                    // submit path.
                    binding.tvSubmit.setText("提交审核");
                } else {// 未提交申请且无订单，按钮显示：立即抢购
                    binding.buyLayout.setVisibility(View.VISIBLE);
                    binding.licenceLayout.setVisibility(View.GONE);
                    // onClick compares against this exact string to route to the purchase target.
                    binding.tvSubmit.setText("立即抢购");
                }
            }
        }
        // Runs for every errcode, so a non-200 response also clears the overlay.
        viewModel.hideLoading();
    }


    @Override
    public void onClick(View view) {
        Bundle bundle;
        // The upload area and the image both open the picker, so a shown licence can be tapped to
        // replace it.
        switch (view.getId()) {
            case R.id.ll_upload_pic:
            case R.id.iv:
                showPickDialog();
                break;
            case R.id.tv_submit:
                // The action comes from the button's current text: "立即抢购" routes, "审核中" does
                // nothing, and any other text, such as the rejection message, submits the licence.
                if ("立即抢购".equals(binding.tvSubmit.getText())) {
                    UrlActionRouter.dispatch(objId, objType, null, null, 0);
                } else if ("审核中".equals(binding.tvSubmit.getText())) {

                } else {
                    if (TextUtils.isEmpty(iconUrl)) {
                        ToastUtils.showShortToast("请先上传营业执照");
                        return;
                    }
                    submitLicence();
                }
                break;
            case R.id.tv_see_licence:
                ArrayList<String> photos = new ArrayList<>();
                // Only iconUrl is passed; it is null if no agent response or upload has set it.
                photos.add(iconUrl);
                bundle = new Bundle();
                bundle.putStringArrayList("photos", photos);
                ActivityUtils.startActivity(ShowPhotosActivity.class, bundle);
                break;
            case R.id.tv_select_addr:
                Intent intent = new Intent(this, AddressManagementActivity.class);
                intent.putExtra("isFromMaione", true);
                // The request code 801 must match the case in onActivityResult that reads the
                // chosen address.
                startActivityForResult(intent, 801);
                break;
            case R.id.tv_see_logistics:
                bundle = new Bundle();
                bundle.putLong("maggid", maggid);
                ActivityUtils.startActivity(CheckLogisticsActivity.class, bundle);
                break;
        }

    }

    private void showPickDialog() {
        if (sheetDialog == null) {
            sheetDialog = new ActionSheetDialog(this).builder()
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.ActionSheetItemListener() {
                        @Override
                        public void onItemClick(int which) {
                            // The photo is written to the file passed as EXTRA_OUTPUT, and
                            // imageFile is set first so the result handler can upload it.
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            String path = FileUtils2.getFilePath(".head");
                            imageFile = new File(path);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                            startActivityForResult(intent, 1);
                        }
                    })
                    .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.ActionSheetItemListener() {
                        @Override
                        public void onItemClick(int which) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            // The codes 1 and 291 select the camera and gallery branches of
                            // onActivityResult.
                            startActivityForResult(intent, 291);
                        }
                    });
        }
        sheetDialog.show();
    }

    private void submitLicence() {
        // The overlay is made transparent, so the current page stays visible behind the spinner
        // while submitting.
        getViewBinding().baseLoadingBinding.loadingLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
        viewModel.showLoading();
        // Sends the URL returned by the upload, not the image itself.
        requestSubscription = apiService.applyMaioneAgent(iconUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::showLicenceSubmitted,
                        this::onSubmitError
                );
    }

    private void submitAddress() {
        getViewBinding().baseLoadingBinding.loadingLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
        viewModel.showLoading();
        // Only called from the 801 result after selectedAddress is set, so the id lookup has a
        // value.
        requestSubscription = apiService.setMaioneAddress(selectedAddress.getMadsid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::showAddressUpdated,
                        this::onAddressError
                );
    }

    private void showLicenceSubmitted(CommonBean commonBean) {
        // On success the view is set to the same state as applyStatus 1, so later taps on the
        // button do nothing.
        if (commonBean.errcode == 200) {
            binding.tvStatus.setVisibility(View.VISIBLE);
            binding.tvSubmit.setText("审核中");
            binding.tvLicenceTip.setText("您的营业执照已上传成功，请耐心等待审核~");
            binding.tvStatus.setText("审核中");
            binding.tvSubmit.setBackgroundResource(R.drawable.shape_btn_gray);
            binding.tvSubmit.setTextColor(Color.parseColor("#666666"));
        }
        viewModel.hideLoading();
    }

    /**
     * Both error handlers only log and clear the overlay, so the screen keeps its previous state.
     */
    final void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        viewModel.hideLoading();
    }

    final void onSubmitError(Throwable throwable) {
        throwable.printStackTrace();
        viewModel.hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.error("onActivityResult执行了");
        switch (requestCode) {
            // If the result intent carries a data Uri, only the thumbnail is logged and nothing is
            // uploaded; otherwise the file written through EXTRA_OUTPUT is uploaded after the
            // permission check.
            case 1://拍照回来
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getData() != null) {
                        Bitmap bitmap = data.getParcelableExtra("data");
                        LogUtils.error("thumbnail-=" + bitmap);
                        break;
                    }
                    checkStoragePermission();
                }
                break;
            case 291://从相册页面选完回来
                try {
                    // A cancelled pick can give null data, so the exception path sets imageFile to
                    // null; uploadImage then shows the toast rather than uploading.
                    Uri selectedImage = data.getData();
                    // Reads the MediaStore DATA column to turn the picked content Uri into a file
                    // path that File can open.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    try {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String selectedImagePath = cursor.getString(columnIndex);
                        imageFile = new File(selectedImagePath);
                    } finally {
                        // Closes the cursor even when moveToFirst or getString throws.
                        if (cursor != null) cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    imageFile = null;
                }
                // A cancel only logs; any other result goes on to the permission check.
                if (resultCode == Activity.RESULT_CANCELED) {
                    LogUtils.error("用户取消了选择图片");
                } else {
                    checkStoragePermission();
                }
                break;
            case 801:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The chosen address comes back under "addressDatasBean" and is posted at
                        // once, with no confirmation step.
                        selectedAddress = (AddressDatasBean) data.getSerializableExtra("addressDatasBean");
                        submitAddress();
                    }
                }
                break;
        }
    }

    private void showAddressUpdated(CommonBean commonBean) {
        if (commonBean.errcode == 200) {
            // maggid comes from the response, while the displayed text comes from the locally
            // chosen address.
            maggid = commonBean.data.maioneAgentInfo.maggid;
            binding.noAddressLayout.setVisibility(View.GONE);
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.logisticsLayout.setVisibility(View.VISIBLE);
            binding.tvLinkMan.setText(selectedAddress.getLinkMan() +
                    "    " + selectedAddress.getMobile()
            );
            binding.tvAddress.setText(
                    "" + selectedAddress.getProvince() +
                            selectedAddress.getCity() +
                            selectedAddress.getArea() +
                            selectedAddress.getAddress()
            );
        }
        viewModel.hideLoading();
    }

    private static String[] storagePermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    /**
     * Returns only the permissions still denied, and an empty array when all are granted; the
     * order follows storagePermissions.
     */
    public static String[] getMissingPermissions(Context context) {
        // 收集尚未授予的权限
        List<String> mMissPermissions = new ArrayList<>();
        for (String permussion : storagePermissions) {
            if (ContextCompat.checkSelfPermission(context, permussion) == PackageManager.PERMISSION_DENIED) {
                mMissPermissions.add(permussion);
            }
        }
        return mMissPermissions.toArray(new String[mMissPermissions.size()]);
    }

    public void checkStoragePermission() {
        String[] missPermission = getMissingPermissions(this);
        int sdkInt = Build.VERSION.SDK_INT;
        // Runtime grants exist only from API 23 on; older versions grant at install, so the upload
        // starts directly.
        if (sdkInt >= Build.VERSION_CODES.M) {//适配6.0权限问题
            if (missPermission.length <= 0) {
                uploadImage();
            } else {
                // Code 100 is matched in onRequestPermissionsResult, which resumes the upload.
                ActivityCompat.requestPermissions(this, missPermission, 100);
            }
        } else {//旧版手机
            uploadImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 100) {
            // The upload runs only if no result in grantResults is a denial; otherwise handling is
            // left to the superclass.
            boolean flag = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                    break;
                }
            }
            if (flag) uploadImage();
            else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void uploadImage() {
        File file;
        if (imageFile != null && imageFile.exists()) {
            String imgFilePath = imageFile.getAbsolutePath();
            String imgSavePath;
            try {
                LogUtils.error("file.length()=" + imageFile.length());
                // The compressed copy goes to the cache directory, and the returned path is what
                // gets uploaded.
                imgSavePath = ImageCompress.compressImage(imgFilePath,
                        new File(getCacheDir(), imageFile.getName()).getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                showToast("此图片不支持修改功能。");
                return;
            }
            file = new File(imgSavePath);
            // MultipartBody.FORM gives the media type string "multipart/form-data" for this file
            // part.
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse(MultipartBody.FORM.toString()), file);
            Map<String, RequestBody> fileUpload = new HashMap<>();
            // 键中带上文件名，使 multipart 部分带有 filename
            fileUpload.put("iconFile\"; filename=\"" + file.getName(), requestBody);
            uploadFiles(fileUpload);
            // The preview shows the local compressed file straight away, whatever the upload
            // returns.
            Glide.with(this).load(file).into(binding.iv);
            binding.iv.setVisibility(View.VISIBLE);
            LogUtils.error("file-=" + file);
        } else {
            showToast("此图片不支持修改功能。");
        }
    }

    public void uploadFiles(Map<String, RequestBody> map) {
        getViewBinding().baseLoadingBinding.loadingLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
        viewModel.showLoading();
        // Stored in subscribe, so onKeyUp and onDestroy can cancel the upload apart from the other
        // requests.
        subscribe = apiService.uploadLicence(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::handleUploadResult,
                        this::onUploadError
                );
    }

    private void handleUploadResult(UserInformation userInformation) {
        // Here errcode is compared as the string "200", whereas the other handlers compare an int
        // field.
        if ("200".equals(userInformation.getErrcode())) {
            // On success iconUrl is replaced, so the next submit sends this image.
            iconUrl = userInformation.getData().getIconUrl();
        } else {
            ToastUtils.showShortToast("上传失败：" + userInformation.getErrcode());
        }
        viewModel.hideLoading();
        LogUtils.error("----------------------------" + userInformation.getErrcode());
    }

    /**
     * A failed upload keeps the previous iconUrl, so a submit would still send the earlier image,
     * if there is one.
     */
    final void onUploadError(Throwable throwable) {
        viewModel.hideLoading();
        LogUtils.error("上传营业执照=" + throwable.getMessage());
    }

    final void onAddressError(Throwable throwable) {
        throwable.printStackTrace();
        viewModel.hideLoading();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Pending requests are cancelled here on release of the back key, and also in
            // onDestroy for any other way of closing.
            if (subscribe != null)
                subscribe.unsubscribe();
            if (requestSubscription != null)
                requestSubscription.unsubscribe();
        }
        // Default back handling still runs after the requests are cancelled.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super stops callbacks from touching the bindings of a destroyed
        // screen.
        if (subscribe != null)
            subscribe.unsubscribe();
        if (requestSubscription != null)
            requestSubscription.unsubscribe();
        super.onDestroy();
    }
}
