/*
 * Hands out fragments for the app's tabbed screens, with each getter mapping an int key to a
 * fragment type. Most getters keep one instance per key in a static SparseArrayCompat. Repeated
 * calls therefore return the same object until the matching clear method empties that cache. The
 * second-level menu, fight-group and brand getters instead build a new fragment on every call.
 * getHomeFragment and getMainTabFragment share homeCache, so a key first filled by one getter is
 * returned by the other. The caches are static fields, so cached fragments live as long as the
 * loaded class.
 */
package com.telvavan.ugou.ui;

import android.support.v4.util.SparseArrayCompat;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.agent.fragment.Dailishang1Fragment;
import com.telvavan.ugou.ui.agent.fragment.Dailishang3Fragment;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.classify.fragment.BrandSupliterFragment;
import com.telvavan.ugou.ui.classify.fragment.CharacterFragment;
import com.telvavan.ugou.ui.classify.fragment.GoodsCategoryFragment;
import com.telvavan.ugou.ui.coupon.fragment.ExpiredFragment;
import com.telvavan.ugou.ui.coupon.fragment.HasUsedFragment;
import com.telvavan.ugou.ui.coupon.fragment.NoUseFragment;
import com.telvavan.ugou.ui.fightGroup.fragment.HBGFightGroupFragment;
import com.telvavan.ugou.ui.fightGroup.fragment.MyFightGroupFragment;
import com.telvavan.ugou.ui.fightGroup.fragment.WaitPinTuanFragment;
import com.telvavan.ugou.ui.home.fragment.HomeFragment;
import com.telvavan.ugou.ui.home.fragment.HomeNewFragment;
import com.telvavan.ugou.ui.home.fragment.SecondLevelMenuFragment;
import com.telvavan.ugou.ui.message.fragment.PartnerMessagesFragment;
import com.telvavan.ugou.ui.message.fragment.SystemMessagesFragment;
import com.telvavan.ugou.ui.my.fragment.MyFragment;
import com.telvavan.ugou.ui.my.fragment.MyFragment1;
import com.telvavan.ugou.ui.order.fragment.AllOrderFragment;
import com.telvavan.ugou.ui.order.fragment.WaitCommentsFragment;
import com.telvavan.ugou.ui.order.fragment.WaitDeliveryFragment;
import com.telvavan.ugou.ui.order.fragment.WaitGoodsFragment;
import com.telvavan.ugou.ui.order.fragment.WaitPaymentFragment;
import com.telvavan.ugou.ui.payment.fragment.MyPartnerList1Fragment;
import com.telvavan.ugou.ui.payment.fragment.MyPartnerList2Fragment;
import com.telvavan.ugou.ui.payment.fragment.MyPartnerList3Fragment;
import com.telvavan.ugou.ui.shoppingCart.fragment.ShoppingCarFragment;
import com.telvavan.ugou.ui.shoppingCart.fragment.ShoppingCartFragment;
import com.telvavan.ugou.ui.wealth.fragment.ComsionFragment;
import com.telvavan.ugou.ui.wealth.fragment.ComsionNewFragment;
import com.telvavan.ugou.ui.wealth.fragment.PendingTransformationFragment;
import com.telvavan.ugou.ui.wealth.fragment.ShengqingTixianFragment;
import com.telvavan.ugou.ui.wealth.fragment.ShouZhiDetailFragment;
import com.telvavan.ugou.ui.wealth.fragment.TotalIncomeNewFragment;
import com.telvavan.ugou.ui.wealth.fragment.UbNewFragment;
import com.telvavan.ugou.ui.wealth.fragment.VoucherNewFragment;
import com.telvavan.ugou.ui.wealth.fragment.WealthNewFragment;
import com.telvavan.ugou.utils.LogUtils;

public class FragmentFactory {
    /**
     * Shared by getHomeFragment, which keys it by radio-button ids, and getMainTabFragment, which
     * keys it by 0 to 4. No method here clears it.
     */
    private static SparseArrayCompat<BaseFragment> homeCache = new SparseArrayCompat<>();
    private static final SparseArrayCompat<BaseFragment> couponCache = new SparseArrayCompat<>();
    private static SparseArrayCompat<BaseFragment> orderCache = new SparseArrayCompat<>();
    private static SparseArrayCompat<BaseFragment> extraCache = new SparseArrayCompat<>();
    private static SparseArrayCompat<BaseFragment> wealthCache = new SparseArrayCompat<>();
    private static SparseArrayCompat<BaseFragment> balanceCache = new SparseArrayCompat<>();
    private static SparseArrayCompat<BaseFragment> balanceDetailCache = new SparseArrayCompat<>();
    private static SparseArrayCompat<BaseFragment> agentCache = new SparseArrayCompat<>();
    private static SparseArrayCompat<BaseFragment> spareCache = new SparseArrayCompat<>();
    private static SparseArrayCompat<BaseFragment> partnerListCache = new SparseArrayCompat<>();
    private static SparseArrayCompat<BaseFragment> messageCache = new SparseArrayCompat<>();
    private static SparseArrayCompat<BaseFragment> fallbackCache = new SparseArrayCompat<>();

    /**
     * Looks up the cache first. On a miss, the checked radio-button id selects the fragment, and
     * an unknown id falls back to HomeFragment. The new instance is then cached under that id so
     * later calls reuse it.
     */
    public static BaseFragment getHomeFragment(int checkedID) {
        BaseFragment res = homeCache.get(checkedID);
        if (res != null) {
            LogUtils.error("使用" + checkedID + "的缓存");
            return res;
        }

        switch (checkedID) {
            case R.id.content_rb_home:
                res = new HomeFragment();
                break;
            case R.id.content_rb_news:
                res = new ShoppingCartFragment();
                break;
            case R.id.content_rb_hd:
                res = new GoodsCategoryFragment();
                break;
            case R.id.content_rb_cf:
                res = new WealthNewFragment();
                break;
            case R.id.content_rb_wd:
                res = new MyFragment();
                break;
            default:
                res = new HomeFragment();
                break;
        }

        LogUtils.error("为" + checkedID + "缓存");
        // Caching under the id itself means each distinct unknown id gets its own HomeFragment.
        homeCache.put(checkedID, res);
        return res;
    }


    /**
     * useNewCommission only matters the first time index 1 is built. Later calls return the cached fragment
     * until clearWealthCache, whatever the flag.
     */
    public static BaseFragment getWealthFragment(int index,boolean useNewCommission) {
        BaseFragment wealthMenuFragmentList = wealthCache.get(index);
        if (wealthMenuFragmentList!=null){
            return wealthMenuFragmentList;
        }


        // Only 0, 1 and 2 match a case. Any other index leaves the variable null, which is stored
        // and returned. A stored null reads back as a miss, so the next call for that index runs
        // the switch again.
        switch (index){
            case 0:
                wealthMenuFragmentList=new VoucherNewFragment();
                break;
            case 1:
                if (useNewCommission){
                    wealthMenuFragmentList = new ComsionNewFragment();
                }else {
                    wealthMenuFragmentList = new ComsionFragment();
                }
                break;
            case 2:
                wealthMenuFragmentList=new UbNewFragment();
                break;
        }

        // The result is stored whatever the flag was, which is what fixes the choice for index 1.
        wealthCache.put(index,wealthMenuFragmentList);
        return wealthMenuFragmentList;
    }


    /**
     * Follows the same lookup, build and cache flow as getHomeFragment, using the same cache but
     * keyed by tab position 0 to 4. For example, getMainTabFragment(3) builds a WealthNewFragment
     * once and returns that same object on every later call. Unknown positions fall back to
     * HomeFragment, not HomeNewFragment.
     */
    public static BaseFragment getMainTabFragment(int checkedID) {
        BaseFragment res = homeCache.get(checkedID);
        if (res != null) {
            LogUtils.error("使用" + checkedID + "的缓存");
            return res;
        }

        switch (checkedID) {
            case 0:
                res = new HomeNewFragment();
                break;
            case 1:
                res = new ShoppingCarFragment();
                break;
            case 2:
                res = new GoodsCategoryFragment();
                break;
            case 3:
                res = new WealthNewFragment();
                break;
            case 4:
                res = new MyFragment1();
                break;
            default:
                res = new HomeFragment();
                break;
        }

        LogUtils.error("为" + checkedID + "缓存");
        homeCache.put(checkedID, res);
        return res;
    }


    /**
     * Keys 0 to 2 each get their own fragment. Any other key falls back to NoUseFragment but is
     * cached under its own key, so key 7 and key 0 hold two separate NoUseFragment instances.
     */
    public static BaseFragment getCouponFragment(int couponType) {
        BaseFragment couponMenuFragmentList = couponCache.get(couponType);
        if (couponMenuFragmentList != null) {
            LogUtils.error("使用" + couponType + "的缓存");
            return couponMenuFragmentList;
        }

        switch (couponType) {
            case 0:
                couponMenuFragmentList = new NoUseFragment();
                break;
            case 1:
                couponMenuFragmentList = new ExpiredFragment();
                break;
            case 2:
                couponMenuFragmentList = new HasUsedFragment();
                break;
            default:
                couponMenuFragmentList = new NoUseFragment();
                break;
        }

        LogUtils.error("为" + couponType + "缓存");
        couponCache.put(couponType, couponMenuFragmentList);
        return couponMenuFragmentList;


    }

    /**
     * Order tabs use keys 0 to 5, and key 2 builds a WaitPinTuanFragment from the fightGroup
     * package. An unknown key gets an AllOrderFragment cached under that key, separate from the
     * one at key 0.
     */
    public static BaseFragment getOrderFragment(int orderType) {
        BaseFragment orderFragment = orderCache.get(orderType);
        if (orderFragment != null) {
            LogUtils.error("使用" + orderType + "的缓存");
            return orderFragment;
        }

        switch (orderType) {
            case 0:
                orderFragment = new AllOrderFragment();
                break;
            case 1:
                orderFragment = new WaitPaymentFragment();
                break;
            case 2:
                orderFragment = new WaitPinTuanFragment();
                break;
            case 3:
                orderFragment = new WaitDeliveryFragment();
                break;
            case 4:
                orderFragment = new WaitGoodsFragment();
                break;
            case 5:
                orderFragment = new WaitCommentsFragment();
                break;
            default:
                orderFragment = new AllOrderFragment();
                break;
        }

        LogUtils.error("为" + orderType + "缓存");
        orderCache.put(orderType, orderFragment);
        return orderFragment;
    }

    /**
     * The index is ignored and nothing is cached, so each call returns a new
     * SecondLevelMenuFragment.
     */
    public static BaseFragment getSecondLevelMenuFragment(int index) {
        return new SecondLevelMenuFragment();
    }

    /**
     * checkedID is not read.
     */
    public static BaseFragment getHBGFightGroupFragment(int checkedID) {
        //不需要缓存
        return new HBGFightGroupFragment();
    }

    /**
     * Each clear method drops every cached instance for one group, so the next getter call for
     * that group builds fresh fragments. The fragments themselves are left untouched.
     */
    public static void clearCouponCache() {
        couponCache.clear();
    }

    public static void clearWealthCache() {
        wealthCache.clear();
    }

    public static void clearOrderCache() {
        orderCache.clear();
    }

    public static void clearBalanceCache() {
        balanceCache.clear();
    }

    public static void clearBalanceDetailCache() {
        balanceDetailCache.clear();
    }

    public static void clearAgentCache() {
        agentCache.clear();
    }

    /**
     * Like the fight-group getter above, this ignores checkedID and never caches.
     */
    public static BaseFragment getMyFightGroupFragment(int checkedID) {
        return new MyFightGroupFragment();
    }


    public static BaseFragment getBalanceFragment(int balanceType) {
        BaseFragment balanceFragment = balanceCache.get(balanceType);
        if (balanceFragment != null) {
            LogUtils.info("使用了 BalanceFragment" + balanceType + "的缓存");
            return balanceFragment;
        }

        // The switch adds one to the key. balanceType 0 reaches case 1 and builds
        // TotalIncomeNewFragment, and 1 reaches case 2 for PendingTransformationFragment. Any
        // other value, such as 2, matches nothing and yields null, which is stored and then
        // rebuilt as a miss on the next call.
        switch (balanceType + 1) {
            case 1:
                balanceFragment = new TotalIncomeNewFragment();
                break;
            case 2:
                balanceFragment = new PendingTransformationFragment();
                break;
        }
        balanceCache.put(balanceType, balanceFragment);
        return balanceFragment;
    }

    public static BaseFragment getBalanceDetailFragment(int type) {
        BaseFragment balanceDetail = balanceDetailCache.get(type);
        if (balanceDetail != null) {
            LogUtils.info("使用了 BalanceFragment" + type + "的缓存");
            return balanceDetail;
        }

        // Only keys 0 and 1 build a fragment. Other keys return null, and the null stored for them
        // reads back as a miss.
        switch (type) {
            case 0:
                balanceDetail = new ShouZhiDetailFragment();
                break;
            case 1:
                balanceDetail = new ShengqingTixianFragment();
                break;
        }

        balanceDetailCache.put(type, balanceDetail);

        return balanceDetail;
    }

    public static BaseFragment getAgentFragment(int position) {
        BaseFragment agentFragment = agentCache.get(position);
        if (agentFragment != null) {
            LogUtils.info("使用了 MyAgentFragment" + position + "的缓存");
            return agentFragment;
        }
        // Position 0 maps to Dailishang3Fragment and position 1 to Dailishang1Fragment, the
        // reverse of their numbering. Other positions yield null.
        switch (position) {
            case 0:
                agentFragment = new Dailishang3Fragment();
                break;
            case 1:
                agentFragment = new Dailishang1Fragment();
                break;
        }

        agentCache.put(position, agentFragment);
        return agentFragment;
    }

    public static BaseFragment getPartnerListFragment(int partnerType) {
        BaseFragment partnerListFragment = partnerListCache.get(partnerType);
        if (partnerListFragment != null) {
            LogUtils.error("使用" + partnerType + "的缓存");
            return partnerListFragment;
        }

        // Keys 0 to 2 pick the three partner-list fragments. An unknown key falls back to
        // MyPartnerList1Fragment, cached under its own key as a separate instance.
        switch (partnerType) {
            case 0:
                partnerListFragment = new MyPartnerList1Fragment();
                break;
            case 1:
                partnerListFragment = new MyPartnerList2Fragment();
                break;
            case 2:
                partnerListFragment = new MyPartnerList3Fragment();
                break;
            default:
                partnerListFragment = new MyPartnerList1Fragment();
                break;
        }

        LogUtils.error("为" + partnerType + "缓存");
        partnerListCache.put(partnerType, partnerListFragment);
        return partnerListFragment;
    }


    public static BaseFragment getMessageFragment(int sparType) {

        BaseFragment messageFragment = messageCache.get(sparType);
        if (messageFragment != null) {
            LogUtils.error("使用" + sparType + "的缓存");
            return messageFragment;
        }

        // Keys 0 and 1 build SystemMessagesFragment or PartnerMessagesFragment. With no default
        // case, other keys return null.
        switch (sparType) {
            case 0:
                messageFragment = new SystemMessagesFragment();
                break;
            case 1:
                messageFragment = new PartnerMessagesFragment();
                break;
        }
        LogUtils.error("为" + sparType + "缓存");
        messageCache.put(sparType, messageFragment);
        return messageFragment;
    }

    /**
     * Unlike most getters here, this uses no cache. Each call for 0 or 1 builds a new fragment,
     * and any other index returns the initial null.
     */
    public static BaseFragment getBrandFragment(int index) {
        BaseFragment brandFragment=null;
        switch (index){
            case 0:
                brandFragment = new BrandSupliterFragment();
                break;
            case 1:
                brandFragment = new CharacterFragment();
                break;
        }
        return brandFragment;
    }
}
