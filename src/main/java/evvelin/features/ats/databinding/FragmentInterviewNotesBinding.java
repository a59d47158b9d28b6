/*
 * Binds a notes layout whose ConstraintLayout root holds an included bottom sheet line layout, a
 * hide-notes button, a text input layout with its edit text, and a message text view. bind() first
 * finds the included layout and wraps it in BottomSheetLineBinding, then finds and casts the four
 * plain widgets. The first missing ID stops binding with a NullPointerException naming it.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import evvelin.features.ats.R;
import evvelin.libraries.common.ui.databinding.BottomSheetLineBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInterviewNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetLineBinding bottomSheetLine;

  @NonNull
  public final Button btnHideNotes;

  @NonNull
  public final TextInputEditText tietNotes;

  @NonNull
  public final TextInputLayout tilNotes;

  @NonNull
  public final TextView tvMsg;

  private FragmentInterviewNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetLineBinding bottomSheetLine, @NonNull Button btnHideNotes,
      @NonNull TextInputEditText tietNotes, @NonNull TextInputLayout tilNotes,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.bottomSheetLine = bottomSheetLine;
    this.btnHideNotes = btnHideNotes;
    this.tietNotes = tietNotes;
    this.tilNotes = tilNotes;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_interview_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetLine;
      View bottomSheetLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLine == null) {
        break missingId;
      }
      // The included layout is wrapped here, before the button is looked up, so any view checks in
      // BottomSheetLineBinding.bind happen first.
      BottomSheetLineBinding bottomSheetLineBinding = BottomSheetLineBinding.bind(bottomSheetLine);

      id = R.id.btn_hide_notes;
      Button btnHideNotes = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnHideNotes == null) {
        break missingId;
      }

      id = R.id.tiet_notes;
      // tiet_notes and til_notes are separate lookups from the root; whether one is nested in the
      // other is not checked here.
      TextInputEditText tietNotes = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tietNotes == null) {
        break missingId;
      }

      id = R.id.til_notes;
      TextInputLayout tilNotes = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilNotes == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The object is built only here, after all five lookups succeed, so a partly bound object is
      // never returned.
      return new FragmentInterviewNotesBinding((ConstraintLayout) rootView,
          bottomSheetLineBinding, btnHideNotes, tietNotes, tilNotes, tvMsg);
    }
    // getResourceName is called on the missing numeric ID; a layout without btn_hide_notes, for
    // example, yields a message ending in its package-qualified name such as :id/btn_hide_notes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
