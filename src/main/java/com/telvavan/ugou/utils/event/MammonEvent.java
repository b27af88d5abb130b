package com.telvavan.ugou.utils.event;

/**
 * Posted when the member's account amounts were reloaded, so the wealth tabs redraw them.
 */
public class MammonEvent {
}
