package com.telvavan.ugou.utils.event;

/**
 * Posted when a red packet was opened or its state changed; receivers reload their red packet data.
 */
public class MarkerEventO {
}
