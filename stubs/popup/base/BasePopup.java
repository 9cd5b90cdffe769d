// Stand-in for popup.base.BasePopup (not served by any registry): a PopupWindow whose subclass gives the
// content view and the show animation, shown against an anchor view.
package popup.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopup extends PopupWindow {

    private final Context context;
    private int popupGravity = Gravity.NO_GRAVITY;

    public BasePopup(Context context) {
        super(context);
        this.context = context;
        View contentView = onCreateContentView();
        setContentView(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        setWidth(params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public abstract View onCreateContentView();

    /** The animation the content plays when shown; none unless a subclass gives one. */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** Inflates a layout as the content, keeping the size its root asks for. */
    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    protected Animation getDefaultAlphaAnimation(boolean in) {
        AlphaAnimation animation = new AlphaAnimation(in ? 0f : 1f, in ? 1f : 0f);
        animation.setDuration(300);
        return animation;
    }

    /** Where the popup goes against the anchor: Gravity.BOTTOM puts it below, any other at that gravity of the window. */
    public void setPopupGravity(int popupGravity) {
        this.popupGravity = popupGravity;
    }

    public void showPopupWindow(View anchorView) {
        if ((popupGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            showAsDropDown(anchorView);
        } else {
            showAtLocation(anchorView, popupGravity, 0, 0);
        }
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            getContentView().startAnimation(animation);
        }
    }
}
