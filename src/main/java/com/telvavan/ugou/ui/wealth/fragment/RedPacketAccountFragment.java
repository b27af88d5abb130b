/*
 * Shows the red packet account: a header with the balance, an unopened-packet caption and two
 * buttons, above a paged list driven by a BonusCountViewModel. init inflates the header, wires its
 * clicks, fills the balance from the hosting RedPacketActivity and asks the presenter for the
 * first page. Three EventBus subscribers then keep the screen current: a MarkerEventN reloads the
 * list, a MoneyEvent replaces the balance, and a BonusCountData rewrites the packet caption.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.RedpacketAccountHeaderBinding;
import com.telvavan.ugou.model.BonusCountData;
import com.telvavan.ugou.ui.base.BaseExpListFragment;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerActivity;
import com.telvavan.ugou.ui.wealth.activity.RedPacketActivity;
import com.telvavan.ugou.ui.wealth.activity.RedpacketTransceiverDetailsActivty;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.MarkerEventN;
import com.telvavan.ugou.viewModel.WealthViewModel;
import com.telvavan.ugou.viewModel.wealth.BonusCountViewModel;
import com.telvavan.ugou.viewModel.wealth.PagedViewModel;

import de.greenrobot.event.Subscribe;

/**
 * 红包账户
 */
public class RedPacketAccountFragment extends BaseExpListFragment  {
    private RedpacketAccountHeaderBinding headerBinding;

    /**
     * 红包余额
     */
    private void setTotalAmount() {
        // The host must be a RedPacketActivity and its bonus a numeric string, otherwise the cast
        // or Double.parseDouble throws.
        RedPacketActivity parent= (RedPacketActivity) getActivity();
         headerBinding.balanceText.setText( CommonUtils.formatDecimal(Double.parseDouble(parent.bonus)));
    }

    private void bindClickListeners() {
        headerBinding.myText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ActivityUtils.startActivity(RedpacketTransceiverDetailsActivty.class);
            }
        });
        headerBinding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("position",0);
                bundle.putBoolean("wtjFHB", true);
                ActivityUtils.startActivity(MyPartnerActivity.class,bundle);
            }
        });

    }
    /**
     * The handlers that write into headerBinding rely on init having inflated it first.
     */
    @Subscribe
    public void ListenRefreshUI(MarkerEventN ev){
        onPullDownRefresh();
    }
    @Subscribe
    public void ListenRefreshUI(WealthViewModel.MoneyEvent ev){
        headerBinding.balanceText.setText(CommonUtils.formatDecimal(Double.valueOf(ev.money)));
    }

    @Subscribe
    public void OnEvent(BonusCountData data) {
        if (data.data.count ==0 ) {
            headerBinding.myText.setText("我的红包");

        }else {
            // The prefix "我的红包\n" is five characters, so the span starting at index 5 colours only
            // the second line; for a count of 3 the title is "我的红包\n3个红包未打开" and "3个红包未打开" is
            // drawn in colorPrimary.
            String title = "我的红包\n" + data.data.count + "个红包未打开";
            SpannableString text = new SpannableString(title);
            text.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.colorPrimary)), 5, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            headerBinding.myText.setText(text);
        }
    }

    @NonNull
    @Override
    public PagedViewModel createPresenter() {
        return new BonusCountViewModel(getBaseViewBinding());
    }
    @Override protected void init() {
        // The header is inflated before the other steps because bindClickListeners and
        // setTotalAmount both write into headerBinding.
        headerBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.frag_redpacket_account_header, null, false);
        setHeaderView(headerBinding.getRoot());
        bindClickListeners();
        setTotalAmount();
        presenter.loadFirstPage();
    }
}
