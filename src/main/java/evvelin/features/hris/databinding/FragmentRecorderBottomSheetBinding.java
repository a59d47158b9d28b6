/*
 * Binds the fragment_recorder_bottom_sheet layout, whose CoordinatorLayout root contains a title,
 * a close icon, an apply button, a sheet line and two nested sections for recording and draft
 * playback. bind() looks up each child by id in a fixed order and wraps the three included
 * sections in BottomSheetLineBinding, DraftModeContentBinding and RecordModeContentBinding. It
 * throws a NullPointerException naming the first id that is absent, and inflate() inflates the
 * layout and routes its root through bind().
 */
package evvelin.features.hris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evvelin.features.hris.R;
import evvelin.libraries.common.ui.databinding.BottomSheetLineBinding;

public final class FragmentRecorderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView applyButton;

  @NonNull
  public final BottomSheetLineBinding bottomSheetLine;

  @NonNull
  public final AppCompatImageView closeBottomSheetIcon;

  /**
   * Nested binding over the draft section; bind() fills it by calling DraftModeContentBinding.bind
   * on the child found at R.id.draft_mode_content, so that child's own views are checked too.
   */
  @NonNull
  public final DraftModeContentBinding draftModeContent;

  /**
   * Nested binding over the recording section, found at R.id.record_mode_layout.
   */
  @NonNull
  public final RecordModeContentBinding recordModeLayout;

  @NonNull
  public final LinearLayout recorderSheetRoot;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private FragmentRecorderBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView applyButton, @NonNull BottomSheetLineBinding bottomSheetLine,
      @NonNull AppCompatImageView closeBottomSheetIcon,
      @NonNull DraftModeContentBinding draftModeContent,
      @NonNull RecordModeContentBinding recordModeLayout,
      @NonNull LinearLayout recorderSheetRoot, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.bottomSheetLine = bottomSheetLine;
    this.closeBottomSheetIcon = closeBottomSheetIcon;
    this.draftModeContent = draftModeContent;
    this.recordModeLayout = recordModeLayout;
    this.recorderSheetRoot = recorderSheetRoot;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecorderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecorderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root itself can be bound and returned; a true flag
    // then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_recorder_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecorderBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.applyButton;
      AppCompatTextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetLine;
      View bottomSheetLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLine == null) {
        break missingId;
      }
      // Each nested bind can throw its own missing-view exception before the outer lookups below
      // run, so the reported id may belong to the included layout.
      BottomSheetLineBinding binding_bottomSheetLine = BottomSheetLineBinding.bind(bottomSheetLine);

      id = R.id.close_bottom_sheet_icon;
      AppCompatImageView closeBottomSheetIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeBottomSheetIcon == null) {
        break missingId;
      }

      id = R.id.draft_mode_content;
      View draftModeContent = ViewBindings.findChildViewById(rootView, id);
      if (draftModeContent == null) {
        break missingId;
      }
      DraftModeContentBinding binding_draftModeContent = DraftModeContentBinding.bind(draftModeContent);

      id = R.id.record_mode_layout;
      View recordModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordModeLayout == null) {
        break missingId;
      }
      RecordModeContentBinding binding_recordModeLayout = RecordModeContentBinding.bind(recordModeLayout);

      id = R.id.recorder_sheet_root;
      LinearLayout recorderSheetRoot = ViewBindings.findChildViewById(rootView, id);
      if (recorderSheetRoot == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout here, so binding any other root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentRecorderBottomSheetBinding((CoordinatorLayout) rootView, applyButton,
          binding_bottomSheetLine, closeBottomSheetIcon, binding_draftModeContent,
          binding_recordModeLayout, recorderSheetRoot, toolbarTitle);
    }
    // id keeps the value set just before the failed lookup, for example R.id.toolbar_title when
    // only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
