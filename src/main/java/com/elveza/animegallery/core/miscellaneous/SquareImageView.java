/*
 * An ImageView for grid cells that lets ImageView measure normally, then replaces the height with
 * the measured width.
 */
package com.elveza.animegallery.core.miscellaneous;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Grid cell image, measured as tall as it is wide.
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring through super first is needed so getMeasuredWidth holds this pass's width.
        // GridTest expects a cell 120 wide to measure 120 high.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // the width decides both sides
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
