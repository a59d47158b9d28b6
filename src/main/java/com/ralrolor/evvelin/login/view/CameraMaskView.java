package com.ralrolor.evvelin.login.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.ralrolor.evvelin.R;

public class CameraMaskView extends View {

  public Paint maskPaint;
  public Rect  maskRect;

  public CameraMaskView(Context context, AttributeSet attrs) {
    super(context, attrs);
    maskRect = new Rect();
    maskPaint = new Paint();
  }

  /**
   * Dims everything outside the scan area and draws a border around it.
   *
   * @param canvas - tool for handling various drawings.
   */
  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // DIFFERENCE keeps the scan square out of everything drawn after it. The dim color covers only
    // the surroundings, and only the outer half of the centred border stroke shows.
    canvas.clipRect(maskRect, Region.Op.DIFFERENCE);
    // Background color for region outside camera.
    canvas.drawColor(Color.argb(167, 52, 63, 80));

    // Border color and width drawn for region of camera.
    maskPaint.setColor(Color.parseColor("#CEE1FE"));
    maskPaint.setStyle(Paint.Style.STROKE);
    maskPaint.setAntiAlias(true);
    maskPaint.setFilterBitmap(true);
    maskPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.six_dp));
    canvas.drawRect(maskRect, maskPaint);
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Example: a view 1000 px wide at left 0 gives padding 150 and a rect from 150 to 850 (700
    // wide), with top at height/2 − 300. bottom = top + width keeps it square.
    int padding = (int) ((right - left) * 15f / 100);
    maskRect.left = padding;
    maskRect.right = (right - left) - padding;
    maskRect.top = getHeight() / 2 - padding * 2;
    maskRect.bottom = maskRect.top + maskRect.width();
  }
}
