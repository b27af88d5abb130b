package com.telvavan.ugou.utils.event;

/**
 * Posted when a red packet was sent to a partner.
 */
public class RedpacketSentEvent {
}
