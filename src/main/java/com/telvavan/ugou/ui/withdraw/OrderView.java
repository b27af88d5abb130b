/*
 * Shows one receipt entry as an inflated form with a number, issuing office, title, a detail
 * picked from a fixed three-item list, an amount and one uploaded photo. ReceiptListManager
 * creates these views, renumbers them through setPosition and reads them back through isValid,
 * getFapiaojine and getmReceiptJsonBean. When a manager is present, a detail picked in the dialog
 * goes to the manager so every entry gets the same choice. The photo picker view model calls back
 * into onPhotosChanged and onUploaded, which keep imageUrl and the upload label in step.
 * fillReceipt turns the same form into a read-only display of saved data.
 */
package com.telvavan.ugou.ui.withdraw;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.OrderViewBinding;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.CashRecordDetailsData;
import com.telvavan.ugou.model.ReceiptJsonBean;
import com.telvavan.ugou.model.UploadPhotoBean;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.PhotoPickerViewModel;

import java.util.ArrayList;

public class OrderView extends FrameLayout implements PhotoPickerViewModel.UploadListener {

    private Context mContext;
    private LayoutInflater mInflater;
    private OrderViewBinding binding;

    /**
     * Of these, only imageUrl is read outside getmReceiptJsonBean; the others are overwritten from
     * the form there, and an empty imageUrl means nothing has been uploaded yet.
     */
    private String receiptNumber = "";
    private String issuingOffice = "";
    private String receiptTitle = "";
    private String receiptDetail = "";
    private String imageUrl = "";
    private float receiptAmount;

    /**
     * Stays null until a detail is chosen, either in the dialog or through selectDetail; isValid
     * treats null as not chosen.
     */
    private String selectedDetail;
    private String[] strings = {"推广费", "服务费", "佣金"};
    /**
     * Zero-based index in the container; the title and the JSON order add one, so position 2 is
     * shown as 发票3.
     */
    private int position;
    private OnReceiptDeleteListener deleteListener;

    public interface OnReceiptDeleteListener {
        void onDelete(int position);
    }

    public OrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private ActivityBaseViewBinding mActivityBaseViewBinding;
    private ReceiptListManager manager;
    public OrderView(ReceiptListManager manager, int position, Context context, ActivityBaseViewBinding mActivityBaseViewBinding) {
        super(context);
        // These are set before initView because initData reads position and
        // mActivityBaseViewBinding when it builds the photo view model; the other constructors
        // leave manager null and position 0.
        this.position = position;
        this.mActivityBaseViewBinding = mActivityBaseViewBinding;
        this.manager = manager;
        initView(context);
    }

    public OrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void bindListeners() {
        binding.tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing until setOnReceiptDeleteListener is called; the position
                // passed is the one setPosition last stored.
                if (deleteListener != null)
                    deleteListener.onDelete(position);
            }
        });

        // 显示发票明细选择框
        binding.tvReceiptDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(ActivityStack.getCurrentActivity()).setTitle("请选择发票明细");
                builder.setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With a manager, the index goes to setDetailForAll, which remembers it
                        // for later entries and calls selectDetail on every entry including this
                        // one; without one, only this view changes.
                        if (manager != null) {
                            manager.setDetailForAll(which);
                        } else {
                            selectedDetail = strings[which];
                            binding.tvReceiptDetail.setText(selectedDetail);
                        }
                    }
                }).create();
                builder.show();
            }
        });

        // 控制输入框显示内容
        binding.etReceiptAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals: for 12.345 the dot is at index 2 and 6 - 1 - 2 = 3
                // digits follow, so the text becomes 12.34 with the cursor at the end. Each
                // setText calls this watcher again, but the new text passes these checks.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        binding.etReceiptAmount.setText(s);
                        binding.etReceiptAmount.setSelection(s.length());
                    }
                }
                // A lone dot becomes 0. and the cursor goes after the dot, at offset 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    binding.etReceiptAmount.setText(s);
                    binding.etReceiptAmount.setSelection(2);
                }
                // Stops leading zeros: 05 is reset to 0 with the cursor at 1, while 0.5 passes
                // because its second character is the dot.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.etReceiptAmount.setText(s.subSequence(0, 1));
                        binding.etReceiptAmount.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // Registers this view as upload listener so picker events arrive in onPhotosChanged and
        // onUploaded; the model gets the position at construction, and setPosition does not pass
        // later changes on.
        binding.tvOrderName.setText("发票" + (position + 1));
        PhotoPickerViewModel viewModel = new PhotoPickerViewModel(mActivityBaseViewBinding);
        viewModel.setUploadType(1);
        viewModel.setMax(1);
        viewModel.setPosition(position);
        viewModel.setUploadListener(this);

        binding.setViewModel(viewModel);
    }

    private void initView(Context context) {

        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added by hand, so the layout root is this
        // FrameLayout's single child; binding must exist before bindListeners and initData use its
        // views.
        binding = DataBindingUtil.inflate(mInflater, R.layout.order_view, this, false);
        addView(binding.getRoot());

        bindListeners();
        initData();
    }

    /**
     * Display mode for saved receipts: every input is disabled, delete and the picker list are
     * hidden, and the stored image is loaded into photoView, with the stations04 drawable shown if
     * loading fails.
     */
    public void fillReceipt(CashRecordDetailsData.DataBean.CompanyInfoBean.ReceiptsBean bean) {
        binding.tvDelete.setVisibility(GONE);
        binding.etReceiptNumber.setEnabled(false);
        binding.tvIssuingOffice.setEnabled(false);
        binding.tvReceiptTitle.setEnabled(false);
        binding.tvReceiptDetail.setEnabled(false);
        binding.etReceiptAmount.setEnabled(false);

        binding.etReceiptNumber.setText(bean.receiptNumber);
        binding.tvIssuingOffice.setText(bean.issuingOffice);
        binding.tvReceiptTitle.setText(bean.receiptTitle);
        binding.tvReceiptDetail.setText(bean.receiptDetail);
        binding.etReceiptAmount.setText(bean.receiptAmount + "");
        binding.rvList.setVisibility(GONE);
        binding.tvUploadPhoto.setVisibility(GONE);
        binding.photoView.setVisibility(VISIBLE);
        Glide.with(mContext).load(bean.imageUrl).error(R.drawable.stations04).into(binding.photoView);
    }


    @Override
    public void onUploaded(UploadPhotoBean.UploadPhotoData data) {
        // The stored URL is what hasImage, isValid and the JSON bean read; hiding the upload label
        // here pairs with onPhotosChanged showing it again.
        this.imageUrl = data.getUrl();
        binding.tvUploadPhoto.setVisibility(GONE);
    }

    /**
     * index must be 0 to 2 for the three entries of strings; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public void selectDetail(int index) {
        selectedDetail = strings[index];
        binding.tvReceiptDetail.setText(selectedDetail);
    }

    public void setPosition(int position) {
        this.position = position;
        binding.tvOrderName.setText("发票" + (this.position + 1));
    }

    /**
     * Checks number, detail, amount and image in that order and shows a toast only for the first
     * missing one; text that is empty after trimming counts as missing.
     */
    public boolean isValid() {
        if ("".equals((binding.etReceiptNumber.getText().toString().trim()))) {
            ToastUtils.showLongToast("发票" + (position + 1) + "的发票号还没有填写.");
            return false;
        } else if (selectedDetail == null) {
            ToastUtils.showLongToast("发票" + (position + 1) + "的明细没有选择.");
            return false;
        } else if ("".equals(binding.etReceiptAmount.getText().toString().trim())) {
            ToastUtils.showLongToast("发票" + (position + 1) + "的发票金额还没有填写.");
            return false;
        } else if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.showLongToast("发票" + (position + 1) + "的附件还没有上传.");
            return false;
        } else {
            return true;
        }
    }

    public boolean hasImage() {
        return imageUrl != null && !TextUtils.isEmpty(imageUrl);
    }


    @Override
    public void onPhotosChanged(int size, ArrayList<String> mList) {
        // Any change to the picked photos shows the upload label again; imageUrl keeps its old
        // value until the next onUploaded.
        binding.tvUploadPhoto.setVisibility(VISIBLE);
    }

    public float getFapiaojine() {
        // Float.valueOf throws NumberFormatException on empty text, so the amount field must hold
        // a number when this is called.
        return Float.valueOf(binding.etReceiptAmount.getText().toString().trim());
    }

    public ReceiptJsonBean getmReceiptJsonBean() {

        // Copies the current form text into the fields and builds the bean; order is position plus
        // one, so the first entry is 1, and the amount has the same number requirement as
        // getFapiaojine.
        receiptNumber = binding.etReceiptNumber.getText().toString();
        issuingOffice = binding.tvIssuingOffice.getText().toString();
        receiptTitle = binding.tvReceiptTitle.getText().toString();
        receiptDetail = binding.tvReceiptDetail.getText().toString();
        receiptAmount = Float.valueOf(binding.etReceiptAmount.getText().toString().trim());
        ReceiptJsonBean bean = new ReceiptJsonBean();
        bean.setOrder(position + 1);
        bean.setReceiptNumber(receiptNumber);
        bean.setIssuingOffice(issuingOffice);
        bean.setReceiptTitle(receiptTitle);
        bean.setReceiptDetail(receiptDetail);
        bean.setReceiptAmount(receiptAmount);
        bean.setImageUrl(imageUrl);
        return bean;
    }

    public void setKaipiaodanwei(String bank_account_name) {
        // ReceiptListManager passes the bank account name here for each new editable entry.
        binding.tvIssuingOffice.setText(bank_account_name);
    }

    public void setOnReceiptDeleteListener(OnReceiptDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setWhich(Integer selectedDetailIndex) {
        // Null means no detail has been chosen through the manager yet, so the entry starts
        // without one.
        if (selectedDetailIndex != null)
            selectDetail(selectedDetailIndex);
    }
}
