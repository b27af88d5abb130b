/*
 * Shows an advertisement image in a dialog with a close button. The image is sized from the screen
 * width and bound to the Advertisement passed in. Tapping the image routes to the advertised
 * target when a login token exists, and otherwise opens the login screen with the advertisement in
 * the bundle; either way the dialog then closes.
 */
package com.telvavan.ugou.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.DialogAdvertisementBinding;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.model.Advertisement;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UrlActionRouter;

/**
 * -广告弹窗
 */
public class AdvertisementDialog extends Dialog{
    private Advertisement advertisement;
    public AdvertisementDialog(Context context, Advertisement advertisement) {
        super(context, R.style.Theme_Dialog_No_Close);
        this.advertisement = advertisement;
        init();
    }

    private void init() {
        DialogAdvertisementBinding binding  = DataBindingUtil.inflate(getLayoutInflater(),R.layout.dialog_advertisement,null,false);
        // The cast requires the image's parent in dialog_advertisement to be a LinearLayout, or it
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.image.getLayoutParams();
        // The image is four fifths of the screen width and six fifths as tall as it is wide: a
        // 1080 screen gives 864 by 1036, the integer division dropping the 0.8.
        int width = ScreenMetrics.screenWidth*4/5;
        layoutParams.width = width;
        layoutParams.height = width*6/5;
        binding.image.setLayoutParams(layoutParams);
        setContentView(binding.getRoot());
        binding.setAdvertisement(advertisement);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(CommonUtils.getToken())){  // 已登陆
                    // With a null advertisement, a logged-in tap only closes the dialog.
                    if (advertisement!=null){
                        UrlActionRouter.dispatch(advertisement.getObjId(),advertisement.getObjType(),advertisement.getObjUrl(),"",0);
                    }
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("advertisement",advertisement);
                    ActivityUtils.startActivity(LoginActivity.class,bundle);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
            LogUtils.error("广告对话框消失了");
    }
}
