/*
 * Single-method callback passing a String key and a boxed Integer, which may be null.
 */
package com.telvavan.ugou.config.callback;

public interface OnValueSetListener {

    void onValueSet(String key, Integer value);

}
