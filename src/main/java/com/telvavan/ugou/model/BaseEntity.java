package com.telvavan.ugou.model;

import android.databinding.BaseObservable;

/**
 * databinding版Entity
 */
public class BaseEntity extends BaseObservable {


}
