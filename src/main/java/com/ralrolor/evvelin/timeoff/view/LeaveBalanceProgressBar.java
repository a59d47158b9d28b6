/*
 * Draws a rounded leave-balance bar. onLayout rebuilds a rounded-rect clip path from the current
 * size. onDraw clips to that path, hatches the whole width with dark gray diagonal lines, then
 * fills a left part in progressColor sized by progressPercent. The setters only store their
 * values, so a change shows at the next draw.
 */
package com.ralrolor.evvelin.timeoff.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ralrolor.evvelin.R;

import java.util.Arrays;

public class LeaveBalanceProgressBar extends View {

    public int progressColor;
    public int progressPercent;
    public Paint fillPaint;
    public Paint strokePaint;
    public Path clipPath = new Path();
    public float[] cornerRadii = new float[8];

    public LeaveBalanceProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setFilterBitmap(true);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setFilterBitmap(true);
        strokePaint.setColor(Color.DKGRAY);
        strokePaint.setStyle(Paint.Style.STROKE);
        float strokeWidth = getResources().getDimensionPixelSize(R.dimen.half_dp);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        fillPaint.setColor(progressColor);
        canvas.clipPath(clipPath);
        // Here strokeWidth is the horizontal shift of each diagonal, not a paint width. With
        // four_dp at 8 px and eight_dp at 16 px, the first line runs from (-16, height) to (0, 0)
        // and the next from (-8, height) to (8, 0), stepping 8 px until startX passes the width.
        float strokeSpace = (int) getResources().getDimensionPixelSize(R.dimen.four_dp);
        float strokeWidth = (int) getResources().getDimensionPixelSize(R.dimen.eight_dp);
        float startX = 0 - strokeWidth;
        float endX = startX + strokeWidth;
        float startY = getHeight();
        float endY = 0;
        while (startX <= getWidth()) {
            canvas.drawLine(startX, startY, endX, endY, strokePaint);
            startX += strokeSpace;
            endX = startX + strokeWidth;
        }
        // For a 200 px wide view at 40 percent, the fill ends at 40 * 200 / 100 = 80 px.
        canvas.drawRect(0, 0, progressPercent * getWidth() / 100.0F, getHeight(), fillPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float radius = getResources().getDimensionPixelSize(R.dimen.six_dp);
        // All eight entries get the same radius; they hold an x and a y radius for each of the
        // four corners.
        Arrays.fill(cornerRadii, radius);
        clipPath.reset();
        clipPath.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadii, Path.Direction.CCW);
    }

    public void setProgressColor(int color) {
        progressColor = color;
    }

    public void setProgressPercent(int progressPercent) {
        // Out-of-range values are clamped: 130 becomes 100 and -5 becomes 0.
        if (progressPercent < 0) {
            progressPercent = 0;
        } else if (progressPercent > 100) {
            progressPercent = 100;
        }
        this.progressPercent = progressPercent;
    }
}
