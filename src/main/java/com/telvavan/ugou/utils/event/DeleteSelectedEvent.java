package com.telvavan.ugou.utils.event;

/**
 * Asks the shared-goods list to delete the selected items.
 */
public class DeleteSelectedEvent {
}
