/*
 * Maps Android layout resources to the data-binding classes that serve them, and numeric property
 * ids to property names. getLayoutId turns a view tag of the form "layout/<name>_0" into an
 * R.layout id. It returns 0 when the tag is null or unknown. getDataBinder takes such an id, a
 * root view and a DataBindingComponent and returns the matching binding object, or null when no
 * case matches. A tag completes the round trip to a binding only if its layout appears in both
 * switches. convertBrIdToString reads a fixed, index-ordered name table kept in a nested holder
 * class whose static initializer fills it on first use.
 */
package android.databinding;

import android.view.View;

/**
 * The class has no per-instance state. Both switches and the name table read only static
 * constants, so every instance answers each query the same way, and callers may create or share
 * instances freely. The class has package access, so only code in the android.databinding package
 * can name it. The lookup methods are instance methods, so a caller needs an object made through
 * the no-argument constructor below before it can query anything.
 */
class DataBinderMapper {
  /**
   * A static final int initialised with a literal is a constant variable in Java. Any class that
   * reads it gets the value 19 copied in at compile time. Changing it here therefore reaches other
   * classes only once they are recompiled as well, not merely when this class is rebuilt.
   */
  final static int TARGET_MIN_SDK = 19;
  /**
   * Does no work, because there are no instance fields to set. Every answer comes from static
   * switch labels and the static key table, so construction cannot fail and costs nothing beyond
   * the object itself.
   */
  public DataBinderMapper() {
  }
  /**
   * Chooses the binding class from layoutId alone and hands the whole job of wiring the view to
   * that class; view and bindingComponent are passed through untouched. For example, an id equal
   * to R.layout.activity_main reaches the ActivityMainBinding case and returns whatever that
   * class's bind returns for this view. An id with no case falls out of the switch and yields
   * null. This includes the 0 that getLayoutId produces for an unknown tag, so callers must test
   * the result before using it.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Switching on an int requires every case label to be a distinct compile-time constant. This
    // switch therefore compiles only while the R.layout fields it names are declared final with
    // constant values. If two labels resolved to the same number, the build would stop with a
    // duplicate-label error rather than silently picking one. The order of the labels has no
    // effect on which case runs, only on how easily a reader finds an entry.
    switch(layoutId) {
        // The binding class for each case is written in the case itself, not derived from the
        // layout name, and several pairs are easy to confuse. view_base maps to
        // ActivityBaseBinding, while activity_base_view further down maps to
        // ActivityBaseViewBinding. Renaming a layout file therefore means editing this label, the
        // trailing tag comment and the matching string in getLayoutId. Renaming a binding class
        // means editing only the return line.
        case com.telvavan.ugou.R.layout.view_base: {  // layout/view_base_0
          // The method's declared return type is ViewDataBinding, so each case's class must be
          // assignable to it or the file does not compile. Callers receive only that base type and
          // must cast to the concrete class, here ActivityBaseBinding, to reach fields specific to
          // the layout.
          return com.telvavan.ugou.databinding.ActivityBaseBinding.bind(view, bindingComponent);
        }
        // view_loading returns ViewLoadingBinding, whereas the separate base_loading_view layout
        // further down returns LoadingViewBinding. The two class names differ only in word order.
        // A mistyped class in either case would still compile as long as both classes exist, and
        // it would hand back a binding built for the wrong layout.
        case com.telvavan.ugou.R.layout.view_loading: {  // layout/view_loading_0
          return com.telvavan.ugou.databinding.ViewLoadingBinding.bind(view, bindingComponent);
        }
        // Every case in this switch ends in return, which is why none of them needs a break:
        // control never reaches the next label. A case added without a return would fall through
        // into whatever case follows and return that layout's binding instead of its own.
        case com.telvavan.ugou.R.layout.view_error: {  // layout/view_error_0
          return com.telvavan.ugou.databinding.ViewErrorBinding.bind(view, bindingComponent);
        }
        // view_no_data maps to ViewNoDataBinding and view_no_network to ViewNoNetworkBinding. The
        // similarly named no_data_view and no_network_view near the end of the switch map to
        // NoDataViewBinding and NoNetworkViewBinding. Each pair is two distinct layouts with
        // distinct ids, so all four cases are needed, and merging any two would break one of the
        // layouts.
        case com.telvavan.ugou.R.layout.view_no_data: {  // layout/view_no_data_0
          return com.telvavan.ugou.databinding.ViewNoDataBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.view_no_network: {  // layout/view_no_network_0
          return com.telvavan.ugou.databinding.ViewNoNetworkBinding.bind(view, bindingComponent);
        }
        // These first cases sit ahead of the alphabetical run that begins with
        // activity_account_management. Position within an int switch does not change which case is
        // taken, so a new layout may be inserted anywhere; keeping the alphabetical run intact
        // only helps a reader find an entry. Here activity_ljf_bind_login maps to
        // LjfBindLoginBinding, with the activity_ prefix dropped from the class name.
        case com.telvavan.ugou.R.layout.activity_ljf_bind_login: {  // layout/activity_ljf_bind_login_0
          return com.telvavan.ugou.databinding.LjfBindLoginBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_services: {  // layout/activity_services_0
          return com.telvavan.ugou.databinding.ServicesBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_request_maione_agent: {  // layout/activity_request_maione_agent_0
          return com.telvavan.ugou.databinding.RequestMaioneAgentBinding.bind(view, bindingComponent);
        }
        // From here on, the labels follow layout names in alphabetical order. Most classes are the
        // layout name in camel case plus Binding, but the activity_ prefix is dropped
        // inconsistently. AccountManagementBinding here and AddEditAddressBinding below drop it,
        // while ActivityAddBankCardBinding keeps it. The class name therefore cannot be predicted
        // from the layout name and must be copied from the binding class that actually exists.
        case com.telvavan.ugou.R.layout.activity_account_management: {  // layout/activity_account_management_0
          return com.telvavan.ugou.databinding.AccountManagementBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_add_bank_card: {  // layout/activity_add_bank_card_0
          return com.telvavan.ugou.databinding.ActivityAddBankCardBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_add_edit_address: {  // layout/activity_add_edit_address_0
          return com.telvavan.ugou.databinding.AddEditAddressBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_add_friends: {  // layout/activity_add_friends_0
          return com.telvavan.ugou.databinding.AddFriendsBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_address_management: {  // layout/activity_address_management_0
          return com.telvavan.ugou.databinding.ActivityAddressManagementBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_advertising_page: {  // layout/activity_advertising_page_0
          return com.telvavan.ugou.databinding.ActivityAdvertisingPageBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_agent_apply: {  // layout/activity_agent_apply_0
          return com.telvavan.ugou.databinding.AgentApplyBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_agent_identity: {  // layout/activity_agent_identity_0
          return com.telvavan.ugou.databinding.ActivityAgentIdentityBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_agentprivilege: {  // layout/activity_agentprivilege_0
          return com.telvavan.ugou.databinding.ActivityAgentprivilegeBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_album_layout: {  // layout/activity_album_layout_0
          return com.telvavan.ugou.databinding.ActivityAlbumLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_apply_refund: {  // layout/activity_apply_refund_0
          return com.telvavan.ugou.databinding.ActivityApplyRefundBinding.bind(view, bindingComponent);
        }
        // activity_apply_ub_charge maps to ApplyUbChargeBinding. The string
        // "layout/activity_apply_ub_charge_0" in getLayoutId yields this same id, so a view
        // carrying that tag travels through both methods and arrives at this class.
        case com.telvavan.ugou.R.layout.activity_apply_ub_charge: {  // layout/activity_apply_ub_charge_0
          return com.telvavan.ugou.databinding.ApplyUbChargeBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_authentication: {  // layout/activity_authentication_0
          return com.telvavan.ugou.databinding.ActivityAuthenticationBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_balance: {  // layout/activity_balance_0
          return com.telvavan.ugou.databinding.ActivityBalanceBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_bank_card_details: {  // layout/activity_bank_card_details_0
          return com.telvavan.ugou.databinding.ActivityBankCardDetailsBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_base_view: {  // layout/activity_base_view_0
          return com.telvavan.ugou.databinding.ActivityBaseViewBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_bill: {  // layout/activity_bill_0
          return com.telvavan.ugou.databinding.ActivityBillBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_bill_detail_childcontent: {  // layout/activity_bill_detail_childcontent_0
          return com.telvavan.ugou.databinding.ActivityBillDetailChildcontentBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_binding_alipay_info: {  // layout/activity_binding_alipay_info_0
          return com.telvavan.ugou.databinding.ActivityBindingAlipayInfoBinding.bind(view, bindingComponent);
        }
        // The activity_binding_ layouts from this one down to the last of that group return
        // classes named without either prefix, such as HbgMiddleBinding and MobilePhoneBinding.
        // The case just above instead keeps the full form, beginning with ActivityBinding. Both
        // styles coexist inside one group of layouts that share the same prefix.
        case com.telvavan.ugou.R.layout.activity_binding_hbg_middle: {  // layout/activity_binding_hbg_middle_0
          return com.telvavan.ugou.databinding.HbgMiddleBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_binding_mobile_phone: {  // layout/activity_binding_mobile_phone_0
          return com.telvavan.ugou.databinding.MobilePhoneBinding.bind(view, bindingComponent);
        }
        // activity_binding_phone_num_succ and activity_binding_phone_number are separate layouts
        // returning PhoneNumSuccBinding and PhoneNumberBinding. Their names share the phone_num
        // stem, so when either is touched, the label and the return line must be changed together
        // to keep them paired.
        case com.telvavan.ugou.R.layout.activity_binding_phone_num_succ: {  // layout/activity_binding_phone_num_succ_0
          return com.telvavan.ugou.databinding.PhoneNumSuccBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_binding_phone_number: {  // layout/activity_binding_phone_number_0
          return com.telvavan.ugou.databinding.PhoneNumberBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_binding_wechat: {  // layout/activity_binding_wechat_0
          return com.telvavan.ugou.databinding.WechatBinding.bind(view, bindingComponent);
        }
        // Three bonus layouts use three naming styles. activity_bonus keeps the Activity prefix in
        // ActivityBonusBinding, activity_bonus_detail drops it in BonusDetailBinding, and
        // fragment_bonus further down maps to the bare BonusBinding. Guessing a class from the
        // layout name would pick the wrong one for at least one of these three.
        case com.telvavan.ugou.R.layout.activity_bonus: {  // layout/activity_bonus_0
          return com.telvavan.ugou.databinding.ActivityBonusBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_bonus_detail: {  // layout/activity_bonus_detail_0
          return com.telvavan.ugou.databinding.BonusDetailBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_brand_detail_h5: {  // layout/activity_brand_detail_h5_0
          return com.telvavan.ugou.databinding.BrandDetailH5Binding.bind(view, bindingComponent);
        }
        // activity_brand_zone1 carries its digit through to BrandZone1Binding. The tag string in
        // getLayoutId is "layout/activity_brand_zone1_0", so the digit before the _0 suffix
        // belongs to the layout name and not to the suffix.
        case com.telvavan.ugou.R.layout.activity_brand_zone1: {  // layout/activity_brand_zone1_0
          return com.telvavan.ugou.databinding.BrandZone1Binding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_change_group_name: {  // layout/activity_change_group_name_0
          return com.telvavan.ugou.databinding.ChangeGroupNameBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_change_login_password: {  // layout/activity_change_login_password_0
          return com.telvavan.ugou.databinding.ChangeLoginPasswordBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_chat_members: {  // layout/activity_chat_members_0
          return com.telvavan.ugou.databinding.ChatMembersBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_check_agent_privilege: {  // layout/activity_check_agent_privilege_0
          return com.telvavan.ugou.databinding.CheckAgentPrivilegeBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_check_logistics: {  // layout/activity_check_logistics_0
          return com.telvavan.ugou.databinding.CheckLogisticsBinding.bind(view, bindingComponent);
        }
        // activity_choose maps to ChooseActivityBinding, with Activity placed after the layout
        // word instead of before it. activity_new_choose further down returns
        // ActivityNewChooseBinding in the usual order, so the two related layouts do not share a
        // class-name prefix.
        case com.telvavan.ugou.R.layout.activity_choose: {  // layout/activity_choose_0
          return com.telvavan.ugou.databinding.ChooseActivityBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_choose_coupon: {  // layout/activity_choose_coupon_0
          return com.telvavan.ugou.databinding.ChooseCouponBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_choose_pay_account: {  // layout/activity_choose_pay_account_0
          return com.telvavan.ugou.databinding.ChoosePayAccountBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_choose_pay_method: {  // layout/activity_choose_pay_method_0
          return com.telvavan.ugou.databinding.ChoosePayMethodBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_contact_list: {  // layout/activity_contact_list_0
          return com.telvavan.ugou.databinding.ActivityContactListBinding.bind(view, bindingComponent);
        }
        // activity_continue_pay and activity_continue_pay1 are two layouts with two binding
        // classes. The trailing 1 is part of the name in the label, the class and the getLayoutId
        // tag. The same pattern recurs for goods_details_list1, order1, login1_layout,
        // fragment_my1, fragment_bonus1 and several item and dialog layouts below.
        case com.telvavan.ugou.R.layout.activity_continue_pay: {  // layout/activity_continue_pay_0
          return com.telvavan.ugou.databinding.ActivityContinuePayBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_continue_pay1: {  // layout/activity_continue_pay1_0
          return com.telvavan.ugou.databinding.ActivityContinuePay1Binding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_cou_dan: {  // layout/activity_cou_dan_0
          return com.telvavan.ugou.databinding.ActivityCouDanBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_dealerincome: {  // layout/activity_dealerincome_0
          return com.telvavan.ugou.databinding.ActivityDealerincomeBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_detailed_information: {  // layout/activity_detailed_information_0
          return com.telvavan.ugou.databinding.ActivityDetailedInformationBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_enterprise_withdrawdetail: {  // layout/activity_enterprise_withdrawdetail_0
          return com.telvavan.ugou.databinding.ActivityEnterpriseWithdrawdetailBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_enterprisewithdraw: {  // layout/activity_enterprisewithdraw_0
          return com.telvavan.ugou.databinding.ActivityEnterprisewithdrawBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_favorable_zone: {  // layout/activity_favorable_zone_0
          return com.telvavan.ugou.databinding.ActivityFavorableZoneBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_favorite: {  // layout/activity_favorite_0
          return com.telvavan.ugou.databinding.ActivityFavoriteBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_favorite_simple: {  // layout/activity_favorite_simple_0
          return com.telvavan.ugou.databinding.ActivityFavoriteSimpleBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_feedback: {  // layout/activity_feedback_0
          return com.telvavan.ugou.databinding.ActivityFeedbackBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_find_password_layout: {  // layout/activity_find_password_layout_0
          return com.telvavan.ugou.databinding.ActivityFindPasswordLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_footprints: {  // layout/activity_footprints_0
          return com.telvavan.ugou.databinding.ActivityFootprintsBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_goods_category: {  // layout/activity_goods_category_0
          return com.telvavan.ugou.databinding.ActivityGoodsCategoryBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_goods_comments: {  // layout/activity_goods_comments_0
          return com.telvavan.ugou.databinding.ActivityGoodsCommentsBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_goods_detail: {  // layout/activity_goods_detail_0
          return com.telvavan.ugou.databinding.ActivityGoodsDetailBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_goods_details_list: {  // layout/activity_goods_details_list_0
          return com.telvavan.ugou.databinding.GoodsDetailsListBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_goods_details_list1: {  // layout/activity_goods_details_list1_0
          return com.telvavan.ugou.databinding.GoodsDetailsList1Binding.bind(view, bindingComponent);
        }
        // activity_group_chat and activity_group_chat_info drop the Activity prefix in
        // GroupChatBinding and GroupChatInfoBinding. item_group_chat among the item cases keeps
        // its prefix as ItemGroupChatBinding, so the item and activity layouts for group chat
        // never resolve to the same class.
        case com.telvavan.ugou.R.layout.activity_group_chat: {  // layout/activity_group_chat_0
          return com.telvavan.ugou.databinding.GroupChatBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_group_chat_info: {  // layout/activity_group_chat_info_0
          return com.telvavan.ugou.databinding.GroupChatInfoBinding.bind(view, bindingComponent);
        }
        // The hbg fight group activity layouts return FightGroupBinding and
        // FightGroupDetailBinding with the hbg part dropped. The fragment form later returns
        // FragmentHbgFightGroupBinding with it kept. All three are distinct classes reached
        // through distinct ids.
        case com.telvavan.ugou.R.layout.activity_hbg_fight_group: {  // layout/activity_hbg_fight_group_0
          return com.telvavan.ugou.databinding.FightGroupBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_hbg_fight_group_detail: {  // layout/activity_hbg_fight_group_detail_0
          return com.telvavan.ugou.databinding.FightGroupDetailBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_im_addfriend: {  // layout/activity_im_addfriend_0
          return com.telvavan.ugou.databinding.ImAddFriendBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_invite_partner: {  // layout/activity_invite_partner_0
          return com.telvavan.ugou.databinding.ActivityInvitePartnerBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_invoiceinfo: {  // layout/activity_invoiceinfo_0
          return com.telvavan.ugou.databinding.ActivityInvoiceInfoBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_jinhuoyue: {  // layout/activity_jinhuoyue_0
          return com.telvavan.ugou.databinding.ActivityJinhuoyueBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_launch_layout: {  // layout/activity_launch_layout_0
          return com.telvavan.ugou.databinding.ActivityLaunchLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_ljf_order: {  // layout/activity_ljf_order_0
          return com.telvavan.ugou.databinding.ActivityLjfOrderBinding.bind(view, bindingComponent);
        }
        // The layout name is spelled iamge, while the class ActivityLocalImageListBinding is
        // spelled image and also omits the layout word. A text search for one spelling does not
        // find the other. The label, the tag comment and the getLayoutId string all use the
        // resource spelling, and they must keep it to match the R field.
        case com.telvavan.ugou.R.layout.activity_local_iamge_list_layout: {  // layout/activity_local_iamge_list_layout_0
          return com.telvavan.ugou.databinding.ActivityLocalImageListBinding.bind(view, bindingComponent);
        }
        // activity_login1_layout and activity_login_layout are both mapped, returning
        // ActivityLogin1LayoutBinding and ActivityLoginLayoutBinding. activity_login_password just
        // below is a third layout with its own class, ActivityLoginPasswordBinding.
        case com.telvavan.ugou.R.layout.activity_login1_layout: {  // layout/activity_login1_layout_0
          return com.telvavan.ugou.databinding.ActivityLogin1LayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_login_layout: {  // layout/activity_login_layout_0
          return com.telvavan.ugou.databinding.ActivityLoginLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_login_password: {  // layout/activity_login_password_0
          return com.telvavan.ugou.databinding.ActivityLoginPasswordBinding.bind(view, bindingComponent);
        }
        // activity_main follows the plain naming rule, giving ActivityMainBinding. A view whose
        // tag reads "layout/activity_main_0" is turned into this id by getLayoutId and then
        // arrives here when that id is passed on.
        case com.telvavan.ugou.R.layout.activity_main: {  // layout/activity_main_0
          return com.telvavan.ugou.databinding.ActivityMainBinding.bind(view, bindingComponent);
        }
        // activity_mammon and activity_mammon_new return separate classes, and neither shares a
        // case with the other. Removing one layout means removing only its own case here and its
        // own tag string in getLayoutId.
        case com.telvavan.ugou.R.layout.activity_mammon: {  // layout/activity_mammon_0
          return com.telvavan.ugou.databinding.ActivityMammonBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_mammon_new: {  // layout/activity_mammon_new_0
          return com.telvavan.ugou.databinding.ActivityMammonNewBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_membershipincome: {  // layout/activity_membershipincome_0
          return com.telvavan.ugou.databinding.ActivityMembershipincomeBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_message: {  // layout/activity_message_0
          return com.telvavan.ugou.databinding.ActivityMessageBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_message_content: {  // layout/activity_message_content_0
          return com.telvavan.ugou.databinding.ActivityMessageContentBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_modify_pay_pwd: {  // layout/activity_modify_pay_pwd_0
          return com.telvavan.ugou.databinding.ActivityModifyPayPwdBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_month_bill: {  // layout/activity_month_bill_0
          return com.telvavan.ugou.databinding.ActivityMonthBillBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_month_detail_bill: {  // layout/activity_month_detail_bill_0
          return com.telvavan.ugou.databinding.MonthDetailBillBinding.bind(view, bindingComponent);
        }
        // activity_my_fight_group returns MyFightGroupBinding. item_my_fight_group among the item
        // cases returns MyFightGroupBinding2, whose trailing 2 has no counterpart in the layout
        // name. fragment_my_fight_group returns a third class, MyFightGroupFragmentBinding.
        // Swapping the first two classes would still compile as long as both offer the same bind
        // signature, so these cases need particular care.
        case com.telvavan.ugou.R.layout.activity_my_fight_group: {  // layout/activity_my_fight_group_0
          return com.telvavan.ugou.databinding.MyFightGroupBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_my_fight_group_detail: {  // layout/activity_my_fight_group_detail_0
          return com.telvavan.ugou.databinding.MyFightGroupDetailBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_my_order: {  // layout/activity_my_order_0
          return com.telvavan.ugou.databinding.MyOrderBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_my_payment_account: {  // layout/activity_my_payment_account_0
          return com.telvavan.ugou.databinding.ActivityMyPaymentAccountBinding.bind(view, bindingComponent);
        }
        // activity_myagent, activity_mypartner and activity_mypartnerdetail join their words in
        // the layout name, while the classes split them: ActivityMyAgentBinding,
        // ActivityMyPartnerBinding and ActivityMyPartnerDetailBinding. The label must keep the
        // joined form because it names the resource field.
        case com.telvavan.ugou.R.layout.activity_myagent: {  // layout/activity_myagent_0
          return com.telvavan.ugou.databinding.ActivityMyAgentBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_mypartner: {  // layout/activity_mypartner_0
          return com.telvavan.ugou.databinding.ActivityMyPartnerBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_mypartnerdetail: {  // layout/activity_mypartnerdetail_0
          return com.telvavan.ugou.databinding.ActivityMyPartnerDetailBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_myshow: {  // layout/activity_myshow_0
          return com.telvavan.ugou.databinding.ActivityMyShowBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_new_balance: {  // layout/activity_new_balance_0
          return com.telvavan.ugou.databinding.ActivityNewBalanceBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_new_choose: {  // layout/activity_new_choose_0
          return com.telvavan.ugou.databinding.ActivityNewChooseBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_nickname: {  // layout/activity_nickname_0
          return com.telvavan.ugou.databinding.ActivityNicknameBinding.bind(view, bindingComponent);
        }
        // activity_order and activity_order1 are separate layouts mapping to ActivityOrderBinding
        // and ActivityOrder1Binding. activity_order_detail and activity_order_successful follow.
        // The last of these drops the prefix as OrderSuccessfulBinding, while the first three keep
        // it.
        case com.telvavan.ugou.R.layout.activity_order: {  // layout/activity_order_0
          return com.telvavan.ugou.databinding.ActivityOrderBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_order1: {  // layout/activity_order1_0
          return com.telvavan.ugou.databinding.ActivityOrder1Binding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_order_detail: {  // layout/activity_order_detail_0
          return com.telvavan.ugou.databinding.ActivityOrderDetailBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_order_successful: {  // layout/activity_order_successful_0
          return com.telvavan.ugou.databinding.OrderSuccessfulBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_pay: {  // layout/activity_pay_0
          return com.telvavan.ugou.databinding.ActivityPayBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_pay_password: {  // layout/activity_pay_password_0
          return com.telvavan.ugou.databinding.PayPasswordBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_payment_qualification_audit: {  // layout/activity_payment_qualification_audit_0
          return com.telvavan.ugou.databinding.PaymentQualificationAuditBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_personage_qualification_check: {  // layout/activity_personage_qualification_check_0
          return com.telvavan.ugou.databinding.PersonageQualificationCheckBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_personal_withdraw_detail: {  // layout/activity_personal_withdraw_detail_0
          return com.telvavan.ugou.databinding.PersonalWithdrawDetailBinding.bind(view, bindingComponent);
        }
        // activity_personalwithdraw returns PersonalWithdrawBinding, and
        // activity_personal_withdraw_detail above returns PersonalWithdrawDetailBinding. Only the
        // second separates the words in its layout name, so the two tag strings in getLayoutId
        // differ in underscores even though the classes look alike.
        case com.telvavan.ugou.R.layout.activity_personalwithdraw: {  // layout/activity_personalwithdraw_0
          return com.telvavan.ugou.databinding.PersonalWithdrawBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_preferential_area: {  // layout/activity_preferential_area_0
          return com.telvavan.ugou.databinding.PreferentialAreaBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_qr_code: {  // layout/activity_qr_code_0
          return com.telvavan.ugou.databinding.QrCodeBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_recommend_group_product: {  // layout/activity_recommend_group_product_0
          return com.telvavan.ugou.databinding.RecommendGroupProductBinding.bind(view, bindingComponent);
        }
        // The redpacket layouts mix capitalisation in their classes. activity_redpacket gives
        // RedpacketBinding, but activity_redpacket_setting and
        // activity_redpacket_transceiverdetail give RedPacketSettingBinding and
        // RedPacketTransceiverDetailBinding with a capital P. Java class names are case-sensitive,
        // so the spelling here must match each class declaration exactly.
        case com.telvavan.ugou.R.layout.activity_redpacket: {  // layout/activity_redpacket_0
          return com.telvavan.ugou.databinding.RedpacketBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_redpacket_setting: {  // layout/activity_redpacket_setting_0
          return com.telvavan.ugou.databinding.RedPacketSettingBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_redpacket_transceiverdetail: {  // layout/activity_redpacket_transceiverdetail_0
          return com.telvavan.ugou.databinding.RedPacketTransceiverDetailBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_refundservice: {  // layout/activity_refundservice_0
          return com.telvavan.ugou.databinding.RefundServiceBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_register_layout: {  // layout/activity_register_layout_0
          return com.telvavan.ugou.databinding.RegisterLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_reset_password_layout: {  // layout/activity_reset_password_layout_0
          return com.telvavan.ugou.databinding.ActivityResetPasswordLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_result_bill: {  // layout/activity_result_bill_0
          return com.telvavan.ugou.databinding.ActivityResultBillBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_return_details: {  // layout/activity_return_details_0
          return com.telvavan.ugou.databinding.ActivityReturnDetailsBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_returngoods_save: {  // layout/activity_returngoods_save_0
          return com.telvavan.ugou.databinding.ActivityReturnGoodsSaveBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_scoredetailbymember: {  // layout/activity_scoredetailbymember_0
          return com.telvavan.ugou.databinding.ActivityScoreDetailByMemberBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_search: {  // layout/activity_search_0
          return com.telvavan.ugou.databinding.ActivitySearchBinding.bind(view, bindingComponent);
        }
        // activity_second_level_menu keeps its prefix in ActivitySecondLevelMenuBinding.
        // frag_second_leve_menu among the fragment cases, spelled leve in the resource, returns
        // SecondLevelMenuBinding. The two share a stem but are different layouts with different
        // classes.
        case com.telvavan.ugou.R.layout.activity_second_level_menu: {  // layout/activity_second_level_menu_0
          return com.telvavan.ugou.databinding.ActivitySecondLevelMenuBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_service_feedback: {  // layout/activity_service_feedback_0
          return com.telvavan.ugou.databinding.ActivityServiceFeedbackBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_set_login_password: {  // layout/activity_set_login_password_0
          return com.telvavan.ugou.databinding.ActivitySetLoginPasswordBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_set_pay_pwd: {  // layout/activity_set_pay_pwd_0
          return com.telvavan.ugou.databinding.ActivitySetPayPwdBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_setting: {  // layout/activity_setting_0
          return com.telvavan.ugou.databinding.ActivitySettingBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_sharelist: {  // layout/activity_sharelist_0
          return com.telvavan.ugou.databinding.ActivitySharelistBinding.bind(view, bindingComponent);
        }
        // activity_shopping_cart returns ShoppingCartBinding, spelled cart. fragment_shopping_car
        // and several item and view layouts below are spelled car. The two spellings name
        // different resources, so tracing every shopping layout needs a search for both forms.
        case com.telvavan.ugou.R.layout.activity_shopping_cart: {  // layout/activity_shopping_cart_0
          return com.telvavan.ugou.databinding.ShoppingCartBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_show_photos_layout: {  // layout/activity_show_photos_layout_0
          return com.telvavan.ugou.databinding.ShowPhotosBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_show_result: {  // layout/activity_show_result_0
          return com.telvavan.ugou.databinding.ShowResultBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_simple_webview: {  // layout/activity_simple_webview_0
          return com.telvavan.ugou.databinding.SimpleWebviewBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_single_chat_info: {  // layout/activity_single_chat_info_0
          return com.telvavan.ugou.databinding.SingleChatInfoBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_tally_order: {  // layout/activity_tally_order_0
          return com.telvavan.ugou.databinding.TallyOrderBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_tally_order_h5: {  // layout/activity_tally_order_h5_0
          return com.telvavan.ugou.databinding.TallyOrderH5Binding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_test: {  // layout/activity_test_0
          return com.telvavan.ugou.databinding.ActivityTestBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_transfer_money: {  // layout/activity_transfer_money_0
          return com.telvavan.ugou.databinding.ActivityTransferMoneyBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_transfer_money_buddy_list: {  // layout/activity_transfer_money_buddy_list_0
          return com.telvavan.ugou.databinding.ActivityTransferMoneyBuddyListBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_transfer_money_confirm: {  // layout/activity_transfer_money_confirm_0
          return com.telvavan.ugou.databinding.ActivityTransferMoneyConfirmBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_u_coupon: {  // layout/activity_u_coupon_0
          return com.telvavan.ugou.databinding.ActivityUCouponBinding.bind(view, bindingComponent);
        }
        // activity_u_frank returns UFrankActivityBinding, the second case where Activity follows
        // the layout word. fragment_u_frank and item_u_frank return FragmentUFrankBinding and
        // ItemUFrankBinding with the prefix first.
        case com.telvavan.ugou.R.layout.activity_u_frank: {  // layout/activity_u_frank_0
          return com.telvavan.ugou.databinding.UFrankActivityBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_ugouredpacket_receiveddetail: {  // layout/activity_ugouredpacket_receiveddetail_0
          return com.telvavan.ugou.databinding.UgouRedPacketReceivedDetailBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_validation_impartner: {  // layout/activity_validation_impartner_0
          return com.telvavan.ugou.databinding.ValidationImpartnerBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_webview: {  // layout/activity_webview_0
          return com.telvavan.ugou.databinding.WebViewBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_withdraw_detail: {  // layout/activity_withdraw_detail_0
          return com.telvavan.ugou.databinding.WithdrawDetailBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_withdraw_proceeds_info: {  // layout/activity_withdraw_proceeds_info_0
          return com.telvavan.ugou.databinding.WithdrawProceedsInfoBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_zxing_capture: {  // layout/activity_zxing_capture_0
          return com.telvavan.ugou.databinding.ZxingCaptureBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activity_zxing_capture_result: {  // layout/activity_zxing_capture_result_0
          return com.telvavan.ugou.databinding.ZxingCaptureResultBinding.bind(view, bindingComponent);
        }
        // activty_aboutus and activty_newmessage are spelled activty in the resource, and the
        // label keeps that spelling because it must name the R.layout field exactly. Their
        // classes, AboutUsBinding and NewMessageSettingBinding, do not follow the layout spelling.
        // The second also adds a Setting word that is absent from activty_newmessage.
        case com.telvavan.ugou.R.layout.activty_aboutus: {  // layout/activty_aboutus_0
          return com.telvavan.ugou.databinding.AboutUsBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.activty_newmessage: {  // layout/activty_newmessage_0
          return com.telvavan.ugou.databinding.NewMessageSettingBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.arc_menu_layout: {  // layout/arc_menu_layout_0
          return com.telvavan.ugou.databinding.ArcMenuLayoutBinding.bind(view, bindingComponent);
        }
        // base_goods_sell_like_hot_cakes returns GoodsSellLikeHotCakesBinding, base_loading_view
        // returns LoadingViewBinding and base_title_view returns TitleViewBinding. The base_
        // prefix is dropped for all three, unlike activity_base_view, whose class keeps both of
        // its leading words.
        case com.telvavan.ugou.R.layout.base_goods_sell_like_hot_cakes: {  // layout/base_goods_sell_like_hot_cakes_0
          return com.telvavan.ugou.databinding.GoodsSellLikeHotCakesBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.base_loading_view: {  // layout/base_loading_view_0
          return com.telvavan.ugou.databinding.LoadingViewBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.base_title_view: {  // layout/base_title_view_0
          return com.telvavan.ugou.databinding.TitleViewBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.category_horizontal_layout: {  // layout/category_horizontal_layout_0
          return com.telvavan.ugou.databinding.CategoryHorizontalBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.category_layout: {  // layout/category_layout_0
          return com.telvavan.ugou.databinding.CategoryLayoutBinding.bind(view, bindingComponent);
        }
        // conversation is a single-word layout name, and its class ConversationLayoutBinding adds
        // a Layout word that the resource does not have. The tag string that leads here is
        // "layout/conversation_0".
        case com.telvavan.ugou.R.layout.conversation: {  // layout/conversation_0
          return com.telvavan.ugou.databinding.ConversationLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.dailishangbase_layout: {  // layout/dailishangbase_layout_0
          return com.telvavan.ugou.databinding.DailishangbaseLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.dailishangshouyi_layout: {  // layout/dailishangshouyi_layout_0
          return com.telvavan.ugou.databinding.DailishangshouyiLayoutBinding.bind(view, bindingComponent);
        }
        // The dialog_ cases begin here. The first several call bind like the earlier cases. From
        // dialog_input_password on, they switch to a different static method, so the call form
        // must be checked per case rather than assumed from the prefix.
        case com.telvavan.ugou.R.layout.dialog_advertisement: {  // layout/dialog_advertisement_0
          return com.telvavan.ugou.databinding.DialogAdvertisementBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.dialog_advertisement1: {  // layout/dialog_advertisement1_0
          return com.telvavan.ugou.databinding.DialogAdvertisement1Binding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.dialog_bank_info: {  // layout/dialog_bank_info_0
          return com.telvavan.ugou.databinding.DialogBankInfoBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.dialog_binding_wechat: {  // layout/dialog_binding_wechat_0
          return com.telvavan.ugou.databinding.DialogBindingWechatBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.dialog_choose_agent_delivery_way: {  // layout/dialog_choose_agent_delivery_way_0
          return com.telvavan.ugou.databinding.DialogChooseAgentDeliveryWayBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.dialog_coupon_sharing_info: {  // layout/dialog_coupon_sharing_info_0
          return com.telvavan.ugou.databinding.DialogCouponSharingInfoBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.dialog_goods_properties_select: {  // layout/dialog_goods_properties_select_0
          return com.telvavan.ugou.databinding.DialogGoodsPropertiesSelectBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.dialog_goods_properties_select1: {  // layout/dialog_goods_properties_select1_0
          return com.telvavan.ugou.databinding.DialogGoodsPropertiesSelect1Binding.bind(view, bindingComponent);
        }
        // From here through filter_popup_partner, seven cases call a static method named inflate
        // with the same (view, bindingComponent) arguments instead of bind. What that method does
        // with a view that already exists is decided by each binding class. This switch relies on
        // those classes declaring inflate with parameters that accept a View and a
        // DataBindingComponent, and with a return type assignable to ViewDataBinding. Without such
        // a method, this file would not compile.
        case com.telvavan.ugou.R.layout.dialog_input_password: {  // layout/dialog_input_password_0
          return com.telvavan.ugou.databinding.InputPasswordDialogBinding.inflate(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.dialog_kai_tuan_datas: {  // layout/dialog_kai_tuan_datas_0
          return com.telvavan.ugou.databinding.DialogKaiTuanDatasBinding.inflate(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.dialog_pay: {  // layout/dialog_pay_0
          return com.telvavan.ugou.databinding.DialogPayBinding.inflate(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.dialog_qr_code_layout: {  // layout/dialog_qr_code_layout_0
          return com.telvavan.ugou.databinding.DialogQrCodeLayoutBinding.inflate(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.dialog_unionpay_layout: {  // layout/dialog_unionpay_layout_0
          return com.telvavan.ugou.databinding.DialogUnionpayLayoutBinding.inflate(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.filter_popup_coudan: {  // layout/filter_popup_coudan_0
          return com.telvavan.ugou.databinding.FilterPopupCoudanBinding.inflate(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.filter_popup_partner: {  // layout/filter_popup_partner_0
          return com.telvavan.ugou.databinding.FilterPopupPartnerBinding.inflate(view, bindingComponent);
        }
        // The inflate run ends with the filter popups. footer_goods_category_layout goes back to
        // bind, as do the frag_ and fragment_ cases that follow.
        case com.telvavan.ugou.R.layout.footer_goods_category_layout: {  // layout/footer_goods_category_layout_0
          return com.telvavan.ugou.databinding.FooterGoodsCategoryBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.footer_history_search_layout: {  // layout/footer_history_search_layout_0
          return com.telvavan.ugou.databinding.FooterHistorySearchBinding.bind(view, bindingComponent);
        }
        // The frag_ layouts return classes without a Frag prefix, for example
        // BalanceReplenishHeaderBinding and BaseWealthExpListBinding. In the second, the layout
        // joins basewealth and explist while the class splits them. The fragment_ layouts below
        // mostly keep a Fragment prefix instead.
        case com.telvavan.ugou.R.layout.frag_balance_replenish_header: {  // layout/frag_balance_replenish_header_0
          return com.telvavan.ugou.databinding.BalanceReplenishHeaderBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.frag_basewealth_explist: {  // layout/frag_basewealth_explist_0
          return com.telvavan.ugou.databinding.BaseWealthExpListBinding.bind(view, bindingComponent);
        }
        // frag_comsion_header and frag_comsion_header2 map to ComsionHeaderBinding and
        // ComsionHeader2Binding. fragment_comsion further down keeps its prefix as
        // FragmentComsionBinding, so the header and body layouts resolve to classes with different
        // prefixes.
        case com.telvavan.ugou.R.layout.frag_comsion_header: {  // layout/frag_comsion_header_0
          return com.telvavan.ugou.databinding.ComsionHeaderBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.frag_comsion_header2: {  // layout/frag_comsion_header2_0
          return com.telvavan.ugou.databinding.ComsionHeader2Binding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.frag_favorite_goods: {  // layout/frag_favorite_goods_0
          return com.telvavan.ugou.databinding.FavoriteGoodsBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.frag_redpacket_account_header: {  // layout/frag_redpacket_account_header_0
          return com.telvavan.ugou.databinding.RedpacketAccountHeaderBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.frag_second_leve_menu: {  // layout/frag_second_leve_menu_0
          return com.telvavan.ugou.databinding.SecondLevelMenuBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.frag_second_leve_menu1: {  // layout/frag_second_leve_menu1_0
          return com.telvavan.ugou.databinding.SecondLevelMenu1Binding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.frag_total_expenditure_header: {  // layout/frag_total_expenditure_header_0
          return com.telvavan.ugou.databinding.TotalExpenditureHeaderBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.frag_total_income_header: {  // layout/frag_total_income_header_0
          return com.telvavan.ugou.databinding.TotalIncomeHeaderBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.frag_ub_header: {  // layout/frag_ub_header_0
          return com.telvavan.ugou.databinding.UbHeaderBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.frag_voucher_header: {  // layout/frag_voucher_header_0
          return com.telvavan.ugou.databinding.VoucherHeaderBinding.bind(view, bindingComponent);
        }
        // fragment_bonus and fragment_bonus1 map to BonusBinding and Bonus1Binding with the
        // fragment prefix dropped. BonusBinding therefore belongs to a fragment layout, while
        // ActivityBonusBinding above belongs to the activity layout.
        case com.telvavan.ugou.R.layout.fragment_bonus: {  // layout/fragment_bonus_0
          return com.telvavan.ugou.databinding.BonusBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_bonus1: {  // layout/fragment_bonus1_0
          return com.telvavan.ugou.databinding.Bonus1Binding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_brand_supliter: {  // layout/fragment_brand_supliter_0
          return com.telvavan.ugou.databinding.BrandSupliterBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_character: {  // layout/fragment_character_0
          return com.telvavan.ugou.databinding.CharacterBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_comsion: {  // layout/fragment_comsion_0
          return com.telvavan.ugou.databinding.FragmentComsionBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_consume_income: {  // layout/fragment_consume_income_0
          return com.telvavan.ugou.databinding.FragmentConsumeIncomeBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_detail_image_text: {  // layout/fragment_detail_image_text_0
          return com.telvavan.ugou.databinding.FragmentDetailImageTextBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_event: {  // layout/fragment_event_0
          return com.telvavan.ugou.databinding.FragmentEventBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_goods_category: {  // layout/fragment_goods_category_0
          return com.telvavan.ugou.databinding.FragmentGoodsCategoryBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_hbg_fight_group: {  // layout/fragment_hbg_fight_group_0
          return com.telvavan.ugou.databinding.FragmentHbgFightGroupBinding.bind(view, bindingComponent);
        }
        // fragment_home, fragment_home_new and fragment_home_title each keep the Fragment prefix
        // and map to three separate classes. The tags "layout/fragment_home_0" and
        // "layout/fragment_home_new_0" differ only in the _new part. The string switch in
        // getLayoutId compares them in full, so neither is ever taken for the other.
        case com.telvavan.ugou.R.layout.fragment_home: {  // layout/fragment_home_0
          return com.telvavan.ugou.databinding.FragmentHomeBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_home_new: {  // layout/fragment_home_new_0
          return com.telvavan.ugou.databinding.FragmentHomeNewBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_home_title: {  // layout/fragment_home_title_0
          return com.telvavan.ugou.databinding.FragmentHomeTitleBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_huoban: {  // layout/fragment_huoban_0
          return com.telvavan.ugou.databinding.FragmentHuobanBinding.bind(view, bindingComponent);
        }
        // fragment_my gives MyFragmentBinding, with Fragment moved to the end. fragment_my1
        // directly below gives FragmentMy1Binding, with it at the front. The pair therefore shares
        // no common class-name prefix despite their near-identical layout names.
        case com.telvavan.ugou.R.layout.fragment_my: {  // layout/fragment_my_0
          return com.telvavan.ugou.databinding.MyFragmentBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_my1: {  // layout/fragment_my1_0
          return com.telvavan.ugou.databinding.FragmentMy1Binding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_my_fight_group: {  // layout/fragment_my_fight_group_0
          return com.telvavan.ugou.databinding.MyFightGroupFragmentBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_my_partner: {  // layout/fragment_my_partner_0
          return com.telvavan.ugou.databinding.MyPartnerFragmentBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_new_wealth: {  // layout/fragment_new_wealth_0
          return com.telvavan.ugou.databinding.FragmentNewWealthBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_order_layout: {  // layout/fragment_order_layout_0
          return com.telvavan.ugou.databinding.FragmentOrderLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_partner_messages: {  // layout/fragment_partner_messages_0
          return com.telvavan.ugou.databinding.FragmentPartnerMessagesBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_pending_transformation: {  // layout/fragment_pending_transformation_0
          return com.telvavan.ugou.databinding.FragmentPendingTransformationBinding.bind(view, bindingComponent);
        }
        // Three pin_tuan detail fragments, with the suffixes fail, ing and success, return
        // PinTuanDetailFailBinding, PinTuanDetailIngBinding and PinTuanDetailSuccessBinding. Each
        // suffix is a separate layout with its own id, so each one is bound through its own case.
        case com.telvavan.ugou.R.layout.fragment_pin_tuan_detail_fail: {  // layout/fragment_pin_tuan_detail_fail_0
          return com.telvavan.ugou.databinding.PinTuanDetailFailBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_pin_tuan_detail_ing: {  // layout/fragment_pin_tuan_detail_ing_0
          return com.telvavan.ugou.databinding.PinTuanDetailIngBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_pin_tuan_detail_success: {  // layout/fragment_pin_tuan_detail_success_0
          return com.telvavan.ugou.databinding.PinTuanDetailSuccessBinding.bind(view, bindingComponent);
        }
        // fragment_shopping_car returns ShoppingCarFragmentBinding, with Fragment at the end.
        // fragment_shopping_car_title just below returns ShoppingCarTitleBinding, with no Fragment
        // at all. view_shopping_car_title near the end is yet another layout, with its own
        // ViewShoppingCarTitleBinding.
        case com.telvavan.ugou.R.layout.fragment_shopping_car: {  // layout/fragment_shopping_car_0
          return com.telvavan.ugou.databinding.ShoppingCarFragmentBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_shopping_car_title: {  // layout/fragment_shopping_car_title_0
          return com.telvavan.ugou.databinding.ShoppingCarTitleBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_shouzhi_detail: {  // layout/fragment_shouzhi_detail_0
          return com.telvavan.ugou.databinding.ShouzhiDetailBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_sub_category: {  // layout/fragment_sub_category_0
          return com.telvavan.ugou.databinding.SubCategoryBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_system_messages: {  // layout/fragment_system_messages_0
          return com.telvavan.ugou.databinding.SystemMessagesBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_total_income_new: {  // layout/fragment_total_income_new_0
          return com.telvavan.ugou.databinding.TotalIncomeNewBinding.bind(view, bindingComponent);
        }
        // fragment_u_coupon maps to UCouponBinding, while activity_u_coupon and item_u_coupon map
        // to ActivityUCouponBinding and ItemUCouponBinding. Only the fragment drops its prefix, so
        // the bare UCouponBinding name belongs to the fragment layout.
        case com.telvavan.ugou.R.layout.fragment_u_coupon: {  // layout/fragment_u_coupon_0
          return com.telvavan.ugou.databinding.UCouponBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_u_frank: {  // layout/fragment_u_frank_0
          return com.telvavan.ugou.databinding.FragmentUFrankBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_ub: {  // layout/fragment_ub_0
          return com.telvavan.ugou.databinding.FragmentUbBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_voucher: {  // layout/fragment_voucher_0
          return com.telvavan.ugou.databinding.FragmentVoucherBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_wait_payment: {  // layout/fragment_wait_payment_0
          return com.telvavan.ugou.databinding.FragmentWaitPaymentBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_wait_pin_tuan: {  // layout/fragment_wait_pin_tuan_0
          return com.telvavan.ugou.databinding.FragmentWaitPinTuanBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.fragment_wealth: {  // layout/fragment_wealth_0
          return com.telvavan.ugou.databinding.FragmentWealthBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.head_pending_transformation: {  // layout/head_pending_transformation_0
          return com.telvavan.ugou.databinding.HeadPendingTransformationBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.head_pieview: {  // layout/head_pieview_0
          return com.telvavan.ugou.databinding.HeadPieViewBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.header_goods_category_layout: {  // layout/header_goods_category_layout_0
          return com.telvavan.ugou.databinding.HeaderGoodsCategoryLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.header_goods_details_list_layout: {  // layout/header_goods_details_list_layout_0
          return com.telvavan.ugou.databinding.HeaderGoodsDetailsListLayoutBinding.bind(view, bindingComponent);
        }
        // home_105_layout to home_109_layout keep Layout in their class names, giving
        // Home105LayoutBinding through Home109LayoutBinding. home_110_layout below returns
        // Home110Binding without it. The numbers are part of the resource names only; nothing in
        // this class reads them as values.
        case com.telvavan.ugou.R.layout.home_105_layout: {  // layout/home_105_layout_0
          return com.telvavan.ugou.databinding.Home105LayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.home_106_layout: {  // layout/home_106_layout_0
          return com.telvavan.ugou.databinding.Home106LayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.home_107_layout: {  // layout/home_107_layout_0
          return com.telvavan.ugou.databinding.Home107LayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.home_108_layout: {  // layout/home_108_layout_0
          return com.telvavan.ugou.databinding.Home108LayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.home_109_layout: {  // layout/home_109_layout_0
          return com.telvavan.ugou.databinding.Home109LayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.home_110_layout: {  // layout/home_110_layout_0
          return com.telvavan.ugou.databinding.Home110Binding.bind(view, bindingComponent);
        }
        // home_banner_layout and home_banner_layout1 map to HomeBannerLayoutBinding and
        // HomeBannerLayout1Binding. The 1 follows the Layout word in both the resource and the
        // class here, unlike continue_pay1, where it ends the name.
        case com.telvavan.ugou.R.layout.home_banner_layout: {  // layout/home_banner_layout_0
          return com.telvavan.ugou.databinding.HomeBannerLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.home_banner_layout1: {  // layout/home_banner_layout1_0
          return com.telvavan.ugou.databinding.HomeBannerLayout1Binding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.home_category_layout: {  // layout/home_category_layout_0
          return com.telvavan.ugou.databinding.HomeCategoryLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.home_headlines_layout: {  // layout/home_headlines_layout_0
          return com.telvavan.ugou.databinding.HomeHeadlinesLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.home_horizontal_scroll_layout: {  // layout/home_horizontal_scroll_layout_0
          return com.telvavan.ugou.databinding.HomeHorizontalScrollLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.home_nine_service_layout: {  // layout/home_nine_service_layout_0
          return com.telvavan.ugou.databinding.HomeNineServiceLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.home_title_layout: {  // layout/home_title_layout_0
          return com.telvavan.ugou.databinding.HomeTitleLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.huobanbase_layout: {  // layout/huobanbase_layout_0
          return com.telvavan.ugou.databinding.HuobanbaseLayoutBinding.bind(view, bindingComponent);
        }
        // Among the include_activity_detail_ layouts, banner, brand and service keep an Include
        // prefix in their classes. content, group_products, heading and pintuan return
        // ActivityDetail classes without it. The tag strings in getLayoutId all carry the full
        // include_ name.
        case com.telvavan.ugou.R.layout.include_activity_detail_banner: {  // layout/include_activity_detail_banner_0
          return com.telvavan.ugou.databinding.IncludeActivityDetailBannerBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.include_activity_detail_brand: {  // layout/include_activity_detail_brand_0
          return com.telvavan.ugou.databinding.IncludeActivityDetailBrandBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.include_activity_detail_content: {  // layout/include_activity_detail_content_0
          return com.telvavan.ugou.databinding.ActivityDetailContentBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.include_activity_detail_group_products: {  // layout/include_activity_detail_group_products_0
          return com.telvavan.ugou.databinding.ActivityDetailGroupProductsBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.include_activity_detail_heading: {  // layout/include_activity_detail_heading_0
          return com.telvavan.ugou.databinding.ActivityDetailHeadingBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.include_activity_detail_pintuan: {  // layout/include_activity_detail_pintuan_0
          return com.telvavan.ugou.databinding.ActivityDetailPintuanBinding.bind(view, bindingComponent);
        }
        // This is the only case that calls a static method named bindView rather than bind or
        // inflate, still passing (view, bindingComponent). The method name is resolved at compile
        // time against IncludeActivityDetailServiceBinding, so renaming that method there requires
        // the matching change here.
        case com.telvavan.ugou.R.layout.include_activity_detail_service: {  // layout/include_activity_detail_service_0
          return com.telvavan.ugou.databinding.IncludeActivityDetailServiceBinding.bindView(view, bindingComponent);
        }
        // The four cases from here through item_bank_card build their binding with new. They pass
        // bindingComponent first and view second, the reverse of the static calls elsewhere in
        // this switch. Java's new always yields a fresh object, so each call for these ids returns
        // a distinct binding. Because this class is in another package, each target class needs a
        // public constructor taking exactly these two argument types in this order.
        case com.telvavan.ugou.R.layout.item_address_content: {  // layout/item_address_content_0
          return new com.telvavan.ugou.databinding.ItemAddressContentBinding(bindingComponent, view);
        }
        case com.telvavan.ugou.R.layout.item_address_layout: {  // layout/item_address_layout_0
          return new com.telvavan.ugou.databinding.ItemAddressLayoutBinding(bindingComponent, view);
        }
        case com.telvavan.ugou.R.layout.item_address_menu: {  // layout/item_address_menu_0
          return new com.telvavan.ugou.databinding.ItemAddressMenuBinding(bindingComponent, view);
        }
        case com.telvavan.ugou.R.layout.item_bank_card: {  // layout/item_bank_card_0
          return new com.telvavan.ugou.databinding.ItemBankCardBinding(bindingComponent, view);
        }
        // item_bill_detail goes back to the static bind form. The item cases that follow keep that
        // form until item_category_horizontal_layout.
        case com.telvavan.ugou.R.layout.item_bill_detail: {  // layout/item_bill_detail_0
          return com.telvavan.ugou.databinding.ItemBillDetailBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_brand_goods: {  // layout/item_brand_goods_0
          return com.telvavan.ugou.databinding.BrandGoodsItemBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_brand_or_supliter: {  // layout/item_brand_or_supliter_0
          return com.telvavan.ugou.databinding.BrandOrSupplierItemBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_category: {  // layout/item_category_0
          return com.telvavan.ugou.databinding.CategoryItemBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_category_goods_details_grid: {  // layout/item_category_goods_details_grid_0
          return com.telvavan.ugou.databinding.CategoryGoodsDetailsGridBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_category_goods_details_row: {  // layout/item_category_goods_details_row_0
          return com.telvavan.ugou.databinding.CategoryGoodsDetailsRowBinding.bind(view, bindingComponent);
        }
        // These four cases, item_category_horizontal_layout, item_choose_coupon,
        // item_choose_pay_method and item_chose_case, call inflate rather than bind, like the
        // dialog and popup group above. item_chose_case and item_choose_pay_method differ in their
        // spelling of chose, and both spellings name real resources here.
        case com.telvavan.ugou.R.layout.item_category_horizontal_layout: {  // layout/item_category_horizontal_layout_0
          return com.telvavan.ugou.databinding.ItemCategoryHorizontalLayoutBinding.inflate(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_choose_coupon: {  // layout/item_choose_coupon_0
          return com.telvavan.ugou.databinding.ItemChooseCouponBinding.inflate(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_choose_pay_method: {  // layout/item_choose_pay_method_0
          return com.telvavan.ugou.databinding.ItemChoosePayMethodBinding.inflate(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_chose_case: {  // layout/item_chose_case_0
          return com.telvavan.ugou.databinding.ItemChoseCaseBinding.inflate(view, bindingComponent);
        }
        // From item_classify_layout to the end of the switch, every remaining case calls the
        // static bind form again. A new item layout placed among them would normally follow that
        // form, unless its class offers a different method.
        case com.telvavan.ugou.R.layout.item_classify_layout: {  // layout/item_classify_layout_0
          return com.telvavan.ugou.databinding.ItemClassifyLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_cou_dan: {  // layout/item_cou_dan_0
          return com.telvavan.ugou.databinding.ItemCouDanBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_del_menu: {  // layout/item_del_menu_0
          return com.telvavan.ugou.databinding.ItemDelMenuBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_dialog_bank_info: {  // layout/item_dialog_bank_info_0
          return com.telvavan.ugou.databinding.ItemDialogBankInfoBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_eventpage: {  // layout/item_eventpage_0
          return com.telvavan.ugou.databinding.ItemEventpageBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_fight_group: {  // layout/item_fight_group_0
          return com.telvavan.ugou.databinding.ItemFightGroupBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_goods_category: {  // layout/item_goods_category_0
          return com.telvavan.ugou.databinding.ItemGoodsCategoryBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_goods_category_child: {  // layout/item_goods_category_child_0
          return com.telvavan.ugou.databinding.ItemGoodsCategoryChildBinding.bind(view, bindingComponent);
        }
        // item_goods_category_group drops the Item prefix in GoodsCategoryGroupBinding, while
        // item_goods_category and item_goods_category_child just above keep it. The three layouts
        // share a stem but do not share a naming pattern.
        case com.telvavan.ugou.R.layout.item_goods_category_group: {  // layout/item_goods_category_group_0
          return com.telvavan.ugou.databinding.GoodsCategoryGroupBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_goods_comments: {  // layout/item_goods_comments_0
          return com.telvavan.ugou.databinding.GoodsCommentsBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_goods_detail_group_products: {  // layout/item_goods_detail_group_products_0
          return com.telvavan.ugou.databinding.GoodsDetailGroupProductsBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_goods_detail_group_products1: {  // layout/item_goods_detail_group_products1_0
          return com.telvavan.ugou.databinding.GoodsDetailGroupProducts1Binding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_goods_order: {  // layout/item_goods_order_0
          return com.telvavan.ugou.databinding.GoodsOrderBinding.bind(view, bindingComponent);
        }
        // item_goods_photo, item_goods_photo1 and item_goods_photo2 are three separate layouts
        // returning GoodsPhotoBinding, GoodsPhoto1Binding and GoodsPhoto2Binding. All three drop
        // the Item prefix, so the digit is the only part that tells them apart.
        case com.telvavan.ugou.R.layout.item_goods_photo: {  // layout/item_goods_photo_0
          return com.telvavan.ugou.databinding.GoodsPhotoBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_goods_photo1: {  // layout/item_goods_photo1_0
          return com.telvavan.ugou.databinding.GoodsPhoto1Binding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_goods_photo2: {  // layout/item_goods_photo2_0
          return com.telvavan.ugou.databinding.GoodsPhoto2Binding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_goods_sales: {  // layout/item_goods_sales_0
          return com.telvavan.ugou.databinding.ItemGoodsSalesBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_group_chat: {  // layout/item_group_chat_0
          return com.telvavan.ugou.databinding.ItemGroupChatBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_group_members: {  // layout/item_group_members_0
          return com.telvavan.ugou.databinding.ItemGroupMembersBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_history_search: {  // layout/item_history_search_0
          return com.telvavan.ugou.databinding.ItemHistorySearchBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_home_brand_recommendation: {  // layout/item_home_brand_recommendation_0
          return com.telvavan.ugou.databinding.ItemHomeBrandRecommendationBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_home_category: {  // layout/item_home_category_0
          return com.telvavan.ugou.databinding.ItemHomeCategoryBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_home_public_benefit: {  // layout/item_home_public_benefit_0
          return com.telvavan.ugou.databinding.ItemHomePublicBenefitBinding.bind(view, bindingComponent);
        }
        // item_home_recommend returns ItemHomeRecommendBinding, while item_home_recommend_layout
        // just below returns HomeRecommendItemBinding, with Item moved to the end. The two names
        // are easy to swap when editing either case.
        case com.telvavan.ugou.R.layout.item_home_recommend: {  // layout/item_home_recommend_0
          return com.telvavan.ugou.databinding.ItemHomeRecommendBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_home_recommend_layout: {  // layout/item_home_recommend_layout_0
          return com.telvavan.ugou.databinding.HomeRecommendItemBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_home_selling_goods: {  // layout/item_home_selling_goods_0
          return com.telvavan.ugou.databinding.HomeSellingGoodsBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_horizontal_goods_scroll_layout: {  // layout/item_horizontal_goods_scroll_layout_0
          return com.telvavan.ugou.databinding.HorizontalGoodsScrollItemBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_horizontal_scroll_layout: {  // layout/item_horizontal_scroll_layout_0
          return com.telvavan.ugou.databinding.HorizontalScrollItemBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_hot_pintuan_goods: {  // layout/item_hot_pintuan_goods_0
          return com.telvavan.ugou.databinding.HotPintuanGoodsBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_huoban_huoban: {  // layout/item_huoban_huoban_0
          return com.telvavan.ugou.databinding.ItemHuobanHuobanBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_kai_tuan: {  // layout/item_kai_tuan_0
          return com.telvavan.ugou.databinding.ItemKaiTuanBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_level3_sub_category: {  // layout/item_level3_sub_category_0
          return com.telvavan.ugou.databinding.ItemLevel3SubCategoryBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_message_icon: {  // layout/item_message_icon_0
          return com.telvavan.ugou.databinding.ItemMessageIconBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_message_layout: {  // layout/item_message_layout_0
          return com.telvavan.ugou.databinding.ItemMessageLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_message_tab: {  // layout/item_message_tab_0
          return com.telvavan.ugou.databinding.MessageTabBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_message_text: {  // layout/item_message_text_0
          return com.telvavan.ugou.databinding.MessageTextBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_month_account: {  // layout/item_month_account_0
          return com.telvavan.ugou.databinding.MonthAccountBinding.bind(view, bindingComponent);
        }
        // This case returns the class with the trailing 2. It is reached only through this label,
        // so the activity layout with the same stem never produces it.
        case com.telvavan.ugou.R.layout.item_my_fight_group: {  // layout/item_my_fight_group_0
          return com.telvavan.ugou.databinding.MyFightGroupBinding2.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_my_partner_list: {  // layout/item_my_partner_list_0
          return com.telvavan.ugou.databinding.MyPartnerListBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_nine_service: {  // layout/item_nine_service_0
          return com.telvavan.ugou.databinding.NineServiceBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_order_detail_goods_gift_layout: {  // layout/item_order_detail_goods_gift_layout_0
          return com.telvavan.ugou.databinding.OrderDetailGoodsGiftBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_order_detail_goods_layout: {  // layout/item_order_detail_goods_layout_0
          return com.telvavan.ugou.databinding.OrderDetailGoodsBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_order_main: {  // layout/item_order_main_0
          return com.telvavan.ugou.databinding.OrderMainBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_order_main1: {  // layout/item_order_main1_0
          return com.telvavan.ugou.databinding.ItemOrderMain1Binding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_partner_filter: {  // layout/item_partner_filter_0
          return com.telvavan.ugou.databinding.PartnerFilterBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_personal_info_child: {  // layout/item_personal_info_child_0
          return com.telvavan.ugou.databinding.PersonalInfoChildBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_product_horizontal: {  // layout/item_product_horizontal_0
          return com.telvavan.ugou.databinding.ProductHorizontalBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_product_vertical_one: {  // layout/item_product_vertical_one_0
          return com.telvavan.ugou.databinding.ProductVerticalOneBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_product_vertical_three: {  // layout/item_product_vertical_three_0
          return com.telvavan.ugou.databinding.ProductVerticalThreeBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_qualification_check_group: {  // layout/item_qualification_check_group_0
          return com.telvavan.ugou.databinding.QualificationCheckGroupBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_recommend_group_product1: {  // layout/item_recommend_group_product1_0
          return com.telvavan.ugou.databinding.ItemRecommendGroupProduct1Binding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_returndetail_base: {  // layout/item_returndetail_base_0
          return com.telvavan.ugou.databinding.ItemReturnDetailBaseBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_rong_message_layout: {  // layout/item_rong_message_layout_0
          return com.telvavan.ugou.databinding.ItemRongMessageLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_search_category_base: {  // layout/item_search_category_base_0
          return com.telvavan.ugou.databinding.ItemSearchCategoryBaseBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_search_category_child: {  // layout/item_search_category_child_0
          return com.telvavan.ugou.databinding.ItemSearchCategoryChildBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_search_filter: {  // layout/item_search_filter_0
          return com.telvavan.ugou.databinding.ItemSearchFilterBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_search_hot: {  // layout/item_search_hot_0
          return com.telvavan.ugou.databinding.ItemSearchHotBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_search_hot_words: {  // layout/item_search_hot_words_0
          return com.telvavan.ugou.databinding.ItemSearchHotWordsBinding.bind(view, bindingComponent);
        }
        // The resource is spelled hrad, and the label, the tag string and ItemSearchHradBinding
        // all use that spelling. Changing any one of them alone would break either the R field
        // reference or the class reference.
        case com.telvavan.ugou.R.layout.item_search_hrad: {  // layout/item_search_hrad_0
          return com.telvavan.ugou.databinding.ItemSearchHradBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_search_words: {  // layout/item_search_words_0
          return com.telvavan.ugou.databinding.ItemSearchWordsBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_shopping_car_discount: {  // layout/item_shopping_car_discount_0
          return com.telvavan.ugou.databinding.ItemShoppingCarDiscountBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_shopping_car_gift: {  // layout/item_shopping_car_gift_0
          return com.telvavan.ugou.databinding.ShoppingCarGiftBinding.bind(view, bindingComponent);
        }
        // item_shopping_car_product returns ShoppingCarProductBinding, and
        // item_shopping_cart_product below returns ShoppingCartItemBinding. One letter separates
        // the resource names, while the class names differ in structure, so the pairing must be
        // read from the code and not inferred.
        case com.telvavan.ugou.R.layout.item_shopping_car_product: {  // layout/item_shopping_car_product_0
          return com.telvavan.ugou.databinding.ShoppingCarProductBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_shopping_car_product_content: {  // layout/item_shopping_car_product_content_0
          return com.telvavan.ugou.databinding.ShoppingCarProductContentBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_shopping_cart_product: {  // layout/item_shopping_cart_product_0
          return com.telvavan.ugou.databinding.ShoppingCartItemBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_star: {  // layout/item_star_0
          return com.telvavan.ugou.databinding.StarItemBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_street: {  // layout/item_street_0
          return com.telvavan.ugou.databinding.StreetItemBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_tally_order: {  // layout/item_tally_order_0
          return com.telvavan.ugou.databinding.ItemTallyOrderBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_tax_agent_child: {  // layout/item_tax_agent_child_0
          return com.telvavan.ugou.databinding.ItemTaxAgentChildBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_time_end: {  // layout/item_time_end_0
          return com.telvavan.ugou.databinding.ItemTimeEndBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_time_line_layout: {  // layout/item_time_line_layout_0
          return com.telvavan.ugou.databinding.ItemTimeLineLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_title_style: {  // layout/item_title_style_0
          return com.telvavan.ugou.databinding.ItemTitleStyleBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_u_coupon: {  // layout/item_u_coupon_0
          return com.telvavan.ugou.databinding.ItemUCouponBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_u_frank: {  // layout/item_u_frank_0
          return com.telvavan.ugou.databinding.ItemUFrankBinding.bind(view, bindingComponent);
        }
        // item_u_shopping_recommend_layout returns ItemShoppingRecommendBinding, which drops both
        // the u and the layout words of the resource name.
        case com.telvavan.ugou.R.layout.item_u_shopping_recommend_layout: {  // layout/item_u_shopping_recommend_layout_0
          return com.telvavan.ugou.databinding.ItemShoppingRecommendBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_upload_photo_list: {  // layout/item_upload_photo_list_0
          return com.telvavan.ugou.databinding.ItemUploadPhotoListBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.item_validation_impartner: {  // layout/item_validation_impartner_0
          return com.telvavan.ugou.databinding.ItemValidationImpartnerBinding.bind(view, bindingComponent);
        }
        // The layout_ dialogs keep a Layout prefix in their classes, giving
        // LayoutRedpacketAlertdialogBinding, LayoutShareDialogBinding and
        // LayoutShareQrcodeDialogBinding. This differs from the dialog_ layouts above, whose
        // classes start with Dialog or drop it.
        case com.telvavan.ugou.R.layout.layout_redpacket_alertdialog: {  // layout/layout_redpacket_alertdialog_0
          return com.telvavan.ugou.databinding.LayoutRedpacketAlertdialogBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.layout_share_dialog: {  // layout/layout_share_dialog_0
          return com.telvavan.ugou.databinding.LayoutShareDialogBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.layout_share_qrcode_dialog: {  // layout/layout_share_qrcode_dialog_0
          return com.telvavan.ugou.databinding.LayoutShareQrcodeDialogBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.login_dialog: {  // layout/login_dialog_0
          return com.telvavan.ugou.databinding.LoginDialogBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.no_data_view: {  // layout/no_data_view_0
          return com.telvavan.ugou.databinding.NoDataViewBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.no_network_view: {  // layout/no_network_view_0
          return com.telvavan.ugou.databinding.NoNetworkViewBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.order_view: {  // layout/order_view_0
          return com.telvavan.ugou.databinding.OrderViewBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.second_leve_title_view: {  // layout/second_leve_title_view_0
          return com.telvavan.ugou.databinding.SecondLevelTitleViewBinding.bind(view, bindingComponent);
        }
        // street_dialog returns StreetDialogBinding, while item_street above returns
        // StreetItemBinding with Item at the end. Both exist, with distinct ids and classes.
        case com.telvavan.ugou.R.layout.street_dialog: {  // layout/street_dialog_0
          return com.telvavan.ugou.databinding.StreetDialogBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.title_category_list: {  // layout/title_category_list_0
          return com.telvavan.ugou.databinding.TitleCategoryListBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.title_search: {  // layout/title_search_0
          return com.telvavan.ugou.databinding.TitleSearchBinding.bind(view, bindingComponent);
        }
        // view_bonus and view_bonus1 return ViewBonusBinding and ViewBonus1Binding. They are a
        // fourth and fifth bonus-named layout besides the activity and fragment ones, each with
        // its own class.
        case com.telvavan.ugou.R.layout.view_bonus: {  // layout/view_bonus_0
          return com.telvavan.ugou.databinding.ViewBonusBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.view_bonus1: {  // layout/view_bonus1_0
          return com.telvavan.ugou.databinding.ViewBonus1Binding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.view_brand_head: {  // layout/view_brand_head_0
          return com.telvavan.ugou.databinding.ViewBrandHeadBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.view_preferential_head: {  // layout/view_preferential_head_0
          return com.telvavan.ugou.databinding.ViewPreferentialHeadBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.view_product_horizontal_layout: {  // layout/view_product_horizontal_layout_0
          return com.telvavan.ugou.databinding.ViewProductHorizontalLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.view_product_vertical_gv_layout: {  // layout/view_product_vertical_gv_layout_0
          return com.telvavan.ugou.databinding.ViewProductVerticalGvLayoutBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.view_root: {  // layout/view_root_0
          return com.telvavan.ugou.databinding.ViewRootBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.view_search_filter_right_one: {  // layout/view_search_filter_right_one_0
          return com.telvavan.ugou.databinding.ViewSearchFilterRightOneBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.view_shopping_car_discount: {  // layout/view_shopping_car_discount_0
          return com.telvavan.ugou.databinding.ViewShoppingCarDiscountBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.view_shopping_car_freight: {  // layout/view_shopping_car_freight_0
          return com.telvavan.ugou.databinding.ViewShoppingCarFreightBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.view_shopping_car_gift: {  // layout/view_shopping_car_gift_0
          return com.telvavan.ugou.databinding.ViewShoppingCarGiftBinding.bind(view, bindingComponent);
        }
        case com.telvavan.ugou.R.layout.view_shopping_car_goods: {  // layout/view_shopping_car_goods_0
          return com.telvavan.ugou.databinding.ViewShoppingCarGoodsBinding.bind(view, bindingComponent);
        }
        // view_shopping_car_title is the last label. If a case added after it lacked a return,
        // control would leave the switch and the method would return null for that id instead of a
        // binding.
        case com.telvavan.ugou.R.layout.view_shopping_car_title: {  // layout/view_shopping_car_title_0
          return com.telvavan.ugou.databinding.ViewShoppingCarTitleBinding.bind(view, bindingComponent);
        }
    }
    // Reached for any layoutId without a case, including 0 from an unmatched tag, ids of layouts
    // not listed above, and negative or stray values. null is the only signal that nothing
    // matched, so a caller that uses the result without checking it will fail with a
    // NullPointerException at that point.
    return null;
  }
  /**
   * Overload for a binding that spans several root views at once. It ignores all three arguments
   * and returns null for every input. A caller passing an array gets no binding for any layout id,
   * including ids that the single-view overload above does map.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }
  /**
   * Maps a view tag string to the layout id used by getDataBinder. The expected tag is "layout/",
   * then the resource name, then "_0". For example, "layout/activity_main_0" returns
   * R.layout.activity_main, while "layout/activity_main" or "layout/activity_main_1" match no case
   * and return 0. The match is exact and case-sensitive, so leading or trailing spaces also give
   * 0.
   */
  int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException in Java, because the switch calls
    // hashCode on the value. This guard turns a missing tag into the same 0 that an unknown tag
    // produces.
    if (tag == null) {
      return 0;
    }
    // A String switch selects by hashCode and then equals, so the result depends only on the text,
    // never on the order of the cases. This list does not follow getDataBinder's order, and
    // entries may be added anywhere. Duplicate string labels are a compile error, so one tag can
    // never map to two ids.
    switch(tag) {
      // The first eight tags appear in the same order as the first eight getDataBinder cases.
      // After that, the two switches list layouts in different orders. Checking that a layout
      // appears in both therefore means searching each switch for its name, not comparing
      // positions.
      case "layout/view_base_0": {
        return com.telvavan.ugou.R.layout.view_base;
      }
      case "layout/view_loading_0": {
        return com.telvavan.ugou.R.layout.view_loading;
      }
      case "layout/view_error_0": {
        return com.telvavan.ugou.R.layout.view_error;
      }
      case "layout/view_no_data_0": {
        return com.telvavan.ugou.R.layout.view_no_data;
      }
      case "layout/view_no_network_0": {
        return com.telvavan.ugou.R.layout.view_no_network;
      }
      case "layout/activity_ljf_bind_login_0": {
        return com.telvavan.ugou.R.layout.activity_ljf_bind_login;
      }
      case "layout/activity_services_0": {
        return com.telvavan.ugou.R.layout.activity_services;
      }
      case "layout/activity_request_maione_agent_0": {
        return com.telvavan.ugou.R.layout.activity_request_maione_agent;
      }
      // Each returned value is the same R.layout constant used as a case label in getDataBinder,
      // so passing this method's result straight on reaches that case. For this tag, the id leads
      // to CategoryGoodsDetailsGridBinding.
      case "layout/item_category_goods_details_grid_0": {
        return com.telvavan.ugou.R.layout.item_category_goods_details_grid;
      }
      case "layout/item_eventpage_0": {
        return com.telvavan.ugou.R.layout.item_eventpage;
      }
      case "layout/item_shopping_car_product_content_0": {
        return com.telvavan.ugou.R.layout.item_shopping_car_product_content;
      }
      case "layout/item_fight_group_0": {
        return com.telvavan.ugou.R.layout.item_fight_group;
      }
      case "layout/activity_binding_phone_num_succ_0": {
        return com.telvavan.ugou.R.layout.activity_binding_phone_num_succ;
      }
      case "layout/view_product_vertical_gv_layout_0": {
        return com.telvavan.ugou.R.layout.view_product_vertical_gv_layout;
      }
      case "layout/item_order_main1_0": {
        return com.telvavan.ugou.R.layout.item_order_main1;
      }
      case "layout/item_goods_order_0": {
        return com.telvavan.ugou.R.layout.item_goods_order;
      }
      case "layout/item_qualification_check_group_0": {
        return com.telvavan.ugou.R.layout.item_qualification_check_group;
      }
      case "layout/activity_cou_dan_0": {
        return com.telvavan.ugou.R.layout.activity_cou_dan;
      }
      case "layout/item_order_detail_goods_gift_layout_0": {
        return com.telvavan.ugou.R.layout.item_order_detail_goods_gift_layout;
      }
      case "layout/fragment_pin_tuan_detail_ing_0": {
        return com.telvavan.ugou.R.layout.fragment_pin_tuan_detail_ing;
      }
      case "layout/fragment_home_new_0": {
        return com.telvavan.ugou.R.layout.fragment_home_new;
      }
      case "layout/fragment_huoban_0": {
        return com.telvavan.ugou.R.layout.fragment_huoban;
      }
      case "layout/activity_binding_hbg_middle_0": {
        return com.telvavan.ugou.R.layout.activity_binding_hbg_middle;
      }
      // dialog_pay's id leads to one of the getDataBinder cases that call inflate rather than
      // bind. The tag lookup here is unaffected, since it only produces the id.
      case "layout/dialog_pay_0": {
        return com.telvavan.ugou.R.layout.dialog_pay;
      }
      case "layout/activity_transfer_money_confirm_0": {
        return com.telvavan.ugou.R.layout.activity_transfer_money_confirm;
      }
      case "layout/activity_goods_details_list1_0": {
        return com.telvavan.ugou.R.layout.activity_goods_details_list1;
      }
      case "layout/item_search_filter_0": {
        return com.telvavan.ugou.R.layout.item_search_filter;
      }
      case "layout/home_110_layout_0": {
        return com.telvavan.ugou.R.layout.home_110_layout;
      }
      case "layout/base_loading_view_0": {
        return com.telvavan.ugou.R.layout.base_loading_view;
      }
      case "layout/header_goods_category_layout_0": {
        return com.telvavan.ugou.R.layout.header_goods_category_layout;
      }
      case "layout/home_109_layout_0": {
        return com.telvavan.ugou.R.layout.home_109_layout;
      }
      case "layout/item_hot_pintuan_goods_0": {
        return com.telvavan.ugou.R.layout.item_hot_pintuan_goods;
      }
      case "layout/item_tally_order_0": {
        return com.telvavan.ugou.R.layout.item_tally_order;
      }
      case "layout/activity_order_0": {
        return com.telvavan.ugou.R.layout.activity_order;
      }
      case "layout/item_address_menu_0": {
        return com.telvavan.ugou.R.layout.item_address_menu;
      }
      case "layout/activity_local_iamge_list_layout_0": {
        return com.telvavan.ugou.R.layout.activity_local_iamge_list_layout;
      }
      case "layout/fragment_my_0": {
        return com.telvavan.ugou.R.layout.fragment_my;
      }
      case "layout/fragment_ub_0": {
        return com.telvavan.ugou.R.layout.fragment_ub;
      }
      case "layout/activity_validation_impartner_0": {
        return com.telvavan.ugou.R.layout.activity_validation_impartner;
      }
      case "layout/activity_base_view_0": {
        return com.telvavan.ugou.R.layout.activity_base_view;
      }
      case "layout/activity_pay_0": {
        return com.telvavan.ugou.R.layout.activity_pay;
      }
      case "layout/home_108_layout_0": {
        return com.telvavan.ugou.R.layout.home_108_layout;
      }
      case "layout/activity_month_detail_bill_0": {
        return com.telvavan.ugou.R.layout.activity_month_detail_bill;
      }
      case "layout/item_tax_agent_child_0": {
        return com.telvavan.ugou.R.layout.item_tax_agent_child;
      }
      case "layout/fragment_shouzhi_detail_0": {
        return com.telvavan.ugou.R.layout.fragment_shouzhi_detail;
      }
      case "layout/item_goods_comments_0": {
        return com.telvavan.ugou.R.layout.item_goods_comments;
      }
      case "layout/activity_enterprisewithdraw_0": {
        return com.telvavan.ugou.R.layout.activity_enterprisewithdraw;
      }
      case "layout/activity_redpacket_transceiverdetail_0": {
        return com.telvavan.ugou.R.layout.activity_redpacket_transceiverdetail;
      }
      case "layout/activity_my_fight_group_0": {
        return com.telvavan.ugou.R.layout.activity_my_fight_group;
      }
      case "layout/activity_new_balance_0": {
        return com.telvavan.ugou.R.layout.activity_new_balance;
      }
      case "layout/fragment_shopping_car_title_0": {
        return com.telvavan.ugou.R.layout.fragment_shopping_car_title;
      }
      case "layout/item_search_hrad_0": {
        return com.telvavan.ugou.R.layout.item_search_hrad;
      }
      case "layout/dialog_unionpay_layout_0": {
        return com.telvavan.ugou.R.layout.dialog_unionpay_layout;
      }
      case "layout/order_view_0": {
        return com.telvavan.ugou.R.layout.order_view;
      }
      case "layout/item_shopping_car_gift_0": {
        return com.telvavan.ugou.R.layout.item_shopping_car_gift;
      }
      case "layout/dialog_kai_tuan_datas_0": {
        return com.telvavan.ugou.R.layout.dialog_kai_tuan_datas;
      }
      case "layout/activity_bonus_detail_0": {
        return com.telvavan.ugou.R.layout.activity_bonus_detail;
      }
      case "layout/frag_balance_replenish_header_0": {
        return com.telvavan.ugou.R.layout.frag_balance_replenish_header;
      }
      case "layout/frag_total_expenditure_header_0": {
        return com.telvavan.ugou.R.layout.frag_total_expenditure_header;
      }
      case "layout/home_107_layout_0": {
        return com.telvavan.ugou.R.layout.home_107_layout;
      }
      case "layout/fragment_detail_image_text_0": {
        return com.telvavan.ugou.R.layout.fragment_detail_image_text;
      }
      case "layout/item_message_icon_0": {
        return com.telvavan.ugou.R.layout.item_message_icon;
      }
      case "layout/item_goods_photo_0": {
        return com.telvavan.ugou.R.layout.item_goods_photo;
      }
      case "layout/activity_transfer_money_buddy_list_0": {
        return com.telvavan.ugou.R.layout.activity_transfer_money_buddy_list;
      }
      case "layout/view_search_filter_right_one_0": {
        return com.telvavan.ugou.R.layout.view_search_filter_right_one;
      }
      case "layout/activity_setting_0": {
        return com.telvavan.ugou.R.layout.activity_setting;
      }
      case "layout/frag_second_leve_menu_0": {
        return com.telvavan.ugou.R.layout.frag_second_leve_menu;
      }
      case "layout/activity_zxing_capture_0": {
        return com.telvavan.ugou.R.layout.activity_zxing_capture;
      }
      case "layout/activity_refundservice_0": {
        return com.telvavan.ugou.R.layout.activity_refundservice;
      }
      case "layout/activity_recommend_group_product_0": {
        return com.telvavan.ugou.R.layout.activity_recommend_group_product;
      }
      case "layout/view_bonus1_0": {
        return com.telvavan.ugou.R.layout.view_bonus1;
      }
      case "layout/item_validation_impartner_0": {
        return com.telvavan.ugou.R.layout.item_validation_impartner;
      }
      case "layout/activity_group_chat_0": {
        return com.telvavan.ugou.R.layout.activity_group_chat;
      }
      case "layout/item_upload_photo_list_0": {
        return com.telvavan.ugou.R.layout.item_upload_photo_list;
      }
      case "layout/activity_invite_partner_0": {
        return com.telvavan.ugou.R.layout.activity_invite_partner;
      }
      case "layout/item_star_0": {
        return com.telvavan.ugou.R.layout.item_star;
      }
      case "layout/activity_brand_zone1_0": {
        return com.telvavan.ugou.R.layout.activity_brand_zone1;
      }
      case "layout/fragment_my_fight_group_0": {
        return com.telvavan.ugou.R.layout.fragment_my_fight_group;
      }
      case "layout/view_shopping_car_title_0": {
        return com.telvavan.ugou.R.layout.view_shopping_car_title;
      }
      case "layout/dialog_qr_code_layout_0": {
        return com.telvavan.ugou.R.layout.dialog_qr_code_layout;
      }
      case "layout/fragment_bonus_0": {
        return com.telvavan.ugou.R.layout.fragment_bonus;
      }
      case "layout/conversation_0": {
        return com.telvavan.ugou.R.layout.conversation;
      }
      case "layout/activity_register_layout_0": {
        return com.telvavan.ugou.R.layout.activity_register_layout;
      }
      case "layout/activity_shopping_cart_0": {
        return com.telvavan.ugou.R.layout.activity_shopping_cart;
      }
      case "layout/home_106_layout_0": {
        return com.telvavan.ugou.R.layout.home_106_layout;
      }
      case "layout/header_goods_details_list_layout_0": {
        return com.telvavan.ugou.R.layout.header_goods_details_list_layout;
      }
      case "layout/view_brand_head_0": {
        return com.telvavan.ugou.R.layout.view_brand_head;
      }
      case "layout/item_goods_detail_group_products1_0": {
        return com.telvavan.ugou.R.layout.item_goods_detail_group_products1;
      }
      case "layout/item_returndetail_base_0": {
        return com.telvavan.ugou.R.layout.item_returndetail_base;
      }
      case "layout/activity_nickname_0": {
        return com.telvavan.ugou.R.layout.activity_nickname;
      }
      case "layout/item_goods_category_0": {
        return com.telvavan.ugou.R.layout.item_goods_category;
      }
      case "layout/frag_basewealth_explist_0": {
        return com.telvavan.ugou.R.layout.frag_basewealth_explist;
      }
      case "layout/activity_jinhuoyue_0": {
        return com.telvavan.ugou.R.layout.activity_jinhuoyue;
      }
      case "layout/activity_personal_withdraw_detail_0": {
        return com.telvavan.ugou.R.layout.activity_personal_withdraw_detail;
      }
      case "layout/item_title_style_0": {
        return com.telvavan.ugou.R.layout.item_title_style;
      }
      case "layout/fragment_home_0": {
        return com.telvavan.ugou.R.layout.fragment_home;
      }
      case "layout/item_message_text_0": {
        return com.telvavan.ugou.R.layout.item_message_text;
      }
      case "layout/view_shopping_car_gift_0": {
        return com.telvavan.ugou.R.layout.view_shopping_car_gift;
      }
      case "layout/fragment_pin_tuan_detail_fail_0": {
        return com.telvavan.ugou.R.layout.fragment_pin_tuan_detail_fail;
      }
      case "layout/home_horizontal_scroll_layout_0": {
        return com.telvavan.ugou.R.layout.home_horizontal_scroll_layout;
      }
      case "layout/activity_agent_identity_0": {
        return com.telvavan.ugou.R.layout.activity_agent_identity;
      }
      case "layout/item_home_selling_goods_0": {
        return com.telvavan.ugou.R.layout.item_home_selling_goods;
      }
      case "layout/item_goods_photo1_0": {
        return com.telvavan.ugou.R.layout.item_goods_photo1;
      }
      case "layout/item_goods_photo2_0": {
        return com.telvavan.ugou.R.layout.item_goods_photo2;
      }
      case "layout/view_product_horizontal_layout_0": {
        return com.telvavan.ugou.R.layout.view_product_horizontal_layout;
      }
      case "layout/home_105_layout_0": {
        return com.telvavan.ugou.R.layout.home_105_layout;
      }
      case "layout/activity_choose_pay_method_0": {
        return com.telvavan.ugou.R.layout.activity_choose_pay_method;
      }
      case "layout/item_home_recommend_layout_0": {
        return com.telvavan.ugou.R.layout.item_home_recommend_layout;
      }
      case "layout/dialog_advertisement_0": {
        return com.telvavan.ugou.R.layout.dialog_advertisement;
      }
      case "layout/activity_pay_password_0": {
        return com.telvavan.ugou.R.layout.activity_pay_password;
      }
      case "layout/activity_binding_alipay_info_0": {
        return com.telvavan.ugou.R.layout.activity_binding_alipay_info;
      }
      case "layout/activity_choose_pay_account_0": {
        return com.telvavan.ugou.R.layout.activity_choose_pay_account;
      }
      case "layout/dialog_coupon_sharing_info_0": {
        return com.telvavan.ugou.R.layout.dialog_coupon_sharing_info;
      }
      case "layout/activity_goods_details_list_0": {
        return com.telvavan.ugou.R.layout.activity_goods_details_list;
      }
      case "layout/fragment_order_layout_0": {
        return com.telvavan.ugou.R.layout.fragment_order_layout;
      }
      case "layout/activity_personage_qualification_check_0": {
        return com.telvavan.ugou.R.layout.activity_personage_qualification_check;
      }
      case "layout/dialog_choose_agent_delivery_way_0": {
        return com.telvavan.ugou.R.layout.dialog_choose_agent_delivery_way;
      }
      case "layout/activity_redpacket_0": {
        return com.telvavan.ugou.R.layout.activity_redpacket;
      }
      case "layout/dialog_goods_properties_select_0": {
        return com.telvavan.ugou.R.layout.dialog_goods_properties_select;
      }
      case "layout/fragment_partner_messages_0": {
        return com.telvavan.ugou.R.layout.fragment_partner_messages;
      }
      case "layout/view_root_0": {
        return com.telvavan.ugou.R.layout.view_root;
      }
      case "layout/layout_share_qrcode_dialog_0": {
        return com.telvavan.ugou.R.layout.layout_share_qrcode_dialog;
      }
      case "layout/frag_total_income_header_0": {
        return com.telvavan.ugou.R.layout.frag_total_income_header;
      }
      case "layout/head_pieview_0": {
        return com.telvavan.ugou.R.layout.head_pieview;
      }
      case "layout/activity_apply_refund_0": {
        return com.telvavan.ugou.R.layout.activity_apply_refund;
      }
      case "layout/activity_myshow_0": {
        return com.telvavan.ugou.R.layout.activity_myshow;
      }
      case "layout/activity_mammon_0": {
        return com.telvavan.ugou.R.layout.activity_mammon;
      }
      case "layout/fragment_u_coupon_0": {
        return com.telvavan.ugou.R.layout.fragment_u_coupon;
      }
      case "layout/activity_group_chat_info_0": {
        return com.telvavan.ugou.R.layout.activity_group_chat_info;
      }
      case "layout/frag_favorite_goods_0": {
        return com.telvavan.ugou.R.layout.frag_favorite_goods;
      }
      case "layout/activity_payment_qualification_audit_0": {
        return com.telvavan.ugou.R.layout.activity_payment_qualification_audit;
      }
      case "layout/activity_detailed_information_0": {
        return com.telvavan.ugou.R.layout.activity_detailed_information;
      }
      case "layout/activity_result_bill_0": {
        return com.telvavan.ugou.R.layout.activity_result_bill;
      }
      case "layout/activity_login_password_0": {
        return com.telvavan.ugou.R.layout.activity_login_password;
      }
      case "layout/activity_check_logistics_0": {
        return com.telvavan.ugou.R.layout.activity_check_logistics;
      }
      case "layout/activity_continue_pay_0": {
        return com.telvavan.ugou.R.layout.activity_continue_pay;
      }
      case "layout/fragment_u_frank_0": {
        return com.telvavan.ugou.R.layout.fragment_u_frank;
      }
      case "layout/activity_single_chat_info_0": {
        return com.telvavan.ugou.R.layout.activity_single_chat_info;
      }
      case "layout/view_bonus_0": {
        return com.telvavan.ugou.R.layout.view_bonus;
      }
      case "layout/layout_share_dialog_0": {
        return com.telvavan.ugou.R.layout.layout_share_dialog;
      }
      case "layout/item_home_brand_recommendation_0": {
        return com.telvavan.ugou.R.layout.item_home_brand_recommendation;
      }
      case "layout/activity_agent_apply_0": {
        return com.telvavan.ugou.R.layout.activity_agent_apply;
      }
      case "layout/fragment_my_partner_0": {
        return com.telvavan.ugou.R.layout.fragment_my_partner;
      }
      case "layout/fragment_bonus1_0": {
        return com.telvavan.ugou.R.layout.fragment_bonus1;
      }
      case "layout/activity_set_login_password_0": {
        return com.telvavan.ugou.R.layout.activity_set_login_password;
      }
      case "layout/activity_binding_wechat_0": {
        return com.telvavan.ugou.R.layout.activity_binding_wechat;
      }
      case "layout/activity_bonus_0": {
        return com.telvavan.ugou.R.layout.activity_bonus;
      }
      case "layout/activity_im_addfriend_0": {
        return com.telvavan.ugou.R.layout.activity_im_addfriend;
      }
      case "layout/huobanbase_layout_0": {
        return com.telvavan.ugou.R.layout.huobanbase_layout;
      }
      case "layout/activity_binding_mobile_phone_0": {
        return com.telvavan.ugou.R.layout.activity_binding_mobile_phone;
      }
      case "layout/category_horizontal_layout_0": {
        return com.telvavan.ugou.R.layout.category_horizontal_layout;
      }
      case "layout/item_group_chat_0": {
        return com.telvavan.ugou.R.layout.item_group_chat;
      }
      case "layout/activity_dealerincome_0": {
        return com.telvavan.ugou.R.layout.activity_dealerincome;
      }
      case "layout/item_search_words_0": {
        return com.telvavan.ugou.R.layout.item_search_words;
      }
      case "layout/activity_new_choose_0": {
        return com.telvavan.ugou.R.layout.activity_new_choose;
      }
      case "layout/fragment_my1_0": {
        return com.telvavan.ugou.R.layout.fragment_my1;
      }
      case "layout/category_layout_0": {
        return com.telvavan.ugou.R.layout.category_layout;
      }
      case "layout/home_category_layout_0": {
        return com.telvavan.ugou.R.layout.home_category_layout;
      }
      case "layout/login_dialog_0": {
        return com.telvavan.ugou.R.layout.login_dialog;
      }
      case "layout/dialog_goods_properties_select1_0": {
        return com.telvavan.ugou.R.layout.dialog_goods_properties_select1;
      }
      case "layout/activity_goods_comments_0": {
        return com.telvavan.ugou.R.layout.activity_goods_comments;
      }
      case "layout/home_title_layout_0": {
        return com.telvavan.ugou.R.layout.home_title_layout;
      }
      case "layout/activty_aboutus_0": {
        return com.telvavan.ugou.R.layout.activty_aboutus;
      }
      case "layout/item_message_layout_0": {
        return com.telvavan.ugou.R.layout.item_message_layout;
      }
      case "layout/frag_second_leve_menu1_0": {
        return com.telvavan.ugou.R.layout.frag_second_leve_menu1;
      }
      case "layout/fragment_brand_supliter_0": {
        return com.telvavan.ugou.R.layout.fragment_brand_supliter;
      }
      case "layout/frag_voucher_header_0": {
        return com.telvavan.ugou.R.layout.frag_voucher_header;
      }
      case "layout/fragment_voucher_0": {
        return com.telvavan.ugou.R.layout.fragment_voucher;
      }
      case "layout/filter_popup_coudan_0": {
        return com.telvavan.ugou.R.layout.filter_popup_coudan;
      }
      case "layout/activity_agentprivilege_0": {
        return com.telvavan.ugou.R.layout.activity_agentprivilege;
      }
      case "layout/frag_comsion_header2_0": {
        return com.telvavan.ugou.R.layout.frag_comsion_header2;
      }
      case "layout/activity_add_edit_address_0": {
        return com.telvavan.ugou.R.layout.activity_add_edit_address;
      }
      case "layout/item_goods_category_group_0": {
        return com.telvavan.ugou.R.layout.item_goods_category_group;
      }
      case "layout/footer_goods_category_layout_0": {
        return com.telvavan.ugou.R.layout.footer_goods_category_layout;
      }
      case "layout/item_product_vertical_three_0": {
        return com.telvavan.ugou.R.layout.item_product_vertical_three;
      }
      case "layout/activity_advertising_page_0": {
        return com.telvavan.ugou.R.layout.activity_advertising_page;
      }
      // item_address_content's id leads to a getDataBinder case that builds its binding with new,
      // so each round trip through this tag yields a new binding object.
      case "layout/item_address_content_0": {
        return com.telvavan.ugou.R.layout.item_address_content;
      }
      case "layout/item_del_menu_0": {
        return com.telvavan.ugou.R.layout.item_del_menu;
      }
      case "layout/item_category_horizontal_layout_0": {
        return com.telvavan.ugou.R.layout.item_category_horizontal_layout;
      }
      case "layout/activity_withdraw_proceeds_info_0": {
        return com.telvavan.ugou.R.layout.activity_withdraw_proceeds_info;
      }
      case "layout/item_home_recommend_0": {
        return com.telvavan.ugou.R.layout.item_home_recommend;
      }
      case "layout/activity_add_bank_card_0": {
        return com.telvavan.ugou.R.layout.activity_add_bank_card;
      }
      case "layout/fragment_consume_income_0": {
        return com.telvavan.ugou.R.layout.fragment_consume_income;
      }
      case "layout/activity_login_layout_0": {
        return com.telvavan.ugou.R.layout.activity_login_layout;
      }
      case "layout/item_partner_filter_0": {
        return com.telvavan.ugou.R.layout.item_partner_filter;
      }
      case "layout/item_shopping_cart_product_0": {
        return com.telvavan.ugou.R.layout.item_shopping_cart_product;
      }
      case "layout/item_dialog_bank_info_0": {
        return com.telvavan.ugou.R.layout.item_dialog_bank_info;
      }
      case "layout/item_bill_detail_0": {
        return com.telvavan.ugou.R.layout.item_bill_detail;
      }
      case "layout/fragment_wait_pin_tuan_0": {
        return com.telvavan.ugou.R.layout.fragment_wait_pin_tuan;
      }
      case "layout/activity_favorable_zone_0": {
        return com.telvavan.ugou.R.layout.activity_favorable_zone;
      }
      case "layout/activity_my_fight_group_detail_0": {
        return com.telvavan.ugou.R.layout.activity_my_fight_group_detail;
      }
      case "layout/activity_message_0": {
        return com.telvavan.ugou.R.layout.activity_message;
      }
      case "layout/item_home_public_benefit_0": {
        return com.telvavan.ugou.R.layout.item_home_public_benefit;
      }
      case "layout/item_personal_info_child_0": {
        return com.telvavan.ugou.R.layout.item_personal_info_child;
      }
      case "layout/activity_launch_layout_0": {
        return com.telvavan.ugou.R.layout.activity_launch_layout;
      }
      case "layout/activity_goods_category_0": {
        return com.telvavan.ugou.R.layout.activity_goods_category;
      }
      case "layout/activity_chat_members_0": {
        return com.telvavan.ugou.R.layout.activity_chat_members;
      }
      case "layout/activity_reset_password_layout_0": {
        return com.telvavan.ugou.R.layout.activity_reset_password_layout;
      }
      case "layout/item_brand_goods_0": {
        return com.telvavan.ugou.R.layout.item_brand_goods;
      }
      case "layout/activity_returngoods_save_0": {
        return com.telvavan.ugou.R.layout.activity_returngoods_save;
      }
      case "layout/activity_return_details_0": {
        return com.telvavan.ugou.R.layout.activity_return_details;
      }
      case "layout/activity_favorite_0": {
        return com.telvavan.ugou.R.layout.activity_favorite;
      }
      case "layout/fragment_wait_payment_0": {
        return com.telvavan.ugou.R.layout.fragment_wait_payment;
      }
      case "layout/activity_show_photos_layout_0": {
        return com.telvavan.ugou.R.layout.activity_show_photos_layout;
      }
      case "layout/item_choose_pay_method_0": {
        return com.telvavan.ugou.R.layout.item_choose_pay_method;
      }
      case "layout/activity_change_group_name_0": {
        return com.telvavan.ugou.R.layout.activity_change_group_name;
      }
      case "layout/activity_search_0": {
        return com.telvavan.ugou.R.layout.activity_search;
      }
      case "layout/activity_change_login_password_0": {
        return com.telvavan.ugou.R.layout.activity_change_login_password;
      }
      case "layout/activity_bill_0": {
        return com.telvavan.ugou.R.layout.activity_bill;
      }
      case "layout/activity_second_level_menu_0": {
        return com.telvavan.ugou.R.layout.activity_second_level_menu;
      }
      case "layout/activity_service_feedback_0": {
        return com.telvavan.ugou.R.layout.activity_service_feedback;
      }
      case "layout/home_headlines_layout_0": {
        return com.telvavan.ugou.R.layout.home_headlines_layout;
      }
      case "layout/activity_membershipincome_0": {
        return com.telvavan.ugou.R.layout.activity_membershipincome;
      }
      case "layout/item_goods_category_child_0": {
        return com.telvavan.ugou.R.layout.item_goods_category_child;
      }
      case "layout/item_nine_service_0": {
        return com.telvavan.ugou.R.layout.item_nine_service;
      }
      case "layout/fragment_system_messages_0": {
        return com.telvavan.ugou.R.layout.fragment_system_messages;
      }
      case "layout/dailishangbase_layout_0": {
        return com.telvavan.ugou.R.layout.dailishangbase_layout;
      }
      case "layout/item_goods_detail_group_products_0": {
        return com.telvavan.ugou.R.layout.item_goods_detail_group_products;
      }
      case "layout/activity_feedback_0": {
        return com.telvavan.ugou.R.layout.activity_feedback;
      }
      case "layout/view_shopping_car_goods_0": {
        return com.telvavan.ugou.R.layout.view_shopping_car_goods;
      }
      case "layout/activity_message_content_0": {
        return com.telvavan.ugou.R.layout.activity_message_content;
      }
      case "layout/frag_redpacket_account_header_0": {
        return com.telvavan.ugou.R.layout.frag_redpacket_account_header;
      }
      case "layout/frag_comsion_header_0": {
        return com.telvavan.ugou.R.layout.frag_comsion_header;
      }
      case "layout/activity_add_friends_0": {
        return com.telvavan.ugou.R.layout.activity_add_friends;
      }
      case "layout/item_my_partner_list_0": {
        return com.telvavan.ugou.R.layout.item_my_partner_list;
      }
      case "layout/fragment_goods_category_0": {
        return com.telvavan.ugou.R.layout.fragment_goods_category;
      }
      case "layout/item_u_frank_0": {
        return com.telvavan.ugou.R.layout.item_u_frank;
      }
      case "layout/activity_check_agent_privilege_0": {
        return com.telvavan.ugou.R.layout.activity_check_agent_privilege;
      }
      case "layout/activity_login1_layout_0": {
        return com.telvavan.ugou.R.layout.activity_login1_layout;
      }
      case "layout/item_choose_coupon_0": {
        return com.telvavan.ugou.R.layout.item_choose_coupon;
      }
      case "layout/activity_preferential_area_0": {
        return com.telvavan.ugou.R.layout.activity_preferential_area;
      }
      case "layout/item_horizontal_scroll_layout_0": {
        return com.telvavan.ugou.R.layout.item_horizontal_scroll_layout;
      }
      case "layout/item_time_end_0": {
        return com.telvavan.ugou.R.layout.item_time_end;
      }
      case "layout/no_network_view_0": {
        return com.telvavan.ugou.R.layout.no_network_view;
      }
      case "layout/fragment_character_0": {
        return com.telvavan.ugou.R.layout.fragment_character;
      }
      case "layout/item_message_tab_0": {
        return com.telvavan.ugou.R.layout.item_message_tab;
      }
      case "layout/activity_brand_detail_h5_0": {
        return com.telvavan.ugou.R.layout.activity_brand_detail_h5;
      }
      case "layout/activity_scoredetailbymember_0": {
        return com.telvavan.ugou.R.layout.activity_scoredetailbymember;
      }
      case "layout/activity_account_management_0": {
        return com.telvavan.ugou.R.layout.activity_account_management;
      }
      case "layout/activity_main_0": {
        return com.telvavan.ugou.R.layout.activity_main;
      }
      case "layout/activity_order1_0": {
        return com.telvavan.ugou.R.layout.activity_order1;
      }
      case "layout/activity_mammon_new_0": {
        return com.telvavan.ugou.R.layout.activity_mammon_new;
      }
      case "layout/item_cou_dan_0": {
        return com.telvavan.ugou.R.layout.item_cou_dan;
      }
      case "layout/activity_choose_coupon_0": {
        return com.telvavan.ugou.R.layout.activity_choose_coupon;
      }
      case "layout/activity_enterprise_withdrawdetail_0": {
        return com.telvavan.ugou.R.layout.activity_enterprise_withdrawdetail;
      }
      case "layout/item_category_0": {
        return com.telvavan.ugou.R.layout.item_category;
      }
      case "layout/title_category_list_0": {
        return com.telvavan.ugou.R.layout.title_category_list;
      }
      case "layout/no_data_view_0": {
        return com.telvavan.ugou.R.layout.no_data_view;
      }
      case "layout/activity_zxing_capture_result_0": {
        return com.telvavan.ugou.R.layout.activity_zxing_capture_result;
      }
      case "layout/view_shopping_car_freight_0": {
        return com.telvavan.ugou.R.layout.view_shopping_car_freight;
      }
      case "layout/arc_menu_layout_0": {
        return com.telvavan.ugou.R.layout.arc_menu_layout;
      }
      case "layout/item_search_hot_words_0": {
        return com.telvavan.ugou.R.layout.item_search_hot_words;
      }
      case "layout/activity_personalwithdraw_0": {
        return com.telvavan.ugou.R.layout.activity_personalwithdraw;
      }
      case "layout/item_kai_tuan_0": {
        return com.telvavan.ugou.R.layout.item_kai_tuan;
      }
      case "layout/include_activity_detail_content_0": {
        return com.telvavan.ugou.R.layout.include_activity_detail_content;
      }
      case "layout/filter_popup_partner_0": {
        return com.telvavan.ugou.R.layout.filter_popup_partner;
      }
      case "layout/activity_test_0": {
        return com.telvavan.ugou.R.layout.activity_test;
      }
      case "layout/item_search_hot_0": {
        return com.telvavan.ugou.R.layout.item_search_hot;
      }
      case "layout/dialog_advertisement1_0": {
        return com.telvavan.ugou.R.layout.dialog_advertisement1;
      }
      case "layout/frag_ub_header_0": {
        return com.telvavan.ugou.R.layout.frag_ub_header;
      }
      case "layout/dialog_bank_info_0": {
        return com.telvavan.ugou.R.layout.dialog_bank_info;
      }
      case "layout/base_title_view_0": {
        return com.telvavan.ugou.R.layout.base_title_view;
      }
      case "layout/title_search_0": {
        return com.telvavan.ugou.R.layout.title_search;
      }
      case "layout/dialog_binding_wechat_0": {
        return com.telvavan.ugou.R.layout.dialog_binding_wechat;
      }
      case "layout/include_activity_detail_heading_0": {
        return com.telvavan.ugou.R.layout.include_activity_detail_heading;
      }
      case "layout/include_activity_detail_banner_0": {
        return com.telvavan.ugou.R.layout.include_activity_detail_banner;
      }
      // This tag's id leads to the single getDataBinder case that calls bindView, so changing that
      // class's method affects views carrying exactly this tag.
      case "layout/include_activity_detail_service_0": {
        return com.telvavan.ugou.R.layout.include_activity_detail_service;
      }
      case "layout/item_home_category_0": {
        return com.telvavan.ugou.R.layout.item_home_category;
      }
      case "layout/activity_goods_detail_0": {
        return com.telvavan.ugou.R.layout.activity_goods_detail;
      }
      case "layout/activity_sharelist_0": {
        return com.telvavan.ugou.R.layout.activity_sharelist;
      }
      case "layout/home_banner_layout1_0": {
        return com.telvavan.ugou.R.layout.home_banner_layout1;
      }
      case "layout/activity_modify_pay_pwd_0": {
        return com.telvavan.ugou.R.layout.activity_modify_pay_pwd;
      }
      case "layout/activity_find_password_layout_0": {
        return com.telvavan.ugou.R.layout.activity_find_password_layout;
      }
      case "layout/fragment_pin_tuan_detail_success_0": {
        return com.telvavan.ugou.R.layout.fragment_pin_tuan_detail_success;
      }
      case "layout/layout_redpacket_alertdialog_0": {
        return com.telvavan.ugou.R.layout.layout_redpacket_alertdialog;
      }
      case "layout/fragment_pending_transformation_0": {
        return com.telvavan.ugou.R.layout.fragment_pending_transformation;
      }
      case "layout/fragment_wealth_0": {
        return com.telvavan.ugou.R.layout.fragment_wealth;
      }
      case "layout/include_activity_detail_pintuan_0": {
        return com.telvavan.ugou.R.layout.include_activity_detail_pintuan;
      }
      case "layout/item_goods_sales_0": {
        return com.telvavan.ugou.R.layout.item_goods_sales;
      }
      case "layout/item_order_main_0": {
        return com.telvavan.ugou.R.layout.item_order_main;
      }
      case "layout/activity_choose_0": {
        return com.telvavan.ugou.R.layout.activity_choose;
      }
      case "layout/item_order_detail_goods_layout_0": {
        return com.telvavan.ugou.R.layout.item_order_detail_goods_layout;
      }
      case "layout/item_time_line_layout_0": {
        return com.telvavan.ugou.R.layout.item_time_line_layout;
      }
      case "layout/item_huoban_huoban_0": {
        return com.telvavan.ugou.R.layout.item_huoban_huoban;
      }
      case "layout/item_history_search_0": {
        return com.telvavan.ugou.R.layout.item_history_search;
      }
      case "layout/item_classify_layout_0": {
        return com.telvavan.ugou.R.layout.item_classify_layout;
      }
      case "layout/activity_bill_detail_childcontent_0": {
        return com.telvavan.ugou.R.layout.activity_bill_detail_childcontent;
      }
      case "layout/activity_my_order_0": {
        return com.telvavan.ugou.R.layout.activity_my_order;
      }
      case "layout/activity_my_payment_account_0": {
        return com.telvavan.ugou.R.layout.activity_my_payment_account;
      }
      case "layout/item_product_vertical_one_0": {
        return com.telvavan.ugou.R.layout.item_product_vertical_one;
      }
      case "layout/item_address_layout_0": {
        return com.telvavan.ugou.R.layout.item_address_layout;
      }
      case "layout/item_shopping_car_product_0": {
        return com.telvavan.ugou.R.layout.item_shopping_car_product;
      }
      case "layout/item_horizontal_goods_scroll_layout_0": {
        return com.telvavan.ugou.R.layout.item_horizontal_goods_scroll_layout;
      }
      case "layout/activity_webview_0": {
        return com.telvavan.ugou.R.layout.activity_webview;
      }
      case "layout/activity_contact_list_0": {
        return com.telvavan.ugou.R.layout.activity_contact_list;
      }
      case "layout/item_bank_card_0": {
        return com.telvavan.ugou.R.layout.item_bank_card;
      }
      case "layout/activity_mypartnerdetail_0": {
        return com.telvavan.ugou.R.layout.activity_mypartnerdetail;
      }
      case "layout/activity_myagent_0": {
        return com.telvavan.ugou.R.layout.activity_myagent;
      }
      case "layout/activity_footprints_0": {
        return com.telvavan.ugou.R.layout.activity_footprints;
      }
      case "layout/include_activity_detail_group_products_0": {
        return com.telvavan.ugou.R.layout.include_activity_detail_group_products;
      }
      case "layout/dailishangshouyi_layout_0": {
        return com.telvavan.ugou.R.layout.dailishangshouyi_layout;
      }
      case "layout/activity_binding_phone_number_0": {
        return com.telvavan.ugou.R.layout.activity_binding_phone_number;
      }
      case "layout/item_street_0": {
        return com.telvavan.ugou.R.layout.item_street;
      }
      case "layout/item_level3_sub_category_0": {
        return com.telvavan.ugou.R.layout.item_level3_sub_category;
      }
      case "layout/item_chose_case_0": {
        return com.telvavan.ugou.R.layout.item_chose_case;
      }
      case "layout/home_banner_layout_0": {
        return com.telvavan.ugou.R.layout.home_banner_layout;
      }
      case "layout/activity_set_pay_pwd_0": {
        return com.telvavan.ugou.R.layout.activity_set_pay_pwd;
      }
      case "layout/head_pending_transformation_0": {
        return com.telvavan.ugou.R.layout.head_pending_transformation;
      }
      case "layout/activity_ljf_order_0": {
        return com.telvavan.ugou.R.layout.activity_ljf_order;
      }
      case "layout/activity_month_bill_0": {
        return com.telvavan.ugou.R.layout.activity_month_bill;
      }
      case "layout/activity_qr_code_0": {
        return com.telvavan.ugou.R.layout.activity_qr_code;
      }
      case "layout/activity_album_layout_0": {
        return com.telvavan.ugou.R.layout.activity_album_layout;
      }
      case "layout/item_category_goods_details_row_0": {
        return com.telvavan.ugou.R.layout.item_category_goods_details_row;
      }
      case "layout/street_dialog_0": {
        return com.telvavan.ugou.R.layout.street_dialog;
      }
      case "layout/activity_hbg_fight_group_0": {
        return com.telvavan.ugou.R.layout.activity_hbg_fight_group;
      }
      case "layout/activity_order_detail_0": {
        return com.telvavan.ugou.R.layout.activity_order_detail;
      }
      case "layout/activity_tally_order_0": {
        return com.telvavan.ugou.R.layout.activity_tally_order;
      }
      case "layout/item_my_fight_group_0": {
        return com.telvavan.ugou.R.layout.item_my_fight_group;
      }
      case "layout/home_nine_service_layout_0": {
        return com.telvavan.ugou.R.layout.home_nine_service_layout;
      }
      case "layout/fragment_sub_category_0": {
        return com.telvavan.ugou.R.layout.fragment_sub_category;
      }
      case "layout/item_u_shopping_recommend_layout_0": {
        return com.telvavan.ugou.R.layout.item_u_shopping_recommend_layout;
      }
      case "layout/fragment_event_0": {
        return com.telvavan.ugou.R.layout.fragment_event;
      }
      case "layout/activity_ugouredpacket_receiveddetail_0": {
        return com.telvavan.ugou.R.layout.activity_ugouredpacket_receiveddetail;
      }
      case "layout/include_activity_detail_brand_0": {
        return com.telvavan.ugou.R.layout.include_activity_detail_brand;
      }
      case "layout/fragment_comsion_0": {
        return com.telvavan.ugou.R.layout.fragment_comsion;
      }
      case "layout/activity_redpacket_setting_0": {
        return com.telvavan.ugou.R.layout.activity_redpacket_setting;
      }
      case "layout/activity_order_successful_0": {
        return com.telvavan.ugou.R.layout.activity_order_successful;
      }
      case "layout/item_group_members_0": {
        return com.telvavan.ugou.R.layout.item_group_members;
      }
      case "layout/second_leve_title_view_0": {
        return com.telvavan.ugou.R.layout.second_leve_title_view;
      }
      case "layout/activity_address_management_0": {
        return com.telvavan.ugou.R.layout.activity_address_management;
      }
      case "layout/base_goods_sell_like_hot_cakes_0": {
        return com.telvavan.ugou.R.layout.base_goods_sell_like_hot_cakes;
      }
      case "layout/fragment_total_income_new_0": {
        return com.telvavan.ugou.R.layout.fragment_total_income_new;
      }
      case "layout/item_u_coupon_0": {
        return com.telvavan.ugou.R.layout.item_u_coupon;
      }
      case "layout/activity_tally_order_h5_0": {
        return com.telvavan.ugou.R.layout.activity_tally_order_h5;
      }
      case "layout/view_shopping_car_discount_0": {
        return com.telvavan.ugou.R.layout.view_shopping_car_discount;
      }
      case "layout/activity_invoiceinfo_0": {
        return com.telvavan.ugou.R.layout.activity_invoiceinfo;
      }
      case "layout/item_search_category_child_0": {
        return com.telvavan.ugou.R.layout.item_search_category_child;
      }
      case "layout/fragment_home_title_0": {
        return com.telvavan.ugou.R.layout.fragment_home_title;
      }
      case "layout/item_search_category_base_0": {
        return com.telvavan.ugou.R.layout.item_search_category_base;
      }
      case "layout/activity_balance_0": {
        return com.telvavan.ugou.R.layout.activity_balance;
      }
      case "layout/activity_favorite_simple_0": {
        return com.telvavan.ugou.R.layout.activity_favorite_simple;
      }
      case "layout/fragment_new_wealth_0": {
        return com.telvavan.ugou.R.layout.fragment_new_wealth;
      }
      case "layout/activity_withdraw_detail_0": {
        return com.telvavan.ugou.R.layout.activity_withdraw_detail;
      }
      case "layout/item_rong_message_layout_0": {
        return com.telvavan.ugou.R.layout.item_rong_message_layout;
      }
      case "layout/item_recommend_group_product1_0": {
        return com.telvavan.ugou.R.layout.item_recommend_group_product1;
      }
      case "layout/activity_bank_card_details_0": {
        return com.telvavan.ugou.R.layout.activity_bank_card_details;
      }
      case "layout/activity_hbg_fight_group_detail_0": {
        return com.telvavan.ugou.R.layout.activity_hbg_fight_group_detail;
      }
      case "layout/item_brand_or_supliter_0": {
        return com.telvavan.ugou.R.layout.item_brand_or_supliter;
      }
      case "layout/item_product_horizontal_0": {
        return com.telvavan.ugou.R.layout.item_product_horizontal;
      }
      case "layout/view_preferential_head_0": {
        return com.telvavan.ugou.R.layout.view_preferential_head;
      }
      case "layout/dialog_input_password_0": {
        return com.telvavan.ugou.R.layout.dialog_input_password;
      }
      case "layout/activity_mypartner_0": {
        return com.telvavan.ugou.R.layout.activity_mypartner;
      }
      case "layout/activity_show_result_0": {
        return com.telvavan.ugou.R.layout.activity_show_result;
      }
      case "layout/item_shopping_car_discount_0": {
        return com.telvavan.ugou.R.layout.item_shopping_car_discount;
      }
      case "layout/activity_authentication_0": {
        return com.telvavan.ugou.R.layout.activity_authentication;
      }
      case "layout/fragment_hbg_fight_group_0": {
        return com.telvavan.ugou.R.layout.fragment_hbg_fight_group;
      }
      case "layout/activity_simple_webview_0": {
        return com.telvavan.ugou.R.layout.activity_simple_webview;
      }
      case "layout/activity_apply_ub_charge_0": {
        return com.telvavan.ugou.R.layout.activity_apply_ub_charge;
      }
      case "layout/activity_transfer_money_0": {
        return com.telvavan.ugou.R.layout.activity_transfer_money;
      }
      case "layout/activity_u_coupon_0": {
        return com.telvavan.ugou.R.layout.activity_u_coupon;
      }
      case "layout/activity_continue_pay1_0": {
        return com.telvavan.ugou.R.layout.activity_continue_pay1;
      }
      case "layout/activty_newmessage_0": {
        return com.telvavan.ugou.R.layout.activty_newmessage;
      }
      case "layout/activity_u_frank_0": {
        return com.telvavan.ugou.R.layout.activity_u_frank;
      }
      case "layout/item_month_account_0": {
        return com.telvavan.ugou.R.layout.item_month_account;
      }
      case "layout/footer_history_search_layout_0": {
        return com.telvavan.ugou.R.layout.footer_history_search_layout;
      }
      case "layout/fragment_shopping_car_0": {
        return com.telvavan.ugou.R.layout.fragment_shopping_car;
      }
    }
    // Reached when the tag is non-null but matches no case. Returning 0 lets callers treat null
    // and unknown tags alike. Android resource ids are never 0, so passing this value on to
    // getDataBinder matches no label there either, and the overall lookup ends in null.
    return 0;
  }
  /**
   * Looks up a property name by numeric id in the InnerBrLookup table. With the table filled as
   * below, 0 returns "_all", 70 returns "homeViewModel" and 139 returns "viewModel"; any id
   * outside 0 to 142 returns null. The first access to InnerBrLookup here is what triggers its
   * static initializer, so the table is fully filled before the first read.
   */
  String convertBrIdToString(int localId) {
    // Both bounds matter. Without localId >= 0, a negative id would throw
    // ArrayIndexOutOfBoundsException. The upper check uses the array length, so enlarging the
    // array moves the limit automatically. For example, 143 fails the second test and -1 fails the
    // first, and both fall through to null.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      // Every slot from 0 to 142 is assigned in the initializer below, so an id that passes the
      // check above always finds a non-null name.
      String key = InnerBrLookup.sKeys[localId];
      return key;
    }
    // null here means only that the id was out of range; no slot holds null. A caller can
    // therefore read a null result as a bad id, not as a stored empty entry.
    return null;
  }
  /**
   * Keeps the name table in a nested class so that Java runs its static initializer only when the
   * table is first touched, which in this class happens only in convertBrIdToString. The JVM
   * completes class initialization once, before any thread reads sKeys, even when several threads
   * call in at the same moment. Because the class is private, the table is reachable only through
   * the outer class.
   */
  private static class InnerBrLookup {
    /**
     * The length 143 must cover the highest index assigned below, 142. Assigning an index of 143
     * or more without growing the array would throw ArrayIndexOutOfBoundsException during class
     * initialization, which Java reports as an ExceptionInInitializerError on first use. final
     * fixes the array reference, not its contents.
     */
    final static String[] sKeys = new String[143];
    static {
      // The names are stored in ascending order as String.compareTo ranks them, and "_all" comes
      // first because the underscore precedes lowercase letters in character order. Each name's
      // index is its position in that sorted list. Adding a name in the middle therefore moves
      // every later name to the next index, and the array length must grow by one to match.
      sKeys[0] = "_all";
      // Index 1 follows "_all" because its first letter is the lowest lowercase letter in the
      // table. An id of 1 returns "accountManagementViewModel", and an id of 2 returns "adapter".
      sKeys[1] = "accountManagementViewModel";
      sKeys[2] = "adapter";
      sKeys[3] = "addBankCardViewModel";
      sKeys[4] = "addEditAddressViewModel";
      sKeys[5] = "addFriendsViewModel";
      sKeys[6] = "addressCanChange";
      sKeys[7] = "addressData";
      sKeys[8] = "addressDatasBean";
      sKeys[9] = "addressManagementAdapter";
      sKeys[10] = "addressManagementViewModel";
      sKeys[11] = "advertisement";
      sKeys[12] = "agentApplyViewModel";
      sKeys[13] = "agentIdentityViewModel";
      sKeys[14] = "agentLevel";
      sKeys[15] = "applyUbChargeViewModel";
      sKeys[16] = "authenticationViewModel";
      sKeys[17] = "bankCardDetailsViewModel";
      sKeys[18] = "bankInfo";
      sKeys[19] = "bean";
      sKeys[20] = "bigApplyAgentInfo";
      sKeys[21] = "billViewModel";
      sKeys[22] = "bindingAlipayInfoViewModel";
      sKeys[23] = "bindingMobilePhoneViewModel";
      sKeys[24] = "bindingWeChatViewModel";
      sKeys[25] = "brandGoods";
      sKeys[26] = "cashBankDatasBean";
      sKeys[27] = "categories";
      // "categories" at 27 sorts before "category" at 28 because i precedes y at the first
      // differing character. "categoryGoodsDetails" at 29 follows, since a shorter name that is a
      // prefix of a longer one sorts first.
      sKeys[28] = "category";
      sKeys[29] = "categoryGoodsDetails";
      sKeys[30] = "changeGroupNameViewModel";
      sKeys[31] = "changeLoginPasswordViewModel";
      sKeys[32] = "chatInfoViewModel";
      sKeys[33] = "checkLogisticsViewModel";
      sKeys[34] = "chooseCouponViewModel";
      sKeys[35] = "choosePayAccountViewModel";
      sKeys[36] = "classDatas";
      sKeys[37] = "classification";
      sKeys[38] = "clientInfo";
      sKeys[39] = "continuePayViewModel";
      sKeys[40] = "conversation";
      sKeys[41] = "conversionAgentPaymentForGoods";
      sKeys[42] = "conversionVoucher";
      sKeys[43] = "dailishangBaseViewModel";
      sKeys[44] = "dailishouyiViewModel";
      sKeys[45] = "data";
      sKeys[46] = "detailedInformationViewModel";
      sKeys[47] = "dialogViewModel";
      sKeys[48] = "editAddressDatasBean";
      sKeys[49] = "evaluateDatasBean";
      sKeys[50] = "facetFieldDatas";
      sKeys[51] = "factfieldData";
      sKeys[52] = "favoriteSimpleViewModel";
      sKeys[53] = "feedbackViewModel";
      sKeys[54] = "findPasswordViewModel";
      sKeys[55] = "footerStatus";
      sKeys[56] = "fragSubCategoryViewModel";
      sKeys[57] = "fragWealth";
      sKeys[58] = "goodsCommentsViewModel";
      sKeys[59] = "goodsData";
      sKeys[60] = "goodsDatas";
      sKeys[61] = "goodsDetail";
      sKeys[62] = "goodsDetailV2";
      sKeys[63] = "goodsSetMealInfo";
      sKeys[64] = "goodsSetMealInfos";
      sKeys[65] = "group";
      sKeys[66] = "groupChatViewModel";
      sKeys[67] = "groupInfo";
      // "group_name" at 68 comes after "groupChatViewModel" and "groupInfo" because the underscore
      // sorts after uppercase letters. An id of 68 therefore returns the underscored name, not one
      // of its camel-case neighbours.
      sKeys[68] = "group_name";
      // "homeView" at 69 and "homeViewModel" at 70 are neighbours because the first is a prefix of
      // the second, and the shorter name sorts first. An id of 69 returns the shorter name, not
      // the view model.
      sKeys[69] = "homeView";
      sKeys[70] = "homeViewModel";
      sKeys[71] = "huobanBaseViewModel";
      sKeys[72] = "iconUrl";
      sKeys[73] = "inList";
      sKeys[74] = "inputPwdDialogViewModel";
      sKeys[75] = "invoiceHeader";
      sKeys[76] = "isShow";
      sKeys[77] = "layoutAreas";
      sKeys[78] = "layoutDatas";
      sKeys[79] = "levelView";
      sKeys[80] = "listBean";
      sKeys[81] = "listData";
      sKeys[82] = "littleApplyAgentInfo";
      sKeys[83] = "loading";
      sKeys[84] = "loginPasswordViewModel";
      sKeys[85] = "loginViewModel";
      sKeys[86] = "logistics";
      sKeys[87] = "memberBillCountDetailsDatas";
      sKeys[88] = "memberCoupons";
      sKeys[89] = "memberDatas";
      sKeys[90] = "messageContentViewModel";
      sKeys[91] = "messages";
      sKeys[92] = "mobile";
      sKeys[93] = "moreData";
      sKeys[94] = "myOrderViewModel";
      sKeys[95] = "myPartnerList";
      sKeys[96] = "myPartnerListViewModel";
      sKeys[97] = "myPaymentAccountViewModel";
      sKeys[98] = "myViewModel";
      // "name" at 99 sits between "myViewModel" and "needInvoice". An id of 99 returns exactly
      // "name", and 100 returns "needInvoice".
      sKeys[99] = "name";
      sKeys[100] = "needInvoice";
      sKeys[101] = "nicknameViewModel";
      sKeys[102] = "orderDetailViewModel";
      sKeys[103] = "orderGoodData";
      sKeys[104] = "orderSuccessfulViewModel";
      sKeys[105] = "orderViewModel";
      sKeys[106] = "orientation";
      sKeys[107] = "partnerMessageViewModel";
      sKeys[108] = "paymentViewModel";
      sKeys[109] = "personageViewModel";
      // "pick_goods_num" at 110 is one of the few names with underscores. Because the table stores
      // names verbatim, convertBrIdToString returns the underscores unchanged.
      sKeys[110] = "pick_goods_num";
      sKeys[111] = "qRCodeViewModel";
      sKeys[112] = "reMebidName";
      sKeys[113] = "registerViewModel";
      sKeys[114] = "resetPasswordViewModel";
      sKeys[115] = "rptdViewModel";
      sKeys[116] = "ruleContent";
      sKeys[117] = "saleModelBean";
      sKeys[118] = "searchData";
      sKeys[119] = "searchViewModel";
      sKeys[120] = "serviceFeedbackActivity";
      sKeys[121] = "setLoginPasswordViewModel";
      sKeys[122] = "setPayPwdViewModel";
      sKeys[123] = "shoppingCarDatasBean";
      sKeys[124] = "shoppingCarViewModel";
      sKeys[125] = "shoppingCartViewModel";
      // "status" at 126 and "street" at 127 show the plain alphabetical spacing. A name added
      // between them would take index 127 and push "street" and every later entry up by one.
      sKeys[126] = "status";
      sKeys[127] = "street";
      sKeys[128] = "subCategory";
      sKeys[129] = "systemMessagesViewModel";
      sKeys[130] = "tabName";
      sKeys[131] = "titleData";
      sKeys[132] = "titleViewModel";
      sKeys[133] = "transferMoneyData";
      sKeys[134] = "transferMoneyViewModel";
      sKeys[135] = "typeData";
      sKeys[136] = "uCouponViewModel";
      sKeys[137] = "uploadPhotoViewModel";
      sKeys[138] = "userLoginData";
      // The bare "viewModel" sits at 139, after every longer name that begins with an earlier
      // letter. An id of 139 returns exactly "viewModel", never one of the specific names ending
      // in ViewModel.
      sKeys[139] = "viewModel";
      sKeys[140] = "withdrawProceedsInfoViewModel";
      sKeys[141] = "zXingCaptureResultViewModel";
      // 142 is the last slot. 142 plus 1 equals the array length of 143, which is why the bounds
      // check in convertBrIdToString accepts 142 and rejects 143.
      sKeys[142] = "zengzhi";
    }
  }
}
