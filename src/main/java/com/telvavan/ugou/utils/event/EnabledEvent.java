/*
 * Carries one enabled flag that is fixed at construction; the no-arg constructor leaves it false.
 */
package com.telvavan.ugou.utils.event;

public class EnabledEvent {

    private boolean enabled;

    public EnabledEvent(){}
    public EnabledEvent(boolean enabled){
        this.enabled = enabled;
    }

    public boolean isEnabled(){
        return enabled;
    }

}
