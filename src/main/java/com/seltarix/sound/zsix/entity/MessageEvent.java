/*
 * Event object carrying one of three string flags; receivers ask which event arrived through the
 * is-methods. Instances come only from the static factories because both constructors are private.
 * Only refreshMain2Event sets the permission flag, so it stays false for the other two events.
 */
package com.seltarix.sound.zsix.entity;

/**
 * 监听方法的封装类
 */

public class MessageEvent {
    /**
     * Always one of the three constants below, since every factory passes one, so equals in the
     * checks is never called on null.
     */
    private final String flag;
    private boolean hasPermissions;
    private static final String flagRefreshUser = "refreshUser";
    private static final String flagRefreshMain2 = "refreshMain2";
    private static final String flagSoundRecordTurn = "soundRecordTurn";

    private MessageEvent(String flag) {
        this.flag = flag;
    }

    /**
     * Used only by refreshMain2Event; the one-argument constructor leaves hasPermissions at its
     * default false.
     */
    private MessageEvent(String flag,boolean hasPermissions) {
        this.flag = flag;
        this.hasPermissions = hasPermissions;
    }

    public static MessageEvent refreshUserEvent() {
        return new MessageEvent(flagRefreshUser);
    }

    public static MessageEvent refreshMain2Event(boolean hasPermissions) {
        return new MessageEvent(flagRefreshMain2,hasPermissions);
    }

    public static MessageEvent soundRecordTurnEvent() {
        return new MessageEvent(flagSoundRecordTurn);
    }

    public boolean isRefreshUser() {
        return this.flag.equals(flagRefreshUser);
    }

    public boolean isRefreshMain2() {
        return this.flag.equals(flagRefreshMain2);
    }

    public boolean isHasPermissions() {
        return hasPermissions;
    }

    public boolean isSoundRecordTurn(){
        return this.flag.equals(flagSoundRecordTurn);
    }
}
