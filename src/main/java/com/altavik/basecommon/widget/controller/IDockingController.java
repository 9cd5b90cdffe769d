/*
 * Defines three docking header states and a method that picks one from the first visible item and
 * its offset.
 */
package com.altavik.basecommon.widget.controller;

public interface IDockingController {
    int DOCKING_HEADER_HIDDEN = 1;

    int DOCKING_HEADER_DOCKING = 1<<1;

    int DOCKING_HEADER_DOCKED = 3;

    int getDockingState(int firstShowingVisibleItem, int offset);
}
