/*
 * Exposes the parts of an item row as typed public fields: an arrow image, a circular photo,
 * content and hint texts, and two plain View references, lineOne and lineTwo. Each field is
 * assigned one-to-one from the constructor's six arguments.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PhotoItemBinding extends ViewDataBinding {
    public final ImageView arrowImage;
    public final CircleImageView photoImage;
    public final TextView contentText;
    public final TextView hintText;
    /**
     * Typed as plain View, so callers get no widget-specific methods on lineOne and lineTwo.
     */
    public final View lineOne;
    public final View lineTwo;

    protected PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowImage, CircleImageView photoImage, View lineOne, View lineTwo, TextView contentText, TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.photoImage = photoImage;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.contentText = contentText;
        this.hintText = hintText;
    }
}
