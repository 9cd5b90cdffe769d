// Stand-in for SuperTextView (com.coorchice.library, not served by any registry): the code uses it only as
// a TextView in its layouts.
package com.coorchice.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
