/*
 * Event carrying one list position. The no-argument constructor leaves it at 0 until setPosition
 * is called.
 */
package com.seltarix.sound.zsix.entity;

public class UpdateDataEvent {
    int position;

    public UpdateDataEvent(int position) {
        this.position=position;
    }

    public UpdateDataEvent() {

    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
