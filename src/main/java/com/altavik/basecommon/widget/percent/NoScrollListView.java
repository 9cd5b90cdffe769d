/*
 * Measures a ListView at the full height of all its rows, so it never needs to scroll itself.
 */
package com.altavik.basecommon.widget.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView {

  
      public NoScrollListView(Context context, AttributeSet attrs) {  
           super(context, attrs);
      }
   
   
      @Override
      public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
           // Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec's size bits; with
           // AT_MOST, ListView measures every row and reports their total height.
           int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                     MeasureSpec.AT_MOST);
           super.onMeasure(widthMeasureSpec, expandSpec);
      }

  }
