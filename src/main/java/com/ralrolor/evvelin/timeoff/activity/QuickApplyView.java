/*
 * Draws a draggable centre circle with up to three target circles around it, and turns taps or
 * drags onto a target into a time-off request flow. leftActive and rightActive pick the layout:
 * with neither set, only the upper target shows; with exactly one set, left and right targets
 * show; with both set, all three show. Releasing a target tap or a drag starts a Scroller snap and
 * records it in scrollState. onDraw advances that scroller on every frame and invalidates itself
 * again, and when the snap ends it either switches to a ripple "slider" mode or launches the
 * request activity through the callback. onLayout must run before any drawing or touch handling,
 * because it creates the geometry, offset and animator those paths read.
 */
package com.ralrolor.evvelin.timeoff.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.timeoff.fragment.TimeOffForMeTabFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.common.helper.util.CommonUtils;
import app.core.common.timeoff.animation.RippleAnimator;
import app.core.common.timeoff.callback.TimeOffCallbackImpl;
import app.core.common.timeoff.model.LeavePolicy;
import app.core.common.timeoff.model.LeaveSettings;
import app.core.common.timeoff.util.TouchUtils;

public class QuickApplyView extends View {

    /**
     * These labels are used both for drawing and for measuring the width that places the coloured
     * dot beside them.
     */
    public static String EARNED_LABEL = "Earned";
    public static String SICK_LABEL = "Sick";
    /**
     * selectedColor fills the dot beside the Sick label; accentColor fills the dot beside the
     * Earned label.
     */
    public int selectedColor = Color.rgb(250, 144, 155);
    public int accentColor = Color.rgb(250, 144, 155);
    public Paint textPaint, headingPaint;
    /**
     * Text heights are measured once in the constructor. Text is drawn at y + height / 2 so its
     * baseline puts the glyphs roughly centred on y.
     */
    public float todayTextHeight, labelTextHeight, headingHeight, headingWidth;

    public Scroller scroller;
    public Paint strokePaint;
    /**
     * Every use casts this to TimeOffCallbackImpl, so any callback set here must be of that class.
     */
    public QuickTimeOffCallback callback;

    public Bitmap centerBitmap, arrowBitmap, arrowBitmapBlue, dateIconBitmap, centerIconBitmap;

    /**
     * centre, offset, maxOffset and slop are all assigned in onLayout. offset is how far the
     * centre circle is dragged from centre, kept within ±maxOffset by the move clamp.
     */
    public PointF center;
    public PointF offset;
    public float maxOffset;
    public float slop;

    /**
     * Each target sits maxOffset from centre: left, right, and bottomCenter directly above it,
     * since its y is centre.y minus maxOffset.
     */
    public PointF leftCenter, rightCenter, bottomCenter;
    public boolean leftActive, rightActive;

    public RippleAnimator animator;

    public float radius, arrowOffset, textOffset, labelOffsetY, dotRadius;

    /**
     * DEFAULT_VIEW draws the draggable centre circle. LEFT_SLIDER and RIGHT_SLIDER draw a ripple
     * on one target after a snap has finished.
     */
    private static final int DEFAULT_VIEW = 0, LEFT_SLIDER = 1, RIGHT_SLIDER = 2;
    /**
     * Records which snap the scroller is running, so onDraw knows what to do when that snap ends.
     */
    private static final int SCROLL_LEFT = 0, SCROLL_RIGHT = 1, SCROLL_UP = 2, SCROLL_BACK = 3;

    public int scrollState = 0;
    /**
     * animating is refreshed from the scroller on each DEFAULT_VIEW frame. onTouchEvent drops
     * every event while it is true.
     */
    public boolean animating;
    public boolean draggingX, draggingY;
    /**
     * The press flags are set on ACTION_DOWN inside a circle and cleared on the matching UP or
     * CANCEL. A target only counts as tapped when both the down and the up land inside it.
     */
    public boolean centerPressed = false, leftPressed = false, rightPressed = false, bottomPressed = false;
    /**
     * clickPending marks a down that landed on none of the four circles. On release it triggers
     * onQuickApplyClick.
     */
    public boolean clickPending = false;

    /**
     * downX and downY measure the whole gesture at release; lastX and lastY give per-move deltas
     * for dragging.
     */
    public float downX = 0.f, downY = 0.f;
    public float lastX = 0.f, lastY = 0.f;

    public int mode = DEFAULT_VIEW;

    /**
     * Sets up the three paints, measures the label and heading text, and rasterises each drawable
     * before scaling it to a fixed dp size. The single textBounds rect is reused for every
     * measurement.
     */
    public QuickApplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setFilterBitmap(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(CommonUtils.dpToPx(context, 14));
        textPaint.setColor(Color.DKGRAY);
        Rect textBounds = new Rect();
        textPaint.getTextBounds("Today", 0, 5, textBounds);
        todayTextHeight = textBounds.height();
        textPaint.getTextBounds(SICK_LABEL, 0, 4, textBounds);
        labelTextHeight = textBounds.height();

        headingPaint = new Paint();
        headingPaint = new Paint();
        headingPaint.setAntiAlias(true);
        headingPaint.setFilterBitmap(true);
        headingPaint.setTextSize(CommonUtils.dpToPx(context, 18));
        headingPaint.setFakeBoldText(true);
        headingPaint.setColor(Color.rgb(99, 191, 241));
        // The heading is measured with headingPaint at 18dp bold. Its width is what LEFT_SLIDER
        // uses to place the heading.
        headingPaint.getTextBounds("Requesting Time Off", 0, 19, textBounds);
        headingHeight = textBounds.height();
        headingWidth = textBounds.width();

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setFilterBitmap(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(CommonUtils.dpToPx(context, 1));

        // The drawable is first drawn at its intrinsic size, then scaled to a 98dp square. The
        // filter flag smooths the scaling.
        centerBitmap = loadBitmap(R.drawable.shape_time_off_layers_selected);
        centerBitmap = Bitmap.createScaledBitmap(centerBitmap, (int) CommonUtils.dpToPx(context, 98), (int) CommonUtils.dpToPx(context, 98), true);

        arrowBitmap = loadBitmap(R.drawable.arrow_next);
        arrowBitmap = Bitmap.createScaledBitmap(arrowBitmap, (int) CommonUtils.dpToPx(context, 16), (int) CommonUtils.dpToPx(context, 16), true);
        arrowBitmapBlue = loadBitmap(R.drawable.arrow_next_blue);
        arrowBitmapBlue = Bitmap.createScaledBitmap(arrowBitmapBlue, (int) CommonUtils.dpToPx(context, 16), (int) CommonUtils.dpToPx(context, 16), true);
        dateIconBitmap = loadBitmap(R.drawable.time_off_select_date_icon);
        dateIconBitmap = Bitmap.createScaledBitmap(dateIconBitmap, (int) CommonUtils.dpToPx(context, 24), (int) CommonUtils.dpToPx(context, 24), true);

        centerIconBitmap = loadBitmap(R.drawable.timeoff_center_icon_selector);
        centerIconBitmap = Bitmap.createScaledBitmap(centerIconBitmap, (int) CommonUtils.dpToPx(context, 24), (int) CommonUtils.dpToPx(context, 24), true);

        scroller = new Scroller(context);
    }

    /**
     * The bitmap's top-left corner is moved back by half its width and height, so (x, y) ends up
     * at the bitmap's centre.
     */
    public final void drawBitmapCentered(Bitmap bitmap, Canvas canvas, float x, float y) {
        canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2.f, y - bitmap.getHeight() / 2.f, textPaint);
    }

    /**
     * Draws nothing unless at least one flag is set. Otherwise it draws a left-pointing arrow
     * (only when idle in default mode), the left circle with "Today", and above it the Sick label
     * when leftActive, or Earned when only rightActive.
     */
    public final void drawLeftPanel(Canvas canvas) {
        if (!rightActive && !leftActive) return;

        Bitmap iconBitmap = this.centerPressed ? arrowBitmapBlue : arrowBitmap;

        if (mode == DEFAULT_VIEW && !animating) {
            canvas.save();
            // Rotating about the arrow's own centre flips it to point left without moving it.
            canvas.rotate(-180, center.x - arrowOffset, center.y);
            drawBitmapCentered(iconBitmap, canvas, center.x - arrowOffset, center.y);
            canvas.restore();
        }

        canvas.drawCircle(leftCenter.x, leftCenter.y, radius, strokePaint);
        textPaint.setColor(Color.GRAY);
        canvas.drawText("Today",
                leftCenter.x,
                leftCenter.y + todayTextHeight / 2,
                textPaint);
        if (leftActive) {
            textPaint.setColor(Color.LTGRAY);
            canvas.drawText(SICK_LABEL,
                    leftCenter.x + dotRadius,
                    leftCenter.y - labelOffsetY + labelTextHeight / 2,
                    textPaint);
            textPaint.setColor(selectedColor);
            // The label is centred dotRadius to the right of the circle's x, and the dot sits a
            // full dotRadius left of the text. With x = 100, a text width of 40 and dotRadius = 7,
            // the text spans 87–127 and the dot spans 66–80, leaving a 7px gap.
            canvas.drawCircle(leftCenter.x - textPaint.measureText(SICK_LABEL) / 2 - dotRadius,
                    leftCenter.y - labelOffsetY,
                    dotRadius,
                    textPaint);
        } else if (rightActive) {
            textPaint.setColor(Color.LTGRAY);
            canvas.drawText(EARNED_LABEL,
                    leftCenter.x + dotRadius,
                    leftCenter.y - labelOffsetY + labelTextHeight / 2,
                    textPaint);
            textPaint.setColor(accentColor);
            canvas.drawCircle(leftCenter.x - textPaint.measureText(EARNED_LABEL) / 2 - dotRadius,
                    leftCenter.y - labelOffsetY,
                    dotRadius,
                    textPaint);
        }
    }

    /**
     * With both flags set, the right target shows "Today" and the Earned label. With only one set,
     * it becomes a "Select Date" target with the calendar icon above the two text lines.
     */
    public final void drawRightPanel(Canvas canvas) {
        if (!rightActive && !leftActive) return;
        Bitmap iconBitmap = this.centerPressed ? arrowBitmapBlue : arrowBitmap;
        if (mode == DEFAULT_VIEW && !animating) {
            drawBitmapCentered(iconBitmap, canvas, center.x + arrowOffset, center.y);
        }

        canvas.drawCircle(rightCenter.x, rightCenter.y, radius, strokePaint);

        if (leftActive && rightActive) {
            textPaint.setColor(Color.GRAY);
            canvas.drawText("Today",
                    rightCenter.x,
                    rightCenter.y + todayTextHeight / 2,
                    textPaint);
            textPaint.setColor(Color.LTGRAY);
            canvas.drawText(EARNED_LABEL,
                    rightCenter.x + dotRadius,
                    rightCenter.y - labelOffsetY + labelTextHeight / 2,
                    textPaint);
            textPaint.setColor(accentColor);
            canvas.drawCircle(rightCenter.x - textPaint.measureText(EARNED_LABEL) / 2 - dotRadius,
                    rightCenter.y - labelOffsetY,
                    dotRadius,
                    textPaint);
        } else if (rightActive || leftActive) {
            canvas.drawCircle(rightCenter.x, rightCenter.y, radius, strokePaint);
            textPaint.setColor(Color.GRAY);
            canvas.drawText("Select",
                    rightCenter.x,
                    rightCenter.y + textOffset,
                    textPaint);
            canvas.drawText("Date",
                    rightCenter.x,
                    rightCenter.y + textOffset * 2.3f,
                    textPaint);
            // The icon sits 2 × textOffset above the circle centre, and the two text lines sit 1
            // and 2.3 × textOffset below it.
            drawBitmapCentered(dateIconBitmap, canvas, rightCenter.x, rightCenter.y - textOffset * 2);
        }
    }

    /**
     * Renders any drawable into a new ARGB_8888 bitmap at its intrinsic size. Bitmap.createBitmap
     * throws for a width or height of zero or less, so the resource must report a positive
     * intrinsic size.
     */
    public final Bitmap loadBitmap(int res) {
        Drawable d = getResources().getDrawable(res);

        Canvas c = new Canvas();
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        c.setBitmap(b);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        d.draw(c);
        return b;
    }

    public final boolean isLeftEnabled() {
        return rightActive || leftActive;
    }

    public final boolean isRightEnabled() {
        return rightActive || leftActive;
    }

    /**
     * True when both flags are set or when neither is, which is when the upper target is shown.
     */
    public final boolean isBottomEnabled() {
        return rightActive && leftActive || (!leftActive && !rightActive);
    }

    /**
     * offset and animator exist only after onLayout, hence the guard. mode returns to DEFAULT_VIEW
     * either way, so the centre circle is drawn again.
     */
    public void reset() {
        if (offset != null && animator != null) {
            offset.x = offset.y = 0.f;
            animator.expandScroller.forceFinished(true);
            animator.fadeScroller.forceFinished(true);
            animator.running = false;
        }
        mode = DEFAULT_VIEW;
    }

    /**
     * Gathers the leave data held by the callback and its fragment, then starts
     * RequestTimeOffActivity for a result with request code 1000. No activity starts when there is
     * no callback or the fragment has no context.
     */
    public final void launchRequest() {
        if (callback != null) {
            TimeOffCallbackImpl callbackImpl = (TimeOffCallbackImpl) callback;
            TimeOffForMeTabFragment fragment = callbackImpl.fragment;
            LeavePolicy leavePolicy = callbackImpl.leavePolicy;
            int userGender = fragment.userGender;
            String joiningDate = fragment.joiningDate;
            List leaveBalances = callbackImpl.leaveBalances;
            LeaveSettings leaveSettings = callbackImpl.leaveSettings;
            if (fragment.getContext() != null) {
                boolean halfDayEnabled = fragment.isHalfDayEnabled();
                boolean optionalLeaveAvailable = TouchUtils.isOptionalLeaveAvailable(leaveSettings);
                Intent intent = new Intent(fragment.getContext(), RequestTimeOffActivity.class);
                intent.putParcelableArrayListExtra("leave_balances", (ArrayList) leaveBalances);
                intent.putExtra("leave_policy", leavePolicy);
                intent.putExtra("half_day_enabled", halfDayEnabled);
                intent.putExtra("optional_leave_available", optionalLeaveAvailable);
                intent.putExtra("user_gender", userGender);
                intent.putExtra("joining_date", joiningDate);
                intent.putExtra("user_Id", fragment.getPreference("user_Id"));
                fragment.putPreferenceExtras(intent, "user_Id", "domain_name");
                fragment.startActivityForResult(intent, 1000, null);
            }
        }
        // The reset is posted 500ms later whether or not an activity was started, which puts the
        // circle back at centre and the view into default mode.
        postDelayed(this::reset, 500);
    }

    /**
     * A forced snap, or a drag past 60% of maxOffset, scrolls to -maxOffset; anything less scrolls
     * back to 0. With maxOffset = 360, offset.x = -250 passes -216 and scrolls -110 more, while
     * -100 scrolls +100 back to 0.
     */
    public final void snapLeft(boolean force) {

        if (!isLeftEnabled()) return;
        if (force || offset.x <= -maxOffset * 0.6f) {
            scrollState = SCROLL_LEFT;
            scroller.startScroll((int) offset.x, 0, (int) (-maxOffset - offset.x), 0);
        } else {
            scroller.startScroll((int) offset.x, 0, (int) (-offset.x), 0);
            scrollState = SCROLL_BACK;
        }
    }

    /**
     * Mirrors snapLeft toward +maxOffset with the same 60% threshold.
     */
    public final void snapRight(boolean force) {
        if (!isRightEnabled()) return;
        if (force || offset.x >= maxOffset * 0.6f) {
            scrollState = SCROLL_RIGHT;
            scroller.startScroll((int) offset.x, 0, (int) (maxOffset - offset.x), 0);
        } else {
            scroller.startScroll((int) offset.x, 0, (int) (-offset.x), 0);
            scrollState = SCROLL_BACK;
        }
    }

    /**
     * Up is negative y. A non-forced snap returns to 0 unless offset.y has passed -0.6 ×
     * maxOffset.
     */
    public final void snapUp(boolean force) {
        if (!isBottomEnabled()) return;
        if (!force && offset.y > -maxOffset * 0.6f) {
            scroller.startScroll(0, (int) offset.y, 0, (int) (-offset.y));
            scrollState = SCROLL_BACK;
        } else {
            scrollState = SCROLL_UP;
            scroller.startScroll(0, (int) offset.y, 0, (int) (-maxOffset - offset.y));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        switch (mode) {
            case DEFAULT_VIEW:
                // Scroller.computeScrollOffset returns true on the frame it reaches its end and
                // marks itself finished. That lets the isFinished branch below run once per snap.
                animating = scroller.computeScrollOffset();
                if (animating) {
                    offset.x = scroller.getCurrX();
                    offset.y = scroller.getCurrY();
                    if (scroller.isFinished()) {
                        scroller.forceFinished(true);
                        switch (scrollState) {
                            case SCROLL_LEFT:
                                // A finished left snap switches to RIGHT_SLIDER and tells the
                                // callback leftActive. That mode only draws when both flags are
                                // set.
                                mode = RIGHT_SLIDER;
                                ((TimeOffCallbackImpl) callback).notifyMode(leftActive);
                                break;
                            case SCROLL_RIGHT:
                                // A right snap opens the Earned ripple screen only when both flags
                                // are set. With a single flag, the right target is "Select Date"
                                // and goes straight to the request.
                                if (leftActive && rightActive) {
                                    ((TimeOffCallbackImpl) callback).notifyMode(false);
                                    mode = LEFT_SLIDER;
                                } else {
                                    launchRequest();
                                }
                                break;
                            case SCROLL_UP:
                                launchRequest();
                                break;
                            case SCROLL_BACK:
                                offset.x = offset.y = 0;
                                break;
                        }
                        animating = false;
                    }
                }
                strokePaint.setColor(Color.rgb(196, 196, 196));
                drawLeftPanel(canvas);
                drawRightPanel(canvas);

                // The up arrow and upper "Select Date" target are drawn only in the layouts where
                // isBottomEnabled is true.
                if ((leftActive && rightActive) || (!leftActive && !rightActive)) {
                    Bitmap iconBitmap = this.centerPressed ? arrowBitmapBlue : arrowBitmap;
                    if (!animating) {
                        canvas.save();
                        // Rotating by -90 degrees turns the right-pointing arrow upward about its
                        // own centre.
                        canvas.rotate(-90, center.x, center.y - arrowOffset);
                        drawBitmapCentered(iconBitmap, canvas, center.x, center.y - arrowOffset);
                        canvas.restore();
                    }
                    canvas.drawCircle(bottomCenter.x, bottomCenter.y, radius, strokePaint);
                    textPaint.setColor(Color.GRAY);
                    canvas.drawText("Select",
                            bottomCenter.x,
                            bottomCenter.y + textOffset,
                            textPaint);
                    canvas.drawText("Date",
                            bottomCenter.x,
                            bottomCenter.y + textOffset * 2.3f,
                            textPaint);
                    drawBitmapCentered(dateIconBitmap, canvas, bottomCenter.x, bottomCenter.y - textOffset * 2);
                }

                // The centre circle and its icon are drawn last, so they sit on top of the targets
                // while following the drag offset.
                drawBitmapCentered(centerBitmap, canvas, center.x + offset.x, center.y + offset.y);
                drawBitmapCentered(centerIconBitmap, canvas, center.x + offset.x, center.y + offset.y);

                break;
            // Moves the centre bitmap onto the right target with a ripple behind it. The heading
            // is left-aligned ending 0.7 × maxOffset left of that target, since its x is pulled
            // back by headingWidth.
            case LEFT_SLIDER:
                if (leftActive && rightActive) {
                    drawRightPanel(canvas);
                    animator.drawRipple(canvas, rightCenter.x, rightCenter.y);
                    drawBitmapCentered(centerBitmap, canvas, rightCenter.x, rightCenter.y);
                    textPaint.setColor(Color.WHITE);
                    canvas.drawText("Today",
                            rightCenter.x,
                            rightCenter.y + todayTextHeight / 2,
                            textPaint);
                    canvas.drawText("Requesting Time Off",
                            rightCenter.x - maxOffset * 0.7f - headingWidth,
                            rightCenter.y + headingHeight / 2,
                            headingPaint);
                }

                break;
            // Mirrors LEFT_SLIDER on the left target, with the heading starting 0.7 × maxOffset to
            // its right.
            case RIGHT_SLIDER:

                if (rightActive && leftActive) {
                    drawLeftPanel(canvas);
                    animator.drawRipple(canvas, leftCenter.x, leftCenter.y);
                    drawBitmapCentered(centerBitmap, canvas, leftCenter.x, leftCenter.y);

                    textPaint.setColor(Color.WHITE);
                    canvas.drawText("Today",
                            leftCenter.x,
                            leftCenter.y + todayTextHeight / 2,
                            textPaint);
                    canvas.drawText("Requesting Time Off",
                            leftCenter.x + maxOffset * 0.7f,
                            leftCenter.y + headingHeight / 2,
                            headingPaint);
                }

                break;
        }
        // Requesting another frame on every draw keeps onDraw running continuously, which is what
        // advances the snap scroller and the ripple.
        invalidate();
    }

    /**
     * Recomputes all geometry on each layout pass and resets offset to zero. The centre lies 150dp
     * from the top plus half the centre bitmap's height.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        center = new PointF(getWidth() / 2.f, CommonUtils.dpToPx(getContext(), 150) + centerBitmap.getHeight() / 2.f);
        offset = new PointF(0, 0);
        maxOffset = CommonUtils.dpToPx(getContext(), 120);
        slop = getResources().getDimensionPixelSize(R.dimen.two_dp);
        leftCenter = new PointF(center.x - maxOffset, center.y);
        rightCenter = new PointF(center.x + maxOffset, center.y);
        bottomCenter = new PointF(center.x, center.y - maxOffset);
        radius = CommonUtils.dpToPx(getContext(), 42);
        arrowOffset = CommonUtils.dpToPx(getContext(), 65);
        textOffset = CommonUtils.dpToPx(getContext(), 10);
        labelOffsetY = CommonUtils.dpToPx(getContext(), 60);
        dotRadius = CommonUtils.dpToPx(getContext(), 7);

        // The ripple animator is recreated here because it depends on radius, which is only known
        // after layout.
        animator = new RippleAnimator(getContext(), Color.rgb(99, 191, 241), radius * 2.5f);
    }

    /**
     * Returns true for every event so the view keeps receiving the whole gesture. The target
     * blocks run before the general ACTION_DOWN handling, so their press flags are already set
     * when clickPending is decided.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (animating) return true;//ignore touch events when animating
        if (isLeftEnabled() && mode == DEFAULT_VIEW) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (TouchUtils.isInsideCircle(leftCenter.x, leftCenter.y, radius, event.getX(), event.getY())) {
                    leftPressed = true;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                if (TouchUtils.isInsideCircle(leftCenter.x, leftCenter.y, radius, event.getX(), event.getY())) {
                    if (leftPressed) snapLeft(true);
                }
                leftPressed = false;
            }
        }

        if (isBottomEnabled() && mode == DEFAULT_VIEW) {
            boolean bottomHit = TouchUtils.isInsideCircle(bottomCenter.x, bottomCenter.y, radius, event.getX(), event.getY());
            if (event.getAction() == MotionEvent.ACTION_DOWN && bottomHit) {
                bottomPressed = true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (bottomPressed && TouchUtils.isInsideCircle(bottomCenter.x, bottomCenter.y, radius, event.getX(), event.getY())) {
                    snapUp(true);
                }
                bottomPressed = false;
            }
        }

        if (isRightEnabled() && mode == DEFAULT_VIEW) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (TouchUtils.isInsideCircle(rightCenter.x, rightCenter.y, radius, event.getX(), event.getY())) {
                    rightPressed = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (rightPressed && TouchUtils.isInsideCircle(rightCenter.x, rightCenter.y, radius, event.getX(), event.getY())) {
                    snapRight(true);
                }
                rightPressed = false;
            }
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mode == DEFAULT_VIEW) {
                // The hit test uses the resting centre, not centre plus offset; offset is zero
                // whenever a new gesture can start.
                if (TouchUtils.isInsideCircle(center.x, center.y, centerBitmap.getWidth() / 2.f, event.getX(), event.getY())) {
                    centerPressed = true;
                }
            }
            downX = event.getX();
            downY = event.getY();
            lastX = event.getX();
            lastY = event.getY();
            draggingX = draggingY = false;
            // clickPending is raised only when the down touched none of the four circles.
            if (!leftPressed && !rightPressed && !bottomPressed && !centerPressed) clickPending = true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            // Movement under 10dp on both axes, with no axis lock, counts as a tap rather than a
            // drag.
            float tap = CommonUtils.dpToPx(getContext(), 10);
            if ((Math.abs(dx) > tap || Math.abs(dy) > tap || draggingX || draggingY) && centerPressed) {
                // The snap follows the dominant axis. A vertical release with dy of zero or more
                // starts no snap, because the drag can only move upward.
                if (Math.abs(dx) > Math.abs(dy) || draggingX) {
                    if (dx > 0) {
                        snapRight(false);
                    } else {
                        snapLeft(false);
                    }
                } else {
                    if (dy < 0) snapUp(false);
                }
            }
            // An empty-area tap, or a release inside the centre circle that did not drag, both
            // call onQuickApplyClick, but only in default mode.
            if (clickPending && callback != null && mode == DEFAULT_VIEW) {
                ((TimeOffCallbackImpl) callback).fragment.onQuickApplyClick();
            } else {
                if (!draggingX && !draggingY) {
                    boolean centerHit = TouchUtils.isInsideCircle(center.x, center.y, centerBitmap.getWidth() / 2.f, event.getX(), event.getY());
                    if (mode == DEFAULT_VIEW && centerHit && callback != null) {
                        ((TimeOffCallbackImpl) callback).fragment.onQuickApplyClick();
                    }
                }
            }
            // Both flags are cleared on every release, so a new gesture starts from a clean state.
            centerPressed = false;
            clickPending = false;
        }

        // Deltas are taken from the previous move, not from the down point. The first move that
        // exceeds slop (2dp) on either axis while the centre is pressed locks that axis until the
        // next down.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - lastX;
            float dy = event.getY() - lastY;
            lastX = event.getX();
            lastY = event.getY();

            if (draggingX) {
                offset.x += dx;
            } else if (draggingY) {
                offset.y += dy;
            } else {
                if (centerPressed && (Math.abs(dx) > slop || Math.abs(dy) > slop)) {
                    if (Math.abs(dx) > Math.abs(dy)) {
                        draggingX = true;
                        offset.x += dx;
                    } else {
                        draggingY = true;
                        offset.y += dy;
                    }
                }
            }

            // Bounds follow the enabled targets. With neither flag set, x is held at 0 and y
            // ranges from -maxOffset to 0; with one flag set, x ranges ±maxOffset and y stays 0.
            float minX = isLeftEnabled() ? -maxOffset : 0f;
            float maxX = isRightEnabled() ? maxOffset : 0f;
            float minY = isBottomEnabled() ? -maxOffset : 0f;
            float maxY = 0f;

            if (offset.x > maxX) {
                offset.x = maxX;
            } else if (offset.x < minX) {
                offset.x = minX;
            }

            if (offset.y < minY) {
                offset.y = minY;
            } else if (offset.y > maxY) {
                offset.y = maxY;
            }
        }

        return true;
    }

    /**
     * Has no methods; it only types the callback field, which is cast to TimeOffCallbackImpl
     * wherever it is used.
     */
    public interface QuickTimeOffCallback {
    }

    public void setQuickTimeOffCallback(QuickTimeOffCallback callback) {
        this.callback = callback;
    }
}
