/*
 * A ViewPager whose swiping by touch can be switched off with setScanScroll. When the flag is
 * false, both touch methods return false without calling the parent class, so drags neither change
 * pages nor get intercepted.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止滑动的viewPager
 */
public class CustomViewPager extends ViewPager
{
  private boolean isCanScroll = true;

  public CustomViewPager(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public CustomViewPager(Context context)
  {
    super(context);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev)
  {
    // Short-circuit evaluation means super is skipped while scrolling is off, so the pager does
    // not even track the gesture.
    return isCanScroll && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev)
  {
    return isCanScroll && super.onTouchEvent(ev);
  }
  
  /**
   * Takes effect on the next touch event; scrolling is allowed by default.
   */
  public void setScanScroll(boolean isCanScroll)
  {
    this.isCanScroll = isCanScroll;
  }
}
