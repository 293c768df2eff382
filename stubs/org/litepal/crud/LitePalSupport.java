package org.litepal.crud;

/**
 * Stand-in for LitePal's record base class; the app's records only extend it and call nothing on
 * it.
 */
public class LitePalSupport {
}
