/*
 * Loads a partner's bill counts and shows them on the partner detail screen. loadPartnerBill
 * records the partner id and relation level and starts the request. On success the data is stored
 * in billCount, handed to the activity's consumeFragment, and used to fill the avatar, nickname,
 * level text and level badge; on error the message is only logged. The activity is held through a
 * SoftReference, and onActivityDestroy cancels each subscription field that is set.
 */
package com.telvavan.ugou.viewModel;

import android.view.View;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityMyPartnerDetailBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.PartnerBillCountData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.retrofit.api.FriendApi;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerDetailActivity;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.lang.ref.SoftReference;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PartnerBillViewModel extends ListViewModel<BaseEntity> {

    private final ActivityMyPartnerDetailBinding binding;

    /**
     * Held softly so the view model does not keep the activity strongly reachable;
     * onBillCountLoaded dereferences it with get().
     */
    private SoftReference<MyPartnerDetailActivity> activityRef;
    private BillApi partnerApi;
    private final FriendApi userApi;
    private Subscription teamSubscription;

    private int teamPageNo = 1;
    private Subscription directSubscription;


    private int directPageNo = 1;


    private Subscription indirectSubscription;
    private int indirectPageNo = 1;
    private Subscription orderSubscription;


    private int orderPageNo = 1;
    private Subscription friendSubscription;

    private int friendPageNo = 1;
    /**
     * Latest bill-count response. bindPartnerInfo reads its fields instead of taking a parameter.
     */
    public PartnerBillCountData billCount;
    private int partnerId;

    private Subscription loadSubscription;
    private Subscription billSubscription;
    private int mSelfRelationLevel;

    public PartnerBillViewModel(ActivityBaseViewBinding baseBinding, ActivityMyPartnerDetailBinding binding, MyPartnerDetailActivity activity) {
        super(baseBinding);
        this.activityRef = new SoftReference<MyPartnerDetailActivity>(activity);
        this.binding = binding;
        this.partnerApi = ApiClient.create(BillApi.class);
        this.userApi = ApiClient.create(FriendApi.class);
    }

    /**
     * billCount must be assigned before bindPartnerInfo runs, because bindPartnerInfo reads the
     * field rather than this argument.
     */
    final void onBillCountLoaded(PartnerBillCountData partnerBillCountData) {
        billCount = partnerBillCountData;
        activityRef.get().consumeFragment.showBillCount(partnerBillCountData);
        bindPartnerInfo();
    }

    /**
     * Static so the shared PartnerBillErrorAction can call it without a view model instance.
     */
    static void onBillInfoError(Throwable throwable) {
        LogUtils.info("我的伙伴基本信息及收入、消费统计|出错啦" + throwable.getMessage());
    }

    private void bindPartnerInfo() {
        // Glide loads the head image into civAvatar, tied to the current activity from
        // ActivityStack, and falls back to stations04 if loading fails.
        Glide.with(ActivityStack.getCurrentActivity()).load(billCount.data.head)
                .error(R.drawable.stations04)
                .into(binding.civAvatar);
        binding.tvNickname.setText(billCount.data.nickname);
        binding.tvMessage.setText(billCount.data.levelDesc);
        // The badge is made visible first so that one hidden earlier can reappear. Levels 1 to 10
        // map to star images, 11 to 13 to diamonds and 14 to a crown; any other level, such as 0
        // or 15, hides it.
        binding.ivLevel.setVisibility(View.VISIBLE);
        switch (billCount.data.level) {
            case 1:
                binding.ivLevel.setImageResource(R.mipmap.star_one);
                break;
            case 2:
                binding.ivLevel.setImageResource(R.mipmap.star_two);
                break;
            case 3:
                binding.ivLevel.setImageResource(R.mipmap.star_three);
                break;
            case 4:
                binding.ivLevel.setImageResource(R.mipmap.star_four);
                break;
            case 5:
                binding.ivLevel.setImageResource(R.mipmap.star_five);
                break;
            case 6:
                binding.ivLevel.setImageResource(R.mipmap.star_six);
                break;
            case 7:
                binding.ivLevel.setImageResource(R.mipmap.star_seven);
                break;
            case 8:
                binding.ivLevel.setImageResource(R.mipmap.star_eight);
                break;
            case 9:
                binding.ivLevel.setImageResource(R.mipmap.star_nine);
                break;
            case 10:
                binding.ivLevel.setImageResource(R.mipmap.star_ten);
                break;
            case 11:
                binding.ivLevel.setImageResource(R.mipmap.one_diamond);
                break;
            case 12:
                binding.ivLevel.setImageResource(R.mipmap.two_diamond);
                break;
            case 13:
                binding.ivLevel.setImageResource(R.mipmap.three_diamond);
                break;
            case 14:
                binding.ivLevel.setImageResource(R.mipmap.imperial_crown);
                break;
            default:
                binding.ivLevel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The result is delivered on the main thread. Each call replaces billSubscription, so only the
     * newest request can be cancelled on destroy.
     */
    public void loadPartnerBill(int partnerId, int selfRelationLevel) {
        this.partnerId = partnerId;
        this.mSelfRelationLevel = selfRelationLevel;
        billSubscription = partnerApi.getPartnerBillCount(this.partnerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PartnerBillSuccessAction.create(this)
                        , PartnerBillErrorAction.instance());
    }

    @Override
    public void onActivityDestroy() {
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        if (teamSubscription != null) {
            teamSubscription.unsubscribe();
        }
        if (directSubscription != null) {
            directSubscription.unsubscribe();
        }
        if (indirectSubscription != null) {
            indirectSubscription.unsubscribe();
        }
        if (billSubscription != null) {
            billSubscription.unsubscribe();
        }
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
        if (friendSubscription != null) {
            friendSubscription.unsubscribe();
        }
    }

}
