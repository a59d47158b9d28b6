/*
 * Holds typed references to the views of the record_mode_content layout, whose root is a
 * ConstraintLayout. A caller gets an instance from inflate, which inflates the layout and then
 * hands the root to bind, or from bind directly on a view that is already inflated. bind looks up
 * each required child by ID and, if one is absent, fails with the resource name of the first one
 * missing. The root is exposed both through getRoot and as recorderMode.
 */
package evvelin.features.hris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.hris.R;

public final class RecordModeContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView maxLimitText;

  public final LottieAnimationView recordAnimationView;

  public final ImageButton recordBtn;

  public final TextView recordModeRow1Text;

  public final LinearLayout recordModeRow2;

  public final Chronometer recordModeTimer;

  /**
   * Same object as rootView, because bind passes the root cast to ConstraintLayout for both
   * constructor arguments.
   */
  public final ConstraintLayout recorderMode;

  private RecordModeContentBinding(ConstraintLayout rootView,
      TextView maxLimitText, LottieAnimationView recordAnimationView,
      ImageButton recordBtn, TextView recordModeRow1Text,
      LinearLayout recordModeRow2, Chronometer recordModeTimer,
      ConstraintLayout recorderMode) {
    this.rootView = rootView;
    this.maxLimitText = maxLimitText;
    this.recordAnimationView = recordAnimationView;
    this.recordBtn = recordBtn;
    this.recordModeRow1Text = recordModeRow1Text;
    this.recordModeRow2 = recordModeRow2;
    this.recordModeTimer = recordModeTimer;
    this.recorderMode = recorderMode;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the XML root's layout parameters are not
   * resolved against any container.
   */
  public static RecordModeContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecordModeContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach false and the view is added afterwards, so the returned
    // root is the layout root rather than the parent; passing attachToParent true therefore needs
    // a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.record_mode_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordModeContentBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves the ID of the first
    // missing view, in field order, for the message below.
    missingId: {
      id = R.id.max_limit_text;
      TextView maxLimitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxLimitText == null) {
        break missingId;
      }

      id = R.id.recordAnimationView;
      LottieAnimationView recordAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (recordAnimationView == null) {
        break missingId;
      }

      id = R.id.record_btn;
      ImageButton recordBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.record_mode_row1_text;
      TextView recordModeRow1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordModeRow1Text == null) {
        break missingId;
      }

      id = R.id.record_mode_row_2;
      LinearLayout recordModeRow2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordModeRow2 == null) {
        break missingId;
      }

      id = R.id.record_mode_timer;
      Chronometer recordModeTimer = (Chronometer) ViewBindings.findChildViewById(rootView, id);
      if (recordModeTimer == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the recorderMode view; the cast throws
      // ClassCastException if bind is given a root of another type.
      ConstraintLayout recorderMode = (ConstraintLayout) rootView;

      return new RecordModeContentBinding((ConstraintLayout) rootView, maxLimitText,
          recordAnimationView, recordBtn, recordModeRow1Text, recordModeRow2, recordModeTimer,
          recorderMode);
    }
    // This line is reached only through a break; getResourceName turns the stored ID into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
