package com.telvavan.ugou.utils.event;

/**
 * Posted when the user asks to delete the ticked footprints.
 */
public class FootprintsDeleteEvent {
}
