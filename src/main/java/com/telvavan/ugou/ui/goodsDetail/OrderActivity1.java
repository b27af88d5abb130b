/*
 * Order settlement screen driven by an OrderConfirmController. initData reads flags, a group id
 * and a comma-separated "id-number" goods list from the intent, fills the application-wide
 * couDanMap with per-id totals, and loads goods data. Coupon and address results, EventStatus and
 * invoice events, and onNewIntent call back into the controller, mostly with a rebuilt goods or
 * coupon string. couDanMap is shared state: this activity clears it before filling it from the
 * intent and again in onDestroy, and onNewIntent reloads from it. A global-layout listener moves
 * focus to the root once the soft keyboard is hidden.
 */
package com.telvavan.ugou.ui.goodsDetail;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityOrder1Binding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.event.EventPlaceholder;
import com.telvavan.ugou.ui.event.EventStatus;
import com.telvavan.ugou.ui.event.EventTitle;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.BaseViewModel;

import de.greenrobot.event.Subscribe;

import java.util.Map;

/**
 * Class：订单页
 */
public class OrderActivity1 extends BaseActivity {

    private OrderConfirmController pinTuanViewModel;

    private String goodsIds;
    private int isBuyNow;
    /**
     * Created in initData and registered only when an EventStatus arrives with selected set; it
     * removes itself once the keyboard is seen hidden.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public ActivityOrder1Binding binding;

    private void initView() {

    }

    /**
     * Public flags read from the intent in initData, each defaulting to false.
     */
    public boolean isPinTuan;
    public boolean isFromThred;

    @Override
    public BaseViewModel createViewModel() {
        pinTuanViewModel = new OrderConfirmController(getViewBinding(), this);
        return pinTuanViewModel;
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "结算订单");
    }

    /**
     * Sends the stored coupon choices as "key-value" pairs without a trailing comma, or null when
     * there are none, together with the current goods string.
     */
    public void refreshOrderData() {
        StringBuilder builder = new StringBuilder();
        if (pinTuanViewModel.map != null && pinTuanViewModel.map.size() > 0) {
            for (Integer key : pinTuanViewModel.map.keySet()) {
                builder.append(key).append("-").append(pinTuanViewModel.map.get(key)).append(",");
            }
        }
        pinTuanViewModel.loadGoodsData(builder.length() == 0 ? null : builder.substring(0, builder.length() - 1),
                goodsIds, isBuyNow, CommonUtils.getToken());
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);

        // Runs on each layout pass until the keyboard is hidden; then the root becomes focusable
        // and takes focus away from any input field, and the listener unregisters so it stops
        // firing.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!UiUtils.isKeyboardShown(binding.rootLayout)) {
                    binding.rootLayout.setFocusable(true);
                    binding.rootLayout.setFocusableInTouchMode(true);
                    binding.rootLayout.requestFocus();
                    binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                }
            }
        };

        Bundle extras = getIntent().getExtras();
        isPinTuan = extras.getBoolean("isPinTuan", false);
        isFromThred = extras.getBoolean("isFromThred", false);
        pinTuanViewModel.gsnum = extras.getString("gsnum");
        long mmGroupBuyId = extras.getLong("groupid", -1);
        // Stays null when the groupid extra is absent or equals -1; otherwise the stored long is
        // boxed into the controller field.
        pinTuanViewModel.selectedCouponId = mmGroupBuyId == -1 ? null : extras.getLong("groupid", -1);
        goodsIds = null;
        isBuyNow = 2;
        if (extras != null) {
            goodsIds = extras.getCharSequence("godmoids") + "";
            isBuyNow = extras.getInt("isbuynow", 2);
            // Rebuilds couDanMap from the goods list, summing the number after the dash for
            // repeated ids, e.g. "4-1,4-2,6-1" gives {4=3, 6=1}; each entry needs a dash and two
            // int parts, or the index or parseInt throws.
            if (!TextUtils.isEmpty(goodsIds)) {
                UgouApplication.couDanMap.clear();
                String[] strings = goodsIds.split(",");
                for (String s : strings) {
                    String[] parts = s.split("-");
                    if(UgouApplication.couDanMap.get(Integer.parseInt(parts[0]))==null)
                        UgouApplication.couDanMap.put(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
                    else {
                        int count=UgouApplication.couDanMap.get(Integer.parseInt(parts[0]));
                        UgouApplication.couDanMap.put(Integer.parseInt(parts[0]), count+Integer.parseInt(parts[1]));
                    }
                }
            }
        }
        // The binding gets the controller and the adapter is set up before the first load, which
        // passes no coupon string.
        binding.setViewModel(pinTuanViewModel);

        pinTuanViewModel.initAdapter();

        pinTuanViewModel.loadGoodsData(null, goodsIds, isBuyNow, CommonUtils.getToken());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6000:
                if (resultCode == RESULT_OK && data != null)//优惠卡
                {
                    int gslId = data.getIntExtra("gslId", 0);
                    int mcconId = data.getIntExtra("mcconId", 0);
                    pinTuanViewModel.map.put(gslId, mcconId);

                    StringBuilder builder = new StringBuilder();
                    for (Integer key : pinTuanViewModel.map.keySet()) {
                        builder.append(key).append("-").append(pinTuanViewModel.map.get(key)).append(",");
                    }
                    // Same "key-value" joining as refreshOrderData, so the replaced choice for
                    // this gslId is sent along with all the earlier ones.
                    String str = builder.length() == 0 ? null : builder.substring(0, builder.length() - 1);
                    pinTuanViewModel.loadGoodsData(str, goodsIds, isBuyNow, CommonUtils.getToken());
                }
                break;
            case 800:
            case 801:
                if (resultCode == RESULT_OK && data != null)//新建地址和地址选界面
                {
                    AddressDatasBean addressDatasBean = (AddressDatasBean) data.getSerializableExtra("addressDatasBean");
                    pinTuanViewModel.updateAddress(addressDatasBean);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the application-wide map so a later order screen does not start with these
        // totals.
        UgouApplication.couDanMap.clear();
        if (pinTuanViewModel != null)
            pinTuanViewModel.detachView();
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_order1, null, false);
        initView();
        setContentView(binding.getRoot());
    }

    @Subscribe
    public void subEvent(EventTitle status) {
        pinTuanViewModel.setInvoice(status);
    }

    @Subscribe
    public void subEvent(EventPlaceholder event) {
        pinTuanViewModel.setInvoice(null);
    }

    @Subscribe
    public void subAmountChange(EventStatus status) {
        // An unselected status rewrites the matching entry's number to status.type, e.g.
        // "12-1,15-3" with id 15 and type 2 gives "12-1,15-2", records the same pair in couDanMap
        // and reloads; unlike OrderActivity, an unmatched id still reloads with the string
        // unchanged.
        if (!status.selected) {
            String[] strings = goodsIds.split(",");
            int index = -1;
            for (int i = 0; i < strings.length; i++) {
                if (strings[i].split("-")[0].equals(status.id + "")) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                String id = strings[index].substring(0, (status.id + "").length());
                String type = status.type + "";
                strings[index] = id + "-" + type;
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < strings.length; i++) {
                builder.append(strings[i]);
                builder.append(",");
            }

            goodsIds = builder.toString();
            goodsIds = goodsIds.substring(0, goodsIds.length() - 1);
            UgouApplication.couDanMap.put(status.id, status.type);
            pinTuanViewModel.loadGoodsData(null, goodsIds, isBuyNow, CommonUtils.getToken());
        } else {

            // A selected status only arms the focus listener, so focus leaves the input once the
            // keyboard closes.
            binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Builds a goods string from couDanMap, drops the final comma and reloads with it; the
        // goodsIds field keeps its earlier value.
        if (UgouApplication.couDanMap.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<Integer, Integer> entry : UgouApplication.couDanMap.entrySet()) {
                builder.append(entry.getKey() + "-" + entry.getValue() + ",");
            }
            builder.deleteCharAt(builder.length() - 1);

            pinTuanViewModel.loadGoodsData(null, builder.toString(), isBuyNow, CommonUtils.getToken());
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean status = false;
        // While the detail panel is expanded, back collapses it, resets the arrow rotation and
        // consumes the key instead of passing it to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && pinTuanViewModel.detailExpanded) {
            binding.detailLayout.setVisibility(View.GONE);
            binding.imageView.setRotation(0);
            pinTuanViewModel.detailExpanded = false;
            status = true;
        } else
            status = super.onKeyUp(keyCode, event);
        return status;
    }
}
