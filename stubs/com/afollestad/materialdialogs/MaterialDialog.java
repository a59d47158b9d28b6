// Stand-in for afollestad material-dialogs 0.9's com.afollestad.materialdialogs.MaterialDialog (with its Builder and
// SingleButtonCallback): Maven Central's material-dialogs 0.9.6.0 needs the old com.android.support libraries and
// me.zhanghai materialprogressbar, which it does not serve. Built on androidx.appcompat's AlertDialog, so it is a
// Dialog as callers expect; only the members the app calls.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

public class MaterialDialog extends AlertDialog {

    /** Called when one of the dialog's buttons is pressed; the dialog then closes (autoDismiss). */
    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    protected final Builder builder;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.title != null) {
            setTitle(builder.title);
        }
        if (builder.progress) {
            setView(progressView(builder));
        } else {
            if (builder.content != null) {
                setMessage(builder.content);
            }
            if (builder.customView != null) {
                setView(builder.customView);
            }
        }
        // The callbacks are read when a button is pressed, so ones set through getBuilder() after show() count.
        addButton(BUTTON_POSITIVE, builder.positiveText, DialogAction.POSITIVE);
        addButton(BUTTON_NEGATIVE, builder.negativeText, DialogAction.NEGATIVE);
        addButton(BUTTON_NEUTRAL, builder.neutralText, DialogAction.NEUTRAL);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
    }

    public final Builder getBuilder() {
        return builder;
    }

    private void addButton(int whichButton, CharSequence text, final DialogAction action) {
        if (text == null) {
            return;
        }
        // AlertDialog dismisses the dialog after the listener returns.
        setButton(whichButton, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SingleButtonCallback callback = builder.callbackFor(action);
                if (callback != null) {
                    callback.onClick(MaterialDialog.this, action);
                }
            }
        });
    }

    /** A spinner with the content beside it (indeterminate), or the content above a bar from 0 to max. */
    private static View progressView(Builder builder) {
        Context context = builder.context;
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(builder.indeterminate ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        ProgressBar bar;
        if (builder.indeterminate) {
            bar = new ProgressBar(context);
            bar.setIndeterminate(true);
        } else {
            bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(builder.progressMax);
        }
        layout.addView(bar);
        if (builder.content != null) {
            TextView text = new TextView(context);
            text.setText(builder.content);
            if (builder.indeterminate) {
                text.setPadding(pad, 0, 0, 0);
                layout.addView(text);
            } else {
                text.setPadding(0, 0, 0, pad / 2);
                layout.addView(text, 0);
            }
        }
        return layout;
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected CharSequence neutralText;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;
        protected SingleButtonCallback onNeutralCallback;
        protected boolean cancelable = true;
        protected View customView;
        protected boolean progress;
        protected boolean indeterminate;
        protected int progressMax;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(@StringRes int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(@StringRes int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        /** 0 leaves the button out. */
        public Builder positiveText(@StringRes int positiveRes) {
            if (positiveRes != 0) {
                positiveText = context.getText(positiveRes);
            }
            return this;
        }

        /** 0 leaves the button out. */
        public Builder negativeText(@StringRes int negativeRes) {
            if (negativeRes != 0) {
                negativeText = context.getText(negativeRes);
            }
            return this;
        }

        /** 0 leaves the button out. */
        public Builder neutralText(@StringRes int neutralRes) {
            if (neutralRes != 0) {
                neutralText = context.getText(neutralRes);
            }
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            onNegativeCallback = callback;
            return this;
        }

        public Builder onNeutral(@NonNull SingleButtonCallback callback) {
            onNeutralCallback = callback;
            return this;
        }

        /** Whether back and a tap outside close the dialog. */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Shows view as the dialog's body, inside a ScrollView when wrapInScrollView. */
        public Builder customView(@NonNull View view, boolean wrapInScrollView) {
            if (wrapInScrollView) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(view);
                view = scrollView;
            }
            customView = view;
            return this;
        }

        /** A progress dialog: a spinner when indeterminate, else a bar from 0 to max. */
        public Builder progress(boolean indeterminate, int max) {
            progress = true;
            this.indeterminate = indeterminate;
            progressMax = max;
            return this;
        }

        /** Buttons stack only when they don't fit in one row, as AlertDialog's button bar does already. */
        public Builder stackingBehavior(@NonNull StackingBehavior behavior) {
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }

        SingleButtonCallback callbackFor(DialogAction action) {
            switch (action) {
                case POSITIVE:
                    return onPositiveCallback;
                case NEGATIVE:
                    return onNegativeCallback;
                default:
                    return onNeutralCallback;
            }
        }
    }
}
