package evvelin.hris.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch handler whose target is a TextView; a mismatched target fails the cast.
 */
public final class ViewTouchListener2 implements View.OnTouchListener {

    public final int mode;
    public final Object target;

    public ViewTouchListener2(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            default:
                TextView textView = (TextView) target;
                // ACTION_DOWN dims the text. Every other action, moves included,
                // restores full opacity. Returning false lets the view still handle the touch, so
                // clicks still fire.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    textView.setAlpha(0.2f);
                    return false;
                }
                textView.setAlpha(1.0f);
                return false;
        }
    }
}
