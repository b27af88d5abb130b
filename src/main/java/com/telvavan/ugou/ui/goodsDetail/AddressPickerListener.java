package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.model.CityDatas;
import com.telvavan.ugou.model.CountyDatas;
import com.telvavan.ugou.model.ProvinceDatas;
import com.telvavan.ugou.ui.view.CityPicker;

final class AddressPickerListener implements CityPicker.OnCitySelectedListener {

   /** 宿主 Activity：GoodsDetailActivity */
   private final GoodsDetailActivity activity;

   private AddressPickerListener(GoodsDetailActivity activity) {
      this.activity = activity;
   }

   /**
    * 创建 AddressPickerListener 实例
    *
    * @param activity GoodsDetailActivity 实例
    * @return OnCitySelectedListener 实例
    */
   public static CityPicker.OnCitySelectedListener create(GoodsDetailActivity activity) {
      return new AddressPickerListener(activity);
   }

   /**
    * 回调方法：省市区选择完成，调用宿主 Activity 的 updateAddress 方法
    *
    * @param province ProvinceDatas 省份数据
    * @param city     CityDatas 城市数据
    * @param county   CountyDatas 区县数据
    */
   @Override
   public void onCitySelected(ProvinceDatas province, CityDatas city, CountyDatas county) {
      this.activity.updateAddress(province, city, county);
   }
}
