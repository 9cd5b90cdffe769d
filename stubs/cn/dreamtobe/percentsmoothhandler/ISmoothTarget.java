// Stand-in for percentsmoothhandler's ISmoothTarget (cn.dreamtobe.percentsmoothhandler, not served by any
// registry): a view whose percent a SmoothHandler moves.
package cn.dreamtobe.percentsmoothhandler;

public interface ISmoothTarget {

    float getPercent();

    void setPercent(float percent);
}
