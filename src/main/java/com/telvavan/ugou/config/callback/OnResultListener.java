/*
 * Single-method callback that passes one untyped Object result, which implementers must cast.
 */
package com.telvavan.ugou.config.callback;

/**
 * 结果返回
 */
public interface OnResultListener {

    void onResult(Object result);

}
