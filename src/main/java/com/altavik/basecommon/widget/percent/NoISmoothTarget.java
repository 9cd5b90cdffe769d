/*
 * Declares a percent-driven target whose immediate and smooth setters also take length and type
 * arguments.
 */
package com.altavik.basecommon.widget.percent;

public interface NoISmoothTarget {
    float getPercent();

    void setPercent(float percent, int length, int type);

    void setSmoothPercent(float percent, int length, int type);

    void setSmoothPercent(float percent, long duration, int type);
}
