package com.telvavan.ugou.utils;

//Exception::error类型
public enum ErrorStatus {

    /**
     * Separates a missing network from every other error cause.
     */
    NoNet, //没有网络

    Other, //其他错误
}
