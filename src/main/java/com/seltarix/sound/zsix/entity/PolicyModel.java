/*
 * Response shape with an integer code to compare against the constants, a message and a nested
 * holder for the content text.
 */
package com.seltarix.sound.zsix.entity;

public class PolicyModel {
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
