/*
 * Replacement for android-snowfall's com.jetradarmobile.snowfall.SnowfallView (not served): a view where
 * white flakes keep falling while it is shown, drawn in onDraw and moved one step per animation frame.
 */
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SnowfallView extends View {
    private static final int FLAKES = 150;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    // x, y, radius and speed (pixels per frame) of each flake
    private final float[][] flakes = new float[FLAKES][4];

    public SnowfallView(Context context) {
        this(context, null);
    }

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (float[] flake : flakes) {
            reset(flake, w, random.nextFloat() * h);
        }
    }

    private void reset(float[] flake, int width, float y) {
        float density = getResources().getDisplayMetrics().density;
        flake[0] = random.nextFloat() * width;
        flake[1] = y;
        flake[2] = (1 + random.nextFloat() * 3) * density;
        flake[3] = (1 + random.nextFloat() * 3) * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        for (float[] flake : flakes) {
            flake[1] += flake[3];
            if (flake[1] - flake[2] > getHeight()) {
                reset(flake, getWidth(), -flake[2]);
            }
            canvas.drawCircle(flake[0], flake[1], flake[2], paint);
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
