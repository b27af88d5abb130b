package com.telvavan.ugou.utils.event;

/**
 * Posted when a red packet was opened, so the red packet counts reload.
 */
public class MarkerEventO {
}
