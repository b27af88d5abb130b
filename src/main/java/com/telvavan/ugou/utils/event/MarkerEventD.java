package com.telvavan.ugou.utils.event;

/**
 * Posted when a withdraw application was cancelled, so the withdraw records reload.
 */
public class MarkerEventD {
}
