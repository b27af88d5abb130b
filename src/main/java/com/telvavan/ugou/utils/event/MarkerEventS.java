package com.telvavan.ugou.utils.event;

/**
 * Posted when the session is no longer valid.
 */
public class MarkerEventS {
}
