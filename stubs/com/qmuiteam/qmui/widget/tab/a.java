package com.qmuiteam.qmui.widget.tab;

/**
 * Stand-in for QMUI's tab as MainActivity names it; same as QMUITab.
 */
public class a extends QMUITab {
}
