package org.litepal.crud;

/**
 * Stand-in for LitePal's model base class (no registry serves LitePal); nothing calls LitePal.
 */
public class LitePalSupport {
}
