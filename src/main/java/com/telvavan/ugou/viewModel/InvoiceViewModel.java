/*
 * Collects, validates and submits invoice details for the invoice-info screen. A confirm click
 * either cancels when the binding says no invoice is needed, or reads every input into fields,
 * checks them by invoice type zengzhi and header type titleType, and opens a confirmation dialog.
 * Confirming the dialog sends addInvoice when mode is 0 or updateInvoice otherwise, on the IO
 * scheduler, with results delivered on the main thread through the small Action classes. A "200"
 * code finishes the screen with RESULT_OK and posts an EventTitle; onActivityDestroy unsubscribes
 * the pending request.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityInvoiceInfoBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.BaseModel;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.InvoiceApi;
import com.telvavan.ugou.ui.event.EventPlaceholder;
import com.telvavan.ugou.ui.event.EventTitle;
import com.telvavan.ugou.ui.shoppingCart.activity.InvoiceInfoActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvoiceViewModel extends ListViewModel<BaseEntity> {
    private final InvoiceInfoActivity activity;
    /**
     * 0 selects the add flow (collectAndValidate, then submitConfirmed); any other value selects
     * the update flow, and that value is also sent with updateInvoice.
     */
    private int mode;
    private final InvoiceApi apiService;
    /**
     * Only the most recent request is held; onActivityDestroy unsubscribes it.
     */
    private Subscription subscription;

    /**
     * Invoice type read from the binding: in the success handlers 1 maps to the 电子发票 title, 2 to
     * 普通发票 and any other value to 增值税发票.
     */
    private int zengzhi;
    private String name;
    private String number;
    private String email;
    private String companyName;
    private String taxNumber;
    private String address;
    private String phone;
    private String bank;
    private String bankAccount;
    /**
     * Header type: 1 is a personal header (name plus ID number); any other value is a company
     * header.
     */
    private int titleType;
    private final ActivityInvoiceInfoBinding binding;
    /**
     * Written only by collectAndValidate and read only by submitConfirmed, the two add-flow steps.
     */
    private boolean formValid;

    public InvoiceViewModel(ActivityBaseViewBinding binding, InvoiceInfoActivity invoiceInfoActivity, ActivityInvoiceInfoBinding invoiceInfo) {
        super(binding);
        activity = invoiceInfoActivity;
        this.binding = invoiceInfo;
        apiService = ApiClient.createService(InvoiceApi.class);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void onConfirmClick(View view) {
        submitForm();
    }

    private void submitForm() {
        // When no invoice is needed the form is neither read nor validated, and the screen closes
        // as cancelled.
        if (binding.isInvoiceNeeded()) {
            if (mode == 0) {
                collectAndValidate();
            } else {
                collectAndConfirm();
            }
        } else {
            cancelInvoice();
        }
    }

    /**
     * 读取表单并校验, 结果记录在 formValid 中
     */
    private void collectAndValidate() {
        // Every input is trimmed, so an entry of only spaces counts as empty during validation.
        companyName = binding.companyFieldD.getText().toString().trim();
        taxNumber = binding.companyFieldE.getText().toString().trim();
        zengzhi = binding.getInvoiceType();
        name = binding.personalFieldA.getText().toString().trim();
        number = binding.personalFieldB.getText().toString().trim();
        address = binding.companyFieldA.getText().toString().trim();
        phone = binding.companyFieldF.getText().toString().trim();
        bank = binding.companyFieldB.getText().toString().trim();
        bankAccount = binding.companyFieldC.getText().toString().trim();
        email = binding.invoiceContentInput.getText().toString().trim();
        titleType = binding.getInvoiceHeaderType();
        formValid = validateForm();
        if (formValid) {
            showConfirmDialog();
        }
    }

    /**
     * 读取表单并校验
     */
    private void collectAndConfirm() {
        // Reads the same inputs as collectAndValidate but leaves formValid untouched;
        // submitNormal, the step that follows, does not check it.
        zengzhi = binding.getInvoiceType();
        name = binding.personalFieldA.getText().toString().trim();
        number = binding.personalFieldB.getText().toString().trim();

        companyName = binding.companyFieldD.getText().toString().trim();
        taxNumber = binding.companyFieldE.getText().toString().trim();
        address = binding.companyFieldA.getText().toString().trim();
        phone = binding.companyFieldF.getText().toString().trim();
        bank = binding.companyFieldB.getText().toString().trim();
        bankAccount = binding.companyFieldC.getText().toString().trim();

        email = binding.invoiceContentInput.getText().toString().trim();
        titleType = binding.getInvoiceHeaderType();
        if (validateForm()) {
            showConfirmDialog();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so each attempt shows at most one
     * toast and returns false.
     */
    private boolean validateForm() {
        boolean valid = false;
        // Type 2: a personal header needs a name and an ID number that passes
        // CommonUtils.isValidValue; a company header goes to validateCompany.
        if (zengzhi == 2) {
            if (binding.getInvoiceHeaderType() == 1) {
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showLongToast("请先填写个人姓名");
                } else if (TextUtils.isEmpty(number) || !CommonUtils.isValidValue(number)) {
                    ToastUtils.showLongToast("请填写正确身份证号");
                } else {
                    valid = true;
                }
            } else {
                valid = validateCompany();
            }
        } else if (zengzhi == 3) {
            valid = validateCompany();
        } else {
            // Any other type, such as 1: a personal header also needs an email that passes
            // CommonUtils.isValidInput; a company header needs company details plus email through
            // validateEmail.
            if (binding.getInvoiceHeaderType() == 1) {
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showLongToast("请先填写个人姓名");
                } else if (TextUtils.isEmpty(number)) {
                    ToastUtils.showLongToast("请填写正确身份证号");
                } else if (!CommonUtils.isValidValue(number)) {
                    ToastUtils.showLongToast("请填写正确身份证号");
                } else if (!CommonUtils.isValidInput(email)) {
                    ToastUtils.showLongToast("请填写正确电子邮箱");
                } else {
                    valid = true;
                }
            } else {
                valid = validateEmail(email);
            }
        }
        return valid;
    }

    private boolean validateCompany() {
        boolean valid = false;
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showLongToast("请先填写正确的公司名称信息");
        } else if (TextUtils.isEmpty(taxNumber)) {
            ToastUtils.showLongToast("请先填写纳税人识别码信息");
        } else if (zengzhi != 2 ||
                titleType != 2) { // 除普通发票-企业抬头外
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showLongToast("请先填写注册地址信息");
            } else if (TextUtils.isEmpty(phone)) {
                ToastUtils.showLongToast("请先填写正确的注册电话信息");
            } else if (TextUtils.isEmpty(bank)) {
                ToastUtils.showLongToast("请先填写开户银行信息");
            } else if (TextUtils.isEmpty(bankAccount)) {
                ToastUtils.showLongToast("请先填写银行账户信息");
            } else {
                valid = true;
            }
        } else {
            valid = true; // 普通发票-企业抬头
        }
        return valid;
    }

    /**
     * The company checks run first, so their toasts take priority over the email message.
     */
    private boolean validateEmail(String email) {
        boolean valid = false;
        if (validateCompany()) {
            if (!CommonUtils.isValidInput(email)) {
                ToastUtils.showLongToast("请填写正确电子邮箱");
            } else {
                valid = true;
            }
        }
        return valid;
    }

    private void showConfirmDialog() {
        // The dialog only confirms: cancel just dismisses it, and confirm dismisses it before
        // choosing a request.
        final Dialog mDialog = new Dialog(activity, R.style.Theme_Dialog_Base);
        mDialog.getWindow().setContentView(R.layout.layout_invioce_info);
        mDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.com).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // mode is read again at click time, with the same test submitForm used: 0 sends
                // the add request and other values send the update request.
                if (mode == 0) {
                    submitConfirmed();
                } else {
                    submitNormal();
                }
            }
        });
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.show();
    }

    /**
     * 提交新增发票信息
     */
    private void submitConfirmed() {
        // The dialog opens only after formValid became true, but the flag is checked again here
        // before any request is built.
        if (formValid) {
            Observable<BaseModel> updateInvoice = null;
            // Four request shapes: personal or company header, each split on whether zengzhi is 2
            // or 3. For those two types no email is sent; other types use a call with one more
            // argument that carries the email. Every call sends the fixed content 商品明细 in the
            // fourth position.
            if (titleType == 1) { // 个人
                if (zengzhi == 2 || zengzhi == 3) { // 普通发票或增值税发票
                    updateInvoice = apiService.addInvoice(null, null, null,
                            "商品明细", null, null, CommonUtils.getToken(), name, titleType, number,
                            zengzhi).subscribeOn(Schedulers.io());
                } else {
                    updateInvoice = apiService.addInvoice(null, null, null,
                            "商品明细", email, null, null, CommonUtils.getToken(), name, titleType, number,
                            zengzhi).subscribeOn(Schedulers.io());
                }
            } else { // 公司
                if (zengzhi == 2 || zengzhi == 3) {
                    updateInvoice = apiService.addInvoice(address, bank, bankAccount,
                            "商品明细", phone, null, CommonUtils.getToken(),
                            companyName, titleType, taxNumber, zengzhi).subscribeOn(Schedulers.io());
                } else {
                    updateInvoice = apiService.addInvoice(address, bank, bankAccount,
                            "商品明细", email, phone, null,
                            CommonUtils.getToken(), companyName, titleType, taxNumber, zengzhi).subscribeOn(Schedulers.io());
                }
            }
            // observeOn brings the callbacks to the main thread, so the result handler can finish
            // the screen and post events there.
            subscription = updateInvoice.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AddInvoiceResultAction.create(this), AddInvoiceErrorAction.getInstance());
        }
    }

    /**
     * 提交发票信息, 附带 mode
     */
    private void submitNormal() {
        // No flag is checked here; this step runs only from the dialog, which opens only after
        // validateForm passed in collectAndConfirm. Each request also carries mode.
        Observable<BaseModel> updateInvoice = null;
        if (titleType == 1) { // 个人
            if (zengzhi == 2 || zengzhi == 3) { // 普通发票或增值税发票
                updateInvoice = apiService.updateInvoice(null, null, null,
                        "商品明细", null, null, CommonUtils.getToken(), name, titleType, number, mode,
                        zengzhi).subscribeOn(Schedulers.io());
            } else {
                updateInvoice = apiService.updateInvoice(null, null, null,
                        "商品明细", email, null, null, CommonUtils.getToken(), name, titleType, mode, number,
                        zengzhi).subscribeOn(Schedulers.io());
            }
        } else { // 公司
            if (zengzhi == 2 || zengzhi == 3) {
                updateInvoice = apiService.updateInvoice(address, bank, bankAccount,
                        "商品明细", phone, null, CommonUtils.getToken(),
                        companyName, titleType, taxNumber, mode, zengzhi).subscribeOn(Schedulers.io());
            } else {
                updateInvoice = apiService.updateInvoice(address, bank, bankAccount,
                        "商品明细", email, phone,
                        null, CommonUtils.getToken(), companyName, titleType, mode, taxNumber, zengzhi).subscribeOn(Schedulers.io());
            }
        }
        subscription = updateInvoice.observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubmitResultAction.create(this), LogInvoiceErrorAction.getInstance());
    }

    /**
     * Only the code "200" finishes the screen; any other code leaves it open and shows no message.
     */
    final void onAddInvoiceSuccess(BaseModel data) {
        if (data.getErrcode().equals("200") && data.getErrcode().equals("200")) {
            // Example: zengzhi 2 with titleType 2 sets RESULT_OK and posts EventTitle("普通发票", 2).
            if (zengzhi == 1) {
                finishWithResult("电子发票", titleType);
            } else if (zengzhi == 2){
                finishWithResult("普通发票", titleType);
            } else {
                finishWithResult("增值税发票", titleType);
            }
        }
    }

    /**
     * Called through AddInvoiceErrorAction; a failed request is only logged, and the screen stays
     * open with no toast.
     */
    static void logInvoiceError(Throwable error) {
        LogUtils.error("新增一个发票出错了　｜　" + error.getMessage());
    }

    /**
     * Handles the update flow through SubmitResultAction and gives the same title mapping and
     * finish as onAddInvoiceSuccess.
     */
    final void onSubmitResult(BaseModel data) {
        if (data.getErrcode().equals("200")) {
            if (zengzhi == 1) {
                finishWithResult("电子发票", titleType);
            } else if (zengzhi == 2){
                finishWithResult("普通发票", titleType);
            } else {
                finishWithResult("增值税发票", titleType);
            }
        }
    }

    /**
     * The result is set before ActivityUtils.finishActivity is called, and the EventBus post then
     * carries the invoice title and header type to subscribers.
     */
    private void finishWithResult(String title, int titleType) {
        activity.setResult(Activity.RESULT_OK);
        ActivityUtils.finishActivity();
        EventBus.getDefault().post(new EventTitle(title, titleType));
    }

    /**
     * Posts EventPlaceholder and sets RESULT_CANCELED before finishing, so the caller gets a
     * cancelled result.
     */
    private void cancelInvoice() {
        EventBus.getDefault().post(new EventPlaceholder());
        activity.setResult(Activity.RESULT_CANCELED);
        ActivityUtils.finishActivity();
    }

    /**
     * Unsubscribing stops a late response from reaching the result handlers after the screen is
     * destroyed.
     */
    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Error logger for the update flow, called by LogInvoiceErrorAction.
     */
    static void logInvoiceErrorOnSubmit(Throwable error) {
        LogUtils.error("新增一个发票出错了　｜　" + error.getMessage());
    }
}
