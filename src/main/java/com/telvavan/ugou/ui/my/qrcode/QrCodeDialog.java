/*
 * Dialog that shows the user's QR card. The caller supplies the user with setData, which inflates
 * the layout and runs initData; initData binds a QrCodeViewModel, passes it the user, starts
 * loading the app QR with the session token and underlines the close button. A long press on the
 * card opens an action sheet whose item saves a screenshot of the card to external storage and
 * reports the result in a toast.
 */
package com.telvavan.ugou.ui.my.qrcode;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.DialogQrCodeLayoutBinding;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.ActionSheetDialog;
import com.telvavan.ugou.ui.view.ConfirmDialog;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.FileUtils2;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.QrCodeViewModel;

public class QrCodeDialog extends Dialog {

    private Context mContext;
    private UserInformation.UserInformationData userInfo;
    private DialogQrCodeLayoutBinding binding;

    /**
     * The context must be a BaseActivity, because initData casts it to get the activity's view
     * binding.
     */
    public QrCodeDialog(Context context) {
        super(context, R.style.Theme_Dialog_Base);
        mContext = context;
    }

    private void init() {
        binding = (DialogQrCodeLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_qr_code_layout, null, false);
        setContentView(binding.getRoot());
        initData();
    }

    private void initData() {
        QrCodeViewModel qrCodeViewModel = new QrCodeViewModel(((BaseActivity) mContext).getViewBinding(), binding);
        binding.setViewModel(qrCodeViewModel);
        // userInfo must be set before this runs; setData assigns it right before calling init.
        qrCodeViewModel.userInfo.set(userInfo);
        qrCodeViewModel.loadAppQr(CommonUtils.getToken());
        qrCodeViewModel.isWechatQrShown.set(true);
        // ORing in the underline flag keeps the paint's existing flags.
        binding.closeButton.getPaint().setFlags(binding.closeButton.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                LogUtils.error("长按监听");
                new ActionSheetDialog(mContext).builder().addSheetItem("保存到相册", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.SheetItemListener() {
                    @Override
                    public void onClick(int which) {
                        saveScreenshot(binding.rootLayout);
                    }
                }).show();
                new ConfirmDialog(mContext);
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // still see it.
                return false;
            }
        });
    }

    public void saveScreenshot(View view) {
        // Enables the drawing cache so getDrawingCache returns a bitmap of the card as it is
        // rendered now.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // A non-null result from saveBitmap counts as success; null shows the failure toast.
        if (FileUtils2.saveBitmap(view.getDrawingCache(), FileUtils2.getSDCardPath() + "/ugou/ScreenImage") != null) {
            Toast.makeText(mContext, "截屏文件已保存至/SDCard/ugou/ScreenImage/下", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mContext, "保存截图失败", Toast.LENGTH_LONG).show();
        }
    }

    public void setData(UserInformation.UserInformationData userInfo) {
        // Content is built only here, so this must be called before the dialog is shown, and each
        // call inflates and binds a fresh layout.
        this.userInfo = userInfo;
        init();
    }
}
