/*
 * A FrameLayout that holds at most one content view: each setContentView call first removes all
 * children, then adds the new view if it is not null. Views inflated from a resource have no
 * parent, so their XML root layout params are dropped and they fill the frame.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CustomView extends FrameLayout
{

  public CustomView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public CustomView(Context context)
  {
    super(context);
  }

  public void setContentView(View view)
  {
    setContentView(view, null);
  }

  public void setContentView(View view, LayoutParams params)
  {
    // Children are cleared even when view is null, so passing null empties the container.
    removeAllViews();
    if (view != null)
    {
      if (params == null)
      {
        params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }
      addView(view, params);
    }
  }

  public void setContentView(int reLayout)
  {
    // With a null parent the inflated root keeps no layout params, which is why the MATCH_PARENT
    // default is used for it.
    View view = LayoutInflater.from(getContext()).inflate(reLayout, null);
    setContentView(view, null);
  }
}
