/*
 * An Rx action that calls the static appendAstric on RecommendGroupProductActivity$4 for each
 * GoodsAstric item, always with the same builder it was created with.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.model.GoodsAstric;

import rx.functions.Action1;

final class ProductAstricCollector implements Action1 {
   private final StringBuilder builder;

   private ProductAstricCollector(StringBuilder builder) {
      // The builder is kept by reference rather than copied, so the caller's StringBuilder is the
      // one passed to appendAstric.
      this.builder = builder;
   }

   public static Action1 create(StringBuilder builder) {
      return new ProductAstricCollector(builder);
   }

   @Override
   public void call(Object o) {
      RecommendGroupProductActivity$4.appendAstric(this.builder, (GoodsAstric)o);
   }
}
