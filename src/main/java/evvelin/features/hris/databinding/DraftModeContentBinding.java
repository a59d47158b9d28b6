/*
 * Holds typed references to the views of the draft_mode_content layout: a ConstraintLayout root
 * with delete, replace and play controls, a chronometer, a Lottie animation and a nested progress
 * bar layout. inflate() inflates the layout and hands its root to bind(), which looks up each
 * required child by id and wraps the progress bar view in its own
 * LayoutEmployeeProgressBarBinding. If a child is absent, bind() throws a NullPointerException
 * naming the first id it cannot find.
 */
package evvelin.features.hris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import evvelin.features.hris.R;

public final class DraftModeContentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(); bind() casts the given view to
   * ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteBtn;

  /**
   * Same object as rootView, because bind() fills it with the root view itself rather than with a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout draftMode;

  @NonNull
  public final LinearLayout draftModeRow2;

  @NonNull
  public final Chronometer draftModeTimer;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LottieAnimationView playAnimationView;

  @NonNull
  public final ImageButton playBtn;

  @NonNull
  public final TextView playRecordingText;

  @NonNull
  public final ImageButton playingBtn;

  @NonNull
  public final View progressAlphaView;

  /**
   * Nested binding for the included progress bar layout, built from the child found under
   * R.id.progressBar.
   */
  @NonNull
  public final LayoutEmployeeProgressBarBinding progressBar;

  @NonNull
  public final TextView replaceBtn;

  @NonNull
  public final LinearLayout retakeAndDelete;

  private DraftModeContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deleteBtn,
      @NonNull ConstraintLayout draftMode, @NonNull LinearLayout draftModeRow2,
      @NonNull Chronometer draftModeTimer, @NonNull TextView durationText,
      @NonNull LottieAnimationView playAnimationView, @NonNull ImageButton playBtn,
      @NonNull TextView playRecordingText, @NonNull ImageButton playingBtn,
      @NonNull View progressAlphaView, @NonNull LayoutEmployeeProgressBarBinding progressBar,
      @NonNull TextView replaceBtn, @NonNull LinearLayout retakeAndDelete) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.draftMode = draftMode;
    this.draftModeRow2 = draftModeRow2;
    this.draftModeTimer = draftModeTimer;
    this.durationText = durationText;
    this.playAnimationView = playAnimationView;
    this.playBtn = playBtn;
    this.playRecordingText = playRecordingText;
    this.playingBtn = playingBtn;
    this.progressAlphaView = progressAlphaView;
    this.progressBar = progressBar;
    this.replaceBtn = replaceBtn;
    this.retakeAndDelete = retakeAndDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftModeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the view is inflated detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftModeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the inflated root, not the parent, is what
    // bind() receives; a true attachToParent requires a non-null parent because addView is called
    // on it.
    View root = inflater.inflate(R.layout.draft_mode_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftModeContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // draftMode is the root view itself, taken by a cast; no lookup happens here, so this step
      // cannot break out.
      ConstraintLayout draftMode = (ConstraintLayout) rootView;

      id = R.id.draft_mode_row2;
      LinearLayout draftModeRow2 = ViewBindings.findChildViewById(rootView, id);
      if (draftModeRow2 == null) {
        break missingId;
      }

      id = R.id.draft_mode_timer;
      Chronometer draftModeTimer = ViewBindings.findChildViewById(rootView, id);
      if (draftModeTimer == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.playAnimationView;
      LottieAnimationView playAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (playAnimationView == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_recording_text;
      TextView playRecordingText = ViewBindings.findChildViewById(rootView, id);
      if (playRecordingText == null) {
        break missingId;
      }

      id = R.id.playing_btn;
      ImageButton playingBtn = ViewBindings.findChildViewById(rootView, id);
      if (playingBtn == null) {
        break missingId;
      }

      id = R.id.progress_alpha_view;
      View progressAlphaView = ViewBindings.findChildViewById(rootView, id);
      if (progressAlphaView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The progress bar child is only checked for presence here; its own bind() then checks its
      // inner views and throws its own exception if one of them is missing.
      LayoutEmployeeProgressBarBinding binding_progressBar = LayoutEmployeeProgressBarBinding.bind(progressBar);

      id = R.id.replace_btn;
      TextView replaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (replaceBtn == null) {
        break missingId;
      }

      id = R.id.retake_and_delete;
      LinearLayout retakeAndDelete = ViewBindings.findChildViewById(rootView, id);
      if (retakeAndDelete == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root is cast again to ConstraintLayout
      // for the private rootView field.
      return new DraftModeContentBinding((ConstraintLayout) rootView, deleteBtn, draftMode,
          draftModeRow2, draftModeTimer, durationText, playAnimationView, playBtn,
          playRecordingText, playingBtn, progressAlphaView, binding_progressBar, replaceBtn,
          retakeAndDelete);
    }
    // id still holds the last value set before the break, for example R.id.play_btn when playBtn
    // was null, and getResourceName turns it into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
