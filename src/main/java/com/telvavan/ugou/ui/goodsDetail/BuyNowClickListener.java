/*
 * Handles the buy-now button of the recommended-combination screen. It reads the selected rows
 * from the activity's adapter and joins them into godmoid-num pairs. It then checks them with
 * cartService.checkAstrictBuy on an IO thread, and onBuyNowResult or printError handles the
 * outcome on the main thread.
 */
package com.telvavan.ugou.ui.goodsDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.GoodsAstric;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class BuyNowClickListener implements View.OnClickListener {
    final RecommendGroupProductActivity activity;

    BuyNowClickListener(RecommendGroupProductActivity activity) {
        this.activity = activity;
    }

    /**
     * An errcode of 200 clears the shared couDanMap and hands the same pair list to OrderActivity1
     * under "godmoids", with isbuynow set to 2. Any other code shows the server's error message.
     */
    static void onBuyNowResult(StringBuilder stringBuilder, GoodsAstric response) {
        if (response.getErrcode() == 200) {
            UgouApplication.couDanMap.clear();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("godmoids", stringBuilder.toString());
            bundle.putInt("isbuynow", 2);
            ActivityUtils.startActivity(OrderActivity1.class, bundle);

        } else {
            ToastUtils.showLongToast(response.getData().getErrMsg());
        }
    }

    static void printError(Throwable error) {
        error.printStackTrace();
        ToastUtils.showLongToast("网络异常，请稍后重试");
    }

    @Override
    public void onClick(View v) {
        //立即购买
        StringBuilder stringBuilder = new StringBuilder();
        for (GoodsDetailV2.Goodsdetail2 goods : activity.adapter.list) {

            if (!goods.isSelected) {
                continue;
            }
            // A selected row whose godmoid is still zero or negative has no spec chosen, so the
            // whole click stops with a prompt.
            if (goods.godmoid <= 0) {
                ToastUtils.showLongToast("请选择商品规格");
                return;
            }
            stringBuilder.append(goods.godmoid).append("-").append(goods.num);
            stringBuilder.append(",");
        }
        // Drops the trailing comma, so rows 12 with quantity 1 and 34 with quantity 2 give
        // "12-1,34-2".
        if (stringBuilder.length() > 1) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        // Fewer than two pairs means fewer than two selected rows, which is not enough for a
        // combination.
        if (TextUtils.isEmpty(stringBuilder.toString()) || stringBuilder.toString().split(",").length < 2) {
            ToastUtils.showLongToast("请至少添加一个搭配商品");
            return;
        } else {
            // Without a login token the login screen opens and no request is made.
            if (TextUtils.isEmpty(CommonUtils.getToken())) {
                LoginActivity.startDefault();
            } else {
                activity.cartService.checkAstrictBuy(stringBuilder.toString(), null, null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> onBuyNowResult(stringBuilder, result), BuyNowClickListener::printError);

            }

        }
    }
}
