/*
 * Shows a red packet in a dialog and drives its two server calls. setBsendid stores the packet id
 * and runs initView, which inflates the layout, wires the buttons and starts the info request.
 * That result fills in the avatar, nickname and tips and shows or hides buttons according to the
 * bonus status. Tapping the open button spins it and, once the spin starts, sends the open
 * request; its result is applied 600 ms later, either updating the tips or opening the
 * received-packet screen and dismissing. Both request subscriptions are kept so that detaching
 * from the window cancels them.
 */
package com.telvavan.ugou.ui.message.redpacket;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.model.BonusReceiveClickData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BonusApi;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.ui.wealth.activity.UgouRedpacketReceivedActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.MarkerEventO;

import de.greenrobot.event.EventBus;

import io.rong.imlib.model.Message;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 抢红包的对话框
 */

public class RedPacketDialog extends Dialog implements View.OnClickListener {

    /**
     * Packet send id, set only through setBsendid. It is widened to Long for both requests and
     * passed to the detail screen under the bundle key "bsendid".
     */
    private int bsendid;
    private int bonusStatus;
    private OnBonusStatusListener statusListener;
    /**
     * Kept only so that onDetachedFromWindow can unsubscribe.
     */
    private Subscription detailSubscription;
    private Subscription receiveSubscription;
    /**
     * Null when the dialog is built with the one-argument constructor. Only SEND makes the info
     * result show the detail button for statuses 1 and 2.
     */
    private Message.MessageDirection messageDirection;
    /*控件*/
    private CircleImageView avatarView;
    private TextView nicknameText;
    private TextView contentText;
    private TextView blessingText;
    private TextView viewDetailButton;
    private ImageView openButton;//开红包

    private Context mContext;

    public RedPacketDialog(Context context) {

        super(context, R.style.Theme_Dialog_Base);
        this.mContext = context;
    }

    public RedPacketDialog(Context context, Message.MessageDirection messageDirection) {
        super(context, R.style.Theme_Dialog_Base);
        this.mContext = context;
        this.messageDirection = messageDirection;
    }

    /**
     * 获取红包信息联网失败
     */
    static void logFailure(Throwable throwable) {
        LogUtils.debug("抢红包(打开红包对话框)---联网失败，||"+ throwable.getMessage());
    }

    /**
     * 开红包结果处理(延迟到动画转一圈后)
     */
    void handleOpenResult(final ObjectAnimator animator, final Long sendId, final BonusReceiveClickData data) {
        // The 600 ms delay equals one animator cycle as set in onClick, so the button keeps
        // spinning that long after the response arrives before anything else changes.
        ConfigHub.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The animator is ended before the error-code check, so the spin stops on both the
                // error and the success path.
                animator.end();
                if (!"200".equals(data.getErrcode())) {
                    ToastUtils.showShortToast(data.data.errMsg);
                    return;
                }
                int status = data.data.bonusStatus;
                LogUtils.error("-----------kaiRedPacket----bonusStatus:" + status);
                // Statuses 1, 2 and 4 keep the dialog open with the tips and no open button.
                // Status 3 moves to the received-packet screen. Any other value changes nothing
                // beyond stopping the spin.
                switch (status) {
                    case 1:
                    case 2:
                    case 4:
                        contentText.setVisibility(View.INVISIBLE);
                        blessingText.setText(data.data.bonusTips);
                        openButton.setVisibility(View.INVISIBLE);
                        EventBus.getDefault().post(new MarkerEventO());
                        break;

                    case 3:
                        EventBus.getDefault().post(new MarkerEventO());
                        Bundle bundle = new Bundle();
                        // sendId came from the int bsendid in onClick, so narrowing it back to int
                        // loses nothing.
                        bundle.putInt("bsendid", sendId.intValue());
                        ActivityUtils.startActivity(UgouRedpacketReceivedActivity.class, bundle);
                        dismiss();
                        break;
                }
            }
        }, 600);
    }

    /**
     * 开红包请求出错处理
     */
    static void handleOpenError(ObjectAnimator animator, Throwable throwable) {
        animator.end();
        ToastUtils.showShortToast("服务器出错了:" + throwable.getMessage());
        LogUtils.error("抢红包(开红包)---出错了：" + throwable.getMessage());
    }

    /**
     * 红包信息请求结果处理
     *
     * @param clickdata 红包信息
     */
    void handleClickResult(BonusReceiveClickData clickdata) {
        // Comparing from the literal side sends a null error code to the toast branch. For any
        // code other than "200", the header and buttons keep their layout defaults.
        if ("200".equals(clickdata.getErrcode())) {
            Glide.with(mContext).load(clickdata.data.fromHead).error(R.drawable.stations04).into(avatarView);
            nicknameText.setText(clickdata.data.nickName);
            int status = clickdata.data.bonusStatus;
            LogUtils.error("-----------clickRedPacket----bonusStatus:" + status);
            // The listener is told every status, including ones the switch ignores, but only for
            // successful responses.
            if (statusListener != null) {
                statusListener.onBonusStatusChanged(status);
            }
            switch (status) {
                case 1:
                    // Send types 1 and 6 show the detail button and other types hide it. Either
                    // way, execution falls through into the status 2 handling, which can show it
                    // again. For example, send type 3 on a SEND message ends with the button
                    // visible.
                    if (clickdata.data.bonusSendType == 1 || clickdata.data.bonusSendType == 6) {
                        viewDetailButton.setVisibility(View.VISIBLE);
                    } else {
                        viewDetailButton.setVisibility(View.INVISIBLE);
                    }
                    EventBus.getDefault().post(new MarkerEventO());
                    // 继续执行下面的处理
                case 2:
                    contentText.setVisibility(View.INVISIBLE);
                    blessingText.setText(clickdata.data.bonusTips);
                    openButton.setVisibility(View.INVISIBLE);
                    if (messageDirection != null && messageDirection == Message.MessageDirection.SEND) {
                        viewDetailButton.setVisibility(View.VISIBLE);
                    }
                    EventBus.getDefault().post(new MarkerEventO());
                    break;
                // Status 3 leaves the open button as laid out and shows the remark instead of the
                // tips.
                case 3:
                    viewDetailButton.setVisibility(View.INVISIBLE);
                    blessingText.setText(clickdata.data.remark);
                    break;
                // Status 4 only posts the marker event, so the views stay as laid out.
                case 4:
                    EventBus.getDefault().post(new MarkerEventO());
                    break;
                default:
                    break;
            }
        } else {
            ToastUtils.showShortToast(clickdata.data.errMsg);
        }

    }


    /**
     * 查看详情按钮点击
     */
    final void onViewDetailClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("bsendid", bsendid);
        ActivityUtils.startActivity(UgouRedpacketReceivedActivity.class, bundle);
        dismiss();
    }

    /**
     * 关闭按钮点击
     */
    final void onCloseClick(View view) {
        dismiss();
    }


    private void initView() {
        // The views exist only after this runs, so every result handler depends on setBsendid
        // having been called first.
        View view = UiUtils.inflateLayout(R.layout.layout_redpacket_alertdialog);
        setContentView(view);
        /*获取view*/
        avatarView = (CircleImageView) view.findViewById(R.id.layout_redpacket_alertdialog_touxiang);
        nicknameText = (TextView) view.findViewById(R.id.layout_redpacket_alertdialog_nicheng);
        contentText = (TextView) view.findViewById(R.id.layout_redpacket_alertdialog_neirong);
        blessingText = (TextView) view.findViewById(R.id.layout_redpacket_alertdialog_zhufu);
        ImageView cancelButton = (ImageView) view.findViewById(R.id.layout_redpacket_alertdialog_cancel);
        openButton = (ImageView) view.findViewById(R.id.layout_redpacket_alertdialog_kai);
        viewDetailButton = (TextView) view.findViewById(R.id.layout_redpacket_alertdialog_chakan);
        /*设置点击*/
        cancelButton.setOnClickListener(CancelClickListener.create(this));//直接关闭
        openButton.setOnClickListener(this);//开红包
        viewDetailButton.setOnClickListener(OpenDetailClickListener.create(this));//查看详情
        // brid is null here, so only the send id identifies the packet.
        requestClickRedPacket(null, Long.valueOf(getBsendid()));
    }


    /**
     * 请求抢红包
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void receiveRedPacket(ObjectAnimator animator, Long brid, Long bsendid) {
        // The network call runs on the io scheduler and the handlers run on the main thread, where
        // they touch views. The animator is passed to both handlers so that either outcome can
        // stop it.
        receiveSubscription = ApiClient.createService(BonusApi.class).saveBonusReceive(brid, bsendid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(OpenResultAction.create(this, animator, bsendid), OpenErrorAction.create(animator));
    }

    public void setStatusListener(OnBonusStatusListener listener) {
        statusListener = listener;
    }

    /**
     * 请求抢红包的对话框信息
     */
    public void requestClickRedPacket(Long brid, Long bsendid) {
        // Same threading as receiveRedPacket. Errors are only logged, so a failed lookup leaves
        // the dialog showing its layout defaults.
        detailSubscription = ApiClient.createService(BonusApi.class).clickBonusReceive(brid, bsendid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ClickResultAction.create(this), NetworkErrorAction.getInstance());
    }

    public int getBonusStatus() {
        return bonusStatus;
    }

    public int getBsendid() {
        return bsendid;
    }

    @Override
    public void onClick(View v) {
        //开红包
        LogUtils.debug("收到的红包详情页面传递过来的id是" + getBsendid());
        // Eight keyframes turn the button a full 360 degrees around its vertical axis in each
        // cycle.
        final ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(openButton, "rotationY", 0f, 60f, 90f, 120f, 180f, 240f, 300f, 360f);
        rotationAnimator.setDuration(600);//动画执行时间
        // The animation repeats until handleOpenResult or handleOpenError calls end(). Each tap
        // builds a new animator and a new request.
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);//重复次数
        rotationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // onAnimationStart fires once when start() is called, not on each repeat, so each
                // tap sends one request.
                receiveRedPacket(rotationAnimator, null, Long.valueOf(getBsendid()));
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        rotationAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.error("红包对话框消失了。。。。");
        // Unsubscribing stops undelivered responses from reaching the handlers. The null checks
        // cover a dialog whose requests were never made.
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
        }
        if (receiveSubscription != null) {
            receiveSubscription.unsubscribe();
        }
    }

    public void setBsendid(int bsendid) {
        this.bsendid = bsendid;
        // Each call runs initView again, which inflates a fresh layout and issues another info
        // request.
        initView();
    }

    public interface OnBonusStatusListener {
        void onBonusStatusChanged(int status);
    }
}
