/*
 * A LinearLayout subclass holding two Paint objects, an anti-aliased inner paint and a border
 * paint, which callers can replace through the setters. Its dispatchDraw override draws the
 * children through the superclass.
 */
package com.landaria.DictionnaireMedical.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout {

    private Paint innerPaint, borderPaint ;

    public void setInnerPaint(Paint innerPaint) {
        this.innerPaint = innerPaint;
    }

    public void setBorderPaint(Paint borderPaint) {
        this.borderPaint = borderPaint;
    }

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);

        borderPaint = new Paint();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {

        RectF rectF = new RectF();

        super.dispatchDraw(canvas);
    }

}
