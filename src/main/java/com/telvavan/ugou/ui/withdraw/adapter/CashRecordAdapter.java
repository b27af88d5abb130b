/*
 * Shows withdrawal records as the children of a single group in an ExpandableListView. Each child
 * row shows the withdrawal type, amount, tax split, time and status, and adjusts colours and
 * visibility by status code. Tapping cancel calls the cancel API on an IO thread, shows a toast
 * with the result on the main thread, and then posts two EventBus events. Tapping the row opens
 * the personal or enterprise detail screen for that record's crcdid. setList replaces the records
 * and appendData adds to them; both refresh the view.
 */
package com.telvavan.ugou.ui.withdraw.adapter;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.CashRecordData;
import com.telvavan.ugou.model.WithdrawType;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.CashApi;
import com.telvavan.ugou.ui.withdraw.activity.EnterpriseWithdrawDetailActivity;
import com.telvavan.ugou.ui.withdraw.activity.PersonalWithdrawDetailActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.ViewFinder;
import com.telvavan.ugou.utils.event.MemberAccountEvent;
import com.telvavan.ugou.utils.event.MarkerEventD;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 提现记录列表适配器
 *
 */
public class CashRecordAdapter extends BaseExpandableListAdapter {
    /**
     * The field is never reassigned, so it is never null. A child's position is its index in this
     * list.
     */
    private List<CashRecordData.DataBean.PageBean.ListBean> list = new ArrayList<>();
    /**
     * Created once per adapter and shared by every cancel click.
     */
    private final CashApi withdrawApi = ApiClient.createService(CashApi.class);
    private final LayoutInflater mInflater;

    public CashRecordAdapter() {
        mInflater = LayoutInflater.from(UiUtils.getContext());
    }

    /**
     * data.data.page.list must be reachable without nulls; its records are copied into this
     * adapter's own list.
     */
    public CashRecordAdapter(ExpandableListView expandableListView, CashRecordData data) {
        list.addAll(data.data.page.list);
        mInflater = LayoutInflater.from(UiUtils.getContext());
    }

    /**
     * Returns null because getChildView reads records straight from list by child position.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.cash_record_elv_child, parent, false);
        TextView typeTxt = ViewFinder.findViewCached(convertView, R.id.label_withdraw);
        TextView moneyTxt = ViewFinder.findViewCached(convertView, R.id.desc_withdraw);
        TextView detailTxt = ViewFinder.findViewCached(convertView, R.id.detail_withdraw);
        TextView statusView = ViewFinder.findViewCached(convertView, R.id.status_withdraw);
        TextView timeView = ViewFinder.findViewCached(convertView, R.id.time_withdraw);
        TextView cancelApplyTxt = ViewFinder.findViewCached(convertView, R.id.cancel_apply);
        LinearLayout itemContainer = ViewFinder.findViewCached(convertView, R.id.item_container);
        LinearLayout cancelContainer = ViewFinder.findViewCached(convertView, R.id.cancel_container);

        // groupPosition is ignored because there is only one group.
        final CashRecordData.DataBean.PageBean.ListBean item = list.get(childPosition);
        // Views are recycled, so the status colour, cancel button and tax detail are reset to
        // defaults before the switch applies per-status changes.
        statusView.setTextColor(UiUtils.getColor(R.color.textPrimary));
        cancelContainer.setVisibility(View.GONE);
        detailTxt.setVisibility(View.VISIBLE);
        // For example, taxAmount 10 and afterTaxAmount 90 give "代扣税金:10元\n税后到账:90元".
        String s = "代扣税金:" + item.taxAmount + "元\n税后到账:" + item.afterTaxAmount + "元";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
        // lastIndexOf finds the second ':', so only ":90元" on the after-tax line takes the primary
        // colour.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.colorPrimary)), s.lastIndexOf(":"), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        detailTxt.setText(spannableStringBuilder);
        // Status 0 hides the tax detail unless the type is 1, status 1 shows cancel, statuses 2
        // and 3 hide the detail, and 4 and 5 colour the status red and green. Any other value
        // keeps the defaults set above. INVISIBLE keeps the row height unchanged.
        switch (item.status) {
            case 0:
                if (item.type != 1)
                    detailTxt.setVisibility(View.INVISIBLE);
                break;
            case 1:
                cancelContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
                detailTxt.setVisibility(View.INVISIBLE);
                break;
            case 4:
                statusView.setTextColor(0xffe94f4f);
                break;
            case 5:
                statusView.setTextColor(0xff1aad19);
                break;
        }
        // Type 1 is personal; every other value is treated as enterprise.
        if (item.type == 1)
            typeTxt.setText("个人提现");
        else
            typeTxt.setText("企业提现");
        moneyTxt.setText("申请提现:" + item.money + "元");
        timeView.setText(item.createtime);
        statusView.setText(item.statusStr);
        // Re-set on every bind, so a recycled row's button acts on its current record.
        cancelContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawApi.cancelCashApply(item.crcdid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<WithdrawType>() {
                            @Override
                            public void call(WithdrawType cancelApplyResBean) {
                                // errcode is compared as the string "200". On any other code, the
                                // message comes from getData(), which must then be non-null.
                                if ("200".equals(cancelApplyResBean.getErrcode())) {
                                    ToastUtils.showLongToast("取消成功");
                                } else {
                                    ToastUtils.showLongToast(cancelApplyResBean.getData().getErrMsg());
                                }
                                // Both events are posted after success or failure, but not when
                                // the request itself errors.
                                EventBus.getDefault().post(new MarkerEventD());
                                EventBus.getDefault().post(new MemberAccountEvent());
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // A network or parse error is only logged, and the user sees no
                                // toast.
                                LogUtils.error("取消申请---出错了:" + throwable.getMessage());
                            }
                        });
            }
        });

        itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail activities receive the record id under the key "crcdid".
                bundle.putInt("crcdid", item.crcdid);
                if (item.type == 1)//个人提现
                    ActivityUtils.startActivity(PersonalWithdrawDetailActivity.class, bundle);
                else//企业提现
                    ActivityUtils.startActivity(EnterpriseWithdrawDetailActivity.class, bundle);
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // There is one group even when the list is empty.
        return this.list == null ? 0 : 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh group view is inflated on each call, and convertView is not reused.
        return UiUtils.inflateLayout(R.layout.item_emptyexp);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; taps are handled by the listeners on itemContainer and
        // cancelContainer.
        return false;
    }

    /**
     * list must be non-null, because addAll throws otherwise.
     */
    public void setList(List<CashRecordData.DataBean.PageBean.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void appendData(List<CashRecordData.DataBean.PageBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
