/*
 * Turns a numeric action type, plus its object id, URL and title, into an in-app navigation step.
 * Before dispatching, a URL whose host matches ApiClient.shareUrl gets the user's token appended
 * as an rt query parameter. Type 107 is exempt because its objUrl holds JSON. Each case then
 * either fills a Bundle and starts a screen through ActivityUtils, or, for home-tab types, asks
 * ConfigHub to switch the main tab and finishes the activities in ActivityStack. Web pages,
 * activity pages and the account and order screens open LoginActivity instead when no token is
 * stored; unknown types do nothing.
 */
package com.telvavan.ugou.utils;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.agent.activity.MyAgentActivity;
import com.telvavan.ugou.ui.base.baseWebView.SimpleWebViewActivity;
import com.telvavan.ugou.ui.brandZone.BrandZone1Activity;
import com.telvavan.ugou.ui.coupon.activity.UCouponActivity;
import com.telvavan.ugou.ui.fightGroup.activity.HBGFightGroupActivity;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.ui.goodsDetail.OrderActivity1;
import com.telvavan.ugou.ui.home.activity.PreferentialAreaActivity;
import com.telvavan.ugou.ui.home.activity.SecondLevelMenuActivity;
import com.telvavan.ugou.ui.message.activity.MessageActivity;
import com.telvavan.ugou.ui.my.activity.InvitePartnerActivity;
import com.telvavan.ugou.ui.my.activity.MyBonusActivity;
import com.telvavan.ugou.ui.order.activity.OrderDetailActivity;
import com.telvavan.ugou.ui.order.activity.ReturnDetailsActivity;
import com.telvavan.ugou.ui.wealth.activity.BalanceNewActiviy;
import com.telvavan.ugou.ui.wealth.activity.MammonNewActivty;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerActivity;
import com.telvavan.ugou.ui.wealth.activity.RedpacketTransceiverDetailsActivty;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * URL 类型（type）:
 * <p>
 * 1=商品 2=切换首页标签（带上 objId） 3=H5（objUrl） 4=活动页（objId） 5=品牌区（objId）
 *  101~105、切换首页标签 0~4
 *  106、优惠专区
 *  107、多个商品一起购买的页面时路由，objUrl：godmoids: "174,450", instant: 0
 *  301、消息，401=二级菜单（objId）、501=拆红包、502=兑换礼包
 *  601、拼团活动
 * <p>
 *  10401 我的合伙人
 *  10402 我的代理
 *  10403 我的余额
 *  10404 我的红包
 *  10405 我的财富页面
 *  10406 我的优惠券
 *  10501 订单详情（objId）
 *  10502 售后详情（objId）
 *  10503 拼团订单售后详情（objId）
 *  10504 邀请合伙人页面
 * <p>
 * 除 107 外，objUrl 不为空时会拼接 rt 参数
 */

public class UrlActionRouter {

    /**
     * objUrl is read only by types 3 and 107; objId is read by types 1, 2, 4, 5, 401, 10501, 10502
     * and 10503.
     */
    public static void dispatch(int objId, int type, String objUrl, String title, int catid) {
        LogUtils.error("拼接objUrl前:" + objUrl + "::::" + type);
        // The token is read once here; an empty token is what sends the gated cases below to
        // LoginActivity.
        String token = CommonUtils.getToken();
        // URLs on other hosts pass through unchanged. "?" or "&" is chosen by whether a query
        // already exists, e.g. p?a=1 becomes p?a=1&rt=TOKEN.
        if (!TextUtils.isEmpty(objUrl) && type != 107 && isOwnHost(objUrl)) {
            if (objUrl.contains("?")) {
                objUrl += "&rt=" + token;
            } else {
                objUrl += "?rt=" + token;
            }
            // The logged URL has the token replaced by *** so it does not appear in the log.
            LogUtils.error("拼接objUrl后:" + objUrl.replace("rt=" + token, "rt=***"));
        }
        Bundle bundle = new Bundle();
        switch (type) {
            case 1://1=商品
                // goods_id carries objId; this screen, the web view and the brand zone are started
                // via startNewTask.
                bundle.putInt("goods_id", objId);
                ActivityUtils.startNewTask(GoodsDetailActivity.class, bundle);
                break;
            case 2://切换首页标签
                // Unlike type 103, this case also stores objId in the static UgouApplication.objId
                // before switching to tab 2.
                UgouApplication.objId = objId;
                ConfigHub.getInstance().dispatchMainTab(2);
                // Every home-tab case dispatches the tab index first and then finishes the
                // activities in ActivityStack.
                ActivityStack.finishAll();
                break;
            case 3://3=H5
                // The web view gets the possibly token-extended objUrl plus the JS bridge class
                // and function names; without a token the login screen opens instead.
                if (!TextUtils.isEmpty(token)) {
                    bundle.putString("pageurl", objUrl);
                    bundle.putString("JsClassName", "com.telvavan.ugou.js.EventInterface");
                    bundle.putString("JsFuncName", "Android");
                    if (title != null) {
                        bundle.putString("title", title);
                    }
                    ActivityUtils.startNewTask(SimpleWebViewActivity.class, bundle);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case 4://4=活动页
                if (!TextUtils.isEmpty(token)) {
                    // The page URL is built from ApiClient.shareUrl and objId here, so objUrl is
                    // ignored for this type.
                    bundle.putString("pageurl", ApiClient.shareUrl + "page/activity/activityPage?aid=" + objId + "&rt=" + token);
                    bundle.putString("JsClassName", "com.telvavan.ugou.js.EventInterface");
                    bundle.putString("JsFuncName", "Android");
                    ActivityUtils.startNewTask(SimpleWebViewActivity.class, bundle);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case 5://品牌区
                // braid carries objId; title is added only when non-null, as in type 3.
                bundle.putInt("braid",objId);
                if (title != null) {
                    bundle.putString("title", title);
                }
                ActivityUtils.startNewTask(BrandZone1Activity.class, bundle);
                break;
            case 101://首页标签 0
                ConfigHub.getInstance().dispatchMainTab(0);
                ActivityStack.finishAll();
                break;
            case 102://首页标签 1
                ConfigHub.getInstance().dispatchMainTab(1);
                // Tab 1 is the only tab case that also calls dispatchResume before the stack is
                // cleared.
                ConfigHub.getInstance().dispatchResume();
                ActivityStack.finishAll();
                break;
            case 103://首页标签 2
                ConfigHub.getInstance().dispatchMainTab(2);
                ActivityStack.finishAll();
                break;
            case 104://首页标签 3
                ConfigHub.getInstance().dispatchMainTab(3);
                ActivityStack.finishAll();
                break;
            case 105://首页标签 4
                ConfigHub.getInstance().dispatchMainTab(4);
                ActivityStack.finishAll();
                break;
            case 106://优惠专区
                ActivityUtils.startActivity(PreferentialAreaActivity.class);
                break;
            case 107://多个商品一起购买，objUrl：godmoids: "174,450", instant: 0
                try {
                    // objUrl must be a JSON object such as {"godmoids":"174,450","instant":0}; the
                    // id list is passed on as a string and instant becomes the isbuynow flag.
                    JSONObject jsonObject = new JSONObject(objUrl);
                    String godmoids = jsonObject.getString("godmoids");
                    int instant = jsonObject.getInt("instant");
                    Bundle bundleOrder = new Bundle();
                    bundleOrder.putString("godmoids", godmoids);
                    bundleOrder.putInt("isbuynow", instant);
                    ActivityUtils.startActivity(OrderActivity1.class, bundleOrder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 301://消息
                bundle.putInt("notifyFlag", 1);
                ActivityUtils.startActivity(MessageActivity.class, bundle);
                break;
            case 401: //二级菜单
                bundle.putInt("pid", objId);
                ActivityUtils.startActivity(SecondLevelMenuActivity.class, bundle);
                break;
            case 501://拆红包
                // Types 501 and 502 open the same screen and differ only in the objType extra,
                // which carries the type number itself.
                bundle.putInt("objType", 501);
                ActivityUtils.startActivity(MyBonusActivity.class, bundle);
                break;
            case 502://兑换礼包
                bundle.putInt("objType", 502);
                ActivityUtils.startActivity(MyBonusActivity.class, bundle);
                break;
            case 601: //拼团活动
                ActivityUtils.startActivity(HBGFightGroupActivity.class);
                break;
            case 10401://我的合伙人
                if (TextUtils.isEmpty(token)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(MyPartnerActivity.class);
                }
                break;
            case 10402://我的代理
                if (TextUtils.isEmpty(token)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(MyAgentActivity.class);
                }
                break;
            case 10403://我的余额
                if (TextUtils.isEmpty(token)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(BalanceNewActiviy.class);
                }
                break;
            case 10404://我的红包
                if (TextUtils.isEmpty(token)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(RedpacketTransceiverDetailsActivty.class);
                }
                break;
            case 10405://我的财富页面
                if (TextUtils.isEmpty(token)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    bundle.putInt("position", 2);
                    ActivityUtils.startActivity(MammonNewActivty.class, bundle);
                }
                break;
            case 10406://我的优惠券
                if (TextUtils.isEmpty(token)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(UCouponActivity.class);
                }
                break;
            case 10501://订单详情
                if (TextUtils.isEmpty(token)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    bundle.putInt("odid",objId);
                    ActivityUtils.startActivity(OrderDetailActivity.class, bundle);

                }
                break;
            // 10502 and 10503 share one branch; objId goes in as osaid, and isGroupOrder is true
            // only for 10503.
            case 10502://售后详情
            case 10503://拼团订单售后详情
                if (TextUtils.isEmpty(token)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    bundle.putInt("osaid",objId);
                    bundle.putBoolean("isGroupOrder",type == 10503);
                    ActivityUtils.startActivity(ReturnDetailsActivity.class, bundle);
                }
                break;
            case 10504://邀请合伙人页面
                if (!TextUtils.isEmpty(token)) {
                    // bundle is empty here, since this type puts no extras.
                    ActivityUtils.startActivity(InvitePartnerActivity.class, bundle);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            // Unknown types are ignored without any feedback.
            default:
                break;
        }
    }

    /**
     * Compares hosts case-insensitively; a relative or malformed URL has a null host and yields
     * false, so no token is appended to it.
     */
    private static boolean isOwnHost(String url) {
        String host = Uri.parse(url).getHost();
        String ownHost = Uri.parse(ApiClient.shareUrl).getHost();
        return host != null && host.equalsIgnoreCase(ownHost);
    }

}
