/*
 * Maps a position from 0 to 1 to a color along a multi-stop gradient. It finds the two stops that
 * bracket the position and blends their colors linearly in RGB. The stop positions always stay at
 * the default table; only the color array can be replaced.
 */
package com.altavik.basecommon.widget.graffiti;

import android.graphics.Color;

public class ColorPickGradient {

    /** 系统提供的渐变颜色 */
    public static final int[] PICK_COLOR_BAR_COLORS = {
            0xFFFF0000, 0xFFFFA200, 0xFF1AFF00, 0xFF00FFEE, 0xFF002FFF,
            0xFFE500FF, 0xFFFF0000};
    public static final float[] PICK_COLOR_BAR_POSITIONS = {0.f, 0.17f,
            0.34f, .51f, 0.68f, 0.85f, 1.0f};
    /** 颜色 */
    private int[] mColorArr = PICK_COLOR_BAR_COLORS;
    /** 位置 */
    private float[] mColorPosition = PICK_COLOR_BAR_POSITIONS;

	public ColorPickGradient() {
		
	}

	/**
	 * Only the colors change here, so getColor still indexes this array by the seven default stops
	 * and needs at least that many entries.
	 */
	public ColorPickGradient(int[] colorArr) {
		this.mColorArr = colorArr;
	}

	/** 位置加权比 */
	public float getAreaRadio(float position, float startPosition,
			float endPostion) {
		// Gives the fraction of the way from startPosition to endPosition, e.g. position 0.25
		// between stops 0.17 and 0.34 gives 0.08 / 0.17, about 0.47.
		return (position - startPosition) / (endPostion - startPosition);
	}

	public int getColorFrom(int startColor, int endColor, float position) {
		int startColorR = Color.red(startColor);
		int startColorB = Color.blue(startColor);
		int startColorG = Color.green(startColor);

		int endFromColorR = Color.red(endColor);
		int endFromColorB = Color.blue(endColor);
		int endFromColorG = Color.green(endColor);

		// Adding 0.5 before the int cast rounds to the nearest channel value instead of
		// truncating; alpha is always forced opaque.
		int newColorR = (int) (startColorR + ((endFromColorR - startColorR)
				* position + 0.5));
		int newColorG = (int) (startColorG + ((endFromColorG - startColorG)
				* position + 0.5));
		int newColorB = (int) (startColorB + ((endFromColorB - startColorB)
				* position + 0.5));
		return Color.argb(0xFF, newColorR, newColorG, newColorB);
	}
	
	/** 筛选颜色及位置 */
    public int getColor(float position) {
    	// Positions at or past 1 return the last color directly, so the loop never has to handle
    	// the end stop.
    	if(position >= 1.0f){
    		return mColorArr[mColorArr.length - 1];
    	}
        for (int i = 0; i < mColorPosition.length; i++) {
        	// The first stop at or above the position is the upper bound; when it is stop 0, the
        	// position is at or below the first stop, including negatives, and gets the first
        	// color unblended.
        	if (position <= mColorPosition[i]) {
        		if (i == 0) {
        			return mColorArr[0];
				}
        		return getColorFrom(mColorArr[i - 1], mColorArr[i], getAreaRadio(position, mColorPosition[i - 1], mColorPosition[i]));
			}
        }
        // With the default stops this is reached only when no comparison holds, such as a NaN
        // position.
        return 0XFFFFFFFF;
    }
}
