// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served by any registry): the code only
// holds it as a view of its layouts, so it is a plain container.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConvenientBanner extends RelativeLayout {

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
