/*
 * Contains no members, so only its class tells instances apart.
 */
package com.telvavan.ugou.utils.event;

public class PrivateChatEvent {
}
