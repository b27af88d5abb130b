/*
 * Carries one boolean that is fixed at construction; the no-arg constructor leaves it false.
 */
package com.telvavan.ugou.utils.event;

public class ActiveEvent {

    private boolean active;

    public ActiveEvent(){}
    public ActiveEvent(boolean active){
        this.active = active;
    }

    public boolean isActive(){
        return active;
    }
}
