/*
 * Keeps the receipt entries as OrderView children of one LinearLayout, and that container is the
 * only record of them: counts, totals, validation and JSON all come from walking its children in
 * order. addReceipt adds editable entries, at most ten, and wires each delete tap to a collapse
 * animation that removes the view and renumbers the rest. loadReceipts adds read-only entries from
 * saved data. setBankInfo must be called before addReceipt, and a detail chosen through
 * setDetailForAll is remembered and given to entries added later.
 */
package com.telvavan.ugou.ui.withdraw;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.CashRecordDetailsData;
import com.telvavan.ugou.model.EnterpriseBankInfoBean;
import com.telvavan.ugou.model.ReceiptJsonBean;
import com.telvavan.ugou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReceiptListManager {

    private final LinearLayout container;
    private final Context mContext;
    private EnterpriseBankInfoBean.EnterpriseBankInfo bankInfo;
    /**
     * Null until the first setDetailForAll; after that each entry made by addReceipt starts with
     * this detail.
     */
    private Integer selectedDetailIndex;
    private ActivityBaseViewBinding mActivityBaseViewBinding;

    public ReceiptListManager(Context context, LinearLayout container, ActivityBaseViewBinding mActivityBaseViewBinding) {
        this.container = container;
        this.mContext = context;
        this.mActivityBaseViewBinding = mActivityBaseViewBinding;
    }

    private void collapseView(final View view, Animation.AnimationListener listener) {
        // Shrinks the height linearly over 800 ms from the measured height: with 400 px at
        // interpolatedTime 0.25 the height is 400 - 100 = 300, and at 1 the view is set to GONE
        // instead. The listener is the hook for work after the collapse.
        int initHeight = view.getMeasuredHeight();

        // 默认的实现方式就是回调Animation.applyTransformation(interpolatedTime, t)
        // 更新Transformation的alpha、scale、translate，然后调用invalidate更新相应属性
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // 通过逐渐的减少控件的高度，来实现动画效果
                    view.getLayoutParams().height = initHeight - (int) (initHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                // true表示不断调用applyTransformation重新布局
                return true;
            }
        };

        if (listener != null)
            animation.setAnimationListener(listener);

        // 如果想动画运行的慢一些，那么可以设置setDuration属性，单位为毫秒
        animation.setDuration(800L);
        view.startAnimation(animation);
    }

    private void updatePositions() {
        // 调整所有的订单的显示顺序
        for (int i = 0; i < getReceiptCount(); i++) {
            // Every child must be an OrderView or this cast fails; resetting each index makes the
            // titles run from 1 to n again after a removal.
            OrderView orderView = (OrderView) container.getChildAt(i);
            orderView.setPosition(i);
        }
        container.invalidate();
    }

    /**
     * index is the position at tap time. The given view itself is removed when the animation
     * ends.
     */
    private void removeReceipt(final View view, final int index) {
        // 动画删除
        collapseView(view, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal and renumbering wait for the animation to end, so while it collapses the
                // view still counts as a child in every loop here.
                container.removeView(view);
                updatePositions();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public Float getTotalInvoiceAmount() {
        // Parses every entry's amount, so each field must hold a number; entries of 12.5 and 7.25
        // give 19.75.
        float sum = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            OrderView orderView = (OrderView) container.getChildAt(i);
            sum += orderView.getFapiaojine();
        }
        return sum;
    }

    public void setBankInfo(EnterpriseBankInfoBean.EnterpriseBankInfo bankInfo) {
        this.bankInfo = bankInfo;
    }

    public int getReceiptCount() {
        return container.getChildCount();
    }

    public int findIndexWithoutImage() {
        // index is overwritten on each match, so the result is the last entry without an image, or
        // -1 if every entry has one or there are none.
        int index = -1;
        for (int i = 0; i < container.getChildCount(); i++) {
            OrderView orderView = (OrderView) container.getChildAt(i);
            if (!orderView.hasImage()) {
                index = i;
            }
        }
        return index;
    }

    public String toJson() {
        List<ReceiptJsonBean> list = new ArrayList<>();
        for (int i = 0; i < getReceiptCount(); i++) {
            OrderView orderView = (OrderView) container.getChildAt(i);
            ReceiptJsonBean receiptJsonBean = orderView.getmReceiptJsonBean();
            list.add(receiptJsonBean);
        }
        // Gson serializes one bean per entry in container order; an empty container gives [].
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    public void setDetailForAll(int selectedDetail) {
        // Stored first so entries added later start with it, then applied to every existing entry.
        selectedDetailIndex = selectedDetail;
        for (int i = 0; i < container.getChildCount(); i++) {
            ((OrderView) container.getChildAt(i)).selectDetail(selectedDetail);
        }
    }

    public boolean isAllValid() {
        // Returns at the first invalid entry, so only that entry's toast appears; an empty
        // container counts as valid.
        boolean flag = true;
        for (int i = 0; i < container.getChildCount(); i++) {
            boolean isValid = ((OrderView) container.getChildAt(i)).isValid();
            if (!isValid) {
                return isValid;
            }
        }
        return flag;
    }

    public void addReceipt() {
        // The new entry's position is the current count, so it is titled one past the last entry.
        if (container.getChildCount() >= 10) {
            ToastUtils.showLongToast("最多可添加10张发票");
        } else {
            final OrderView view = new OrderView(this, getReceiptCount(), mContext, mActivityBaseViewBinding);
            // bankInfo must already be set through setBankInfo, because it is dereferenced here.
            view.setKaipiaodanwei(bankInfo.getBank_account_name());
            view.setWhich(selectedDetailIndex);
            container.addView(view);
            view.setOnReceiptDeleteListener(new OrderView.OnReceiptDeleteListener() {
                @Override
                public void onDelete(int position) {
                    // Counts only entries that are not running a collapse, so quick taps cannot
                    // remove the last one: with three entries and one collapsing, remaining is 2
                    // and this delete goes ahead, leaving one.
                    int remaining = 0;
                    for (int i = 0; i < container.getChildCount(); i++) {
                        if (container.getChildAt(i).getAnimation() == null) {
                            remaining++;
                        }
                    }
                    if (remaining < 2) {
                        ToastUtils.showLongToast("必须保留一个");
                    } else {
                        // Removes the captured view itself, so the right entry goes even if
                        // positions shifted since it was added.
                        removeReceipt(view, position);
                    }
                }
            });
        }
    }

    public void loadReceipts(List<CashRecordDetailsData.DataBean.CompanyInfoBean.ReceiptsBean> list) {
        // Entries are numbered from 0 in list order; no delete listener is set, and fillReceipt
        // hides the delete control anyway.
        int order = 0;
        for (CashRecordDetailsData.DataBean.CompanyInfoBean.ReceiptsBean bean : list) {
            OrderView view = new OrderView(this, order++, mContext, mActivityBaseViewBinding);
            view.fillReceipt(bean);
            container.addView(view);
        }
    }
}
