/*
 * Builds the app's dialogs: two confirm dialogs, a message dialog, and two bottom share sheets
 * that send content through the share SDK's ShareAction. Each dialog method inflates a layout and
 * wires click handlers that end by dismissing the dialog. It then sizes the window and returns the
 * dialog without showing it, so the caller must call show(). The share sheets take the activity on
 * top of ActivityStack as their context. The other dialogs use the passed context, which
 * getScreenWidth requires to be an Activity. getScreenWidth and dpToPx supply the window widths.
 */
package com.telvavan.ugou.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.LayoutShareDialogBinding;
import com.telvavan.ugou.databinding.LayoutShareQrcodeDialogBinding;
import com.telvavan.ugou.model.ShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class DialogUtils {
    /**
     * confirmListener is called without a null check and must be non-null, while cancelListener
     * may be null. Touching outside does not close this dialog, so the buttons are the on-screen
     * way to leave it.
     */
    public static Dialog showConfirmDialog(Context context, final View.OnClickListener confirmListener, final View.OnClickListener cancelListener) {
        final Dialog dialog = new Dialog(context, R.style.float_base);
        View root = View.inflate(context, R.layout.layout_common_dialog, null);
        TextView sureTV = (TextView) root.findViewById(R.id.warn_sure_bt);
        TextView cancelTV = (TextView) root.findViewById(R.id.warn_cancle_bt);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        sureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss, so it executes while the dialog is
                // still attached.
                confirmListener.onClick(v);
                dialog.dismiss();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }

                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        // Width is the screen width minus a 50dp margin. For example, 1080px at density 3 gives
        // 1080 - 150 = 930px. The width is written into the attributes object, and setGravity then
        // applies the changed attributes to the window.
        window.getAttributes().width = getScreenWidth(context) - dpToPx(context, 50);
        window.setGravity(Gravity.CENTER_VERTICAL);
        return dialog;
    }

    /**
     * Shows content as the message text. The close icon dismisses without calling listener, while
     * the OK button first calls the optional listener.
     */
    public static Dialog showContentDialog(Context context, String content, final View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.float_base);
        View root = View.inflate(context, R.layout.layout_common_dialog1, null);
        TextView message = (TextView) root.findViewById(R.id.warn_content_tv);
        TextView okButton = (TextView) root.findViewById(R.id.tv_star);
        root.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        message.setText(content);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.getAttributes().width = getScreenWidth(context) - dpToPx(context, 50);
        window.setGravity(Gravity.CENTER_VERTICAL);
        return dialog;
    }

    public static Dialog showShareDialog(final ShareBean shareBean, final UMShareListener listener,
                                         final View.OnClickListener clickListener) {
        // Both the dialog and the inflater come from ActivityStack's current activity, so this
        // must run while an activity is on top. Touching outside closes the sheet.
        final Dialog dialog = new Dialog(ActivityStack.getCurrentActivity(), R.style.float_base);
        LayoutShareDialogBinding bindingView = DataBindingUtil.inflate(ActivityStack.getCurrentActivity().getLayoutInflater(), R.layout.layout_share_dialog, null, false);
        dialog.setContentView(bindingView.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        // The QR entry does no sharing itself; it forwards the click to clickListener when one is
        // given, then dismisses.
        bindingView.qrcodesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        bindingView.wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three share entries send the same desc, title, target URL and image from
                // shareBean and differ only in platform: WEIXIN, WEIXIN_CIRCLE or WEIXIN_FAVORITE.
                // listener receives the share result callbacks.
                new ShareAction(ActivityStack.getCurrentActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(listener).withText(shareBean.desc).withTitle(shareBean.title).withTargetUrl(shareBean.shareUrl)
                        .withMedia(new UMImage(ActivityStack.getCurrentActivity(), shareBean.imageUrl))
                        .share();
                dialog.dismiss();
            }
        });
        bindingView.momentsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(ActivityStack.getCurrentActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(listener)
                        .withText(shareBean.desc).withTitle(shareBean.title).withTargetUrl(shareBean.shareUrl)
                        .withMedia(new UMImage(ActivityStack.getCurrentActivity(), shareBean.imageUrl))
                        .share();
                dialog.dismiss();
            }
        });
        bindingView.favoritesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(ActivityStack.getCurrentActivity()).setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE).setCallback(listener)
                        .withText(shareBean.desc).withTitle(shareBean.title).withTargetUrl(shareBean.shareUrl)
                        .withMedia(new UMImage(ActivityStack.getCurrentActivity(), shareBean.imageUrl))
                        .share();
                dialog.dismiss();
            }
        });
        // Cancel dismisses without calling any listener.
        bindingView.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        // The sheet spans the full screen width, sits at the bottom and uses the dialogstyle1
        // window animation.
        window.getAttributes().windowAnimations = R.style.dialogstyle1;
        window.getAttributes().width = getScreenWidth(ActivityStack.getCurrentActivity());
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    /**
     * Loads imageUrl into a preview. The user can save the loaded bitmap, or share the image URL
     * itself to one of three platforms.
     */
    public static Dialog showShareQrDialog(ShareBean shareBean, final UMShareListener listener, final String imageUrl) {
        final Dialog dialog = new Dialog(ActivityStack.getCurrentActivity(), R.style.float_base);
        final LayoutShareQrcodeDialogBinding bindingView = DataBindingUtil.inflate(ActivityStack.getCurrentActivity().getLayoutInflater(), R.layout.layout_share_qrcode_dialog, null, false);
        dialog.setContentView(bindingView.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        // A one-element array lets the anonymous Glide target pass the loaded bitmap to the save
        // handler. It stays null until onResourceReady runs.
        final Bitmap[] bitmap = new Bitmap[1];
        // onStart shows the fixed placeholder and the progress bar. Success and failure both hide
        // the bar, and only success stores and displays the bitmap.
        Glide.with(UiUtils.getContext()).load(imageUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        bindingView.loadingBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        bitmap[0] = resource;
                        bindingView.imageView.setImageBitmap(resource);
                        bindingView.loadingBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStart() {
                        bindingView.imageView.setImageResource(R.drawable.stations04);
                        bindingView.loadingBar.setVisibility(View.VISIBLE);
                    }
                });
        bindingView.qrcodesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves whatever bitmap[0] holds at tap time, which is null if the load has not
                // finished or has failed.
                ImageCompress.saveBitmap(ActivityStack.getCurrentActivity(), bitmap[0]);
                dialog.dismiss();
            }
        });
        bindingView.wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares by URL, so these entries do not depend on the local bitmap having loaded.
                new ShareAction(ActivityStack.getCurrentActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(listener)
                        .withMedia(new UMImage(ActivityStack.getCurrentActivity(), imageUrl))
                        .share();
                dialog.dismiss();
            }
        });
        bindingView.momentsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(ActivityStack.getCurrentActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(listener)
                        .withMedia(new UMImage(ActivityStack.getCurrentActivity(), imageUrl))
                        .share();
                dialog.dismiss();
            }
        });
        bindingView.favoritesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(ActivityStack.getCurrentActivity()).setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE).setCallback(listener)
                        .withMedia(new UMImage(ActivityStack.getCurrentActivity(), imageUrl))
                        .share();
                dialog.dismiss();
            }
        });
        bindingView.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The card is 86% of the screen width and 1.45 times as tall as wide. For example, 1080px
        // gives (int) 928.8 = 928 wide and (int) 1345.6 = 1345 high.
        bindingView.containerLayout.getLayoutParams().width = (int) (ScreenMetrics.screenWidth * 0.86);
        bindingView.containerLayout.getLayoutParams().height = (int) (bindingView.containerLayout.getLayoutParams().width * 1.45);
        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.style.dialogstyle1;
        // The window itself takes the full screen width and ScreenMetrics height, bottom-aligned,
        // so the card sits inside a full-screen area.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getScreenWidth(ActivityStack.getCurrentActivity());
        params.height = ScreenMetrics.screenHeight;
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    /**
     * Same as showConfirmDialog but on layout_common_dialog2. Both listeners are called without
     * null checks, so both must be non-null.
     */
    public static Dialog showAltConfirmDialog(Context context, final View.OnClickListener confirmListener, final View.OnClickListener cancelListener) {
        final Dialog dialog = new Dialog(context, R.style.float_base);
        View root = View.inflate(context, R.layout.layout_common_dialog2, null);
        TextView sureTV = (TextView) root.findViewById(R.id.warn_sure_bt);
        TextView cancelTV = (TextView) root.findViewById(R.id.warn_cancle_bt);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        sureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onClick(v);
                dialog.dismiss();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onClick(v);
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.getAttributes().width = getScreenWidth(context) - dpToPx(context, 50);
        window.setGravity(Gravity.CENTER_VERTICAL);
        return dialog;
    }

    /**
     * The context is cast to Activity, so an application or service context throws
     * ClassCastException. The result is the default display's width in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Rounds to the nearest pixel. For example, 50dp at density 2.75 is 137.5, which rounds to
     * 138.
     */
    public static int dpToPx(Context context, int value) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(value * density);
    }
}
