package com.telvavan.ugou.utils.event;

/**
 * Asks the footprints list to delete the selected items.
 */
public class FootprintsDeleteEvent {
}
