package com.telvavan.ugou.utils.event;

/**
 * Posted when red packets were sent or their settings changed, so the red packet lists reload.
 */
public class MarkerEventN {
}
