/*
 * Binds the fragment_option_chooser layout: a ConstraintLayout root holding a header label, a
 * divider view, a RecyclerView of options and a bottomSheetLine child, the last exposed as its own
 * BottomSheetLineBinding. bind finds each child by id in order and throws on the first one
 * missing. The inflate overloads create the tree and then call bind.
 */
package evvelin.libraries.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evvelin.libraries.common.ui.R;

public final class FragmentOptionChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetLineBinding bottomSheetLine;

  @NonNull
  public final View bottomSheetTitleDivider;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final RecyclerView rvOptions;

  private FragmentOptionChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetLineBinding bottomSheetLine, @NonNull View bottomSheetTitleDivider,
      @NonNull TextView headerLabel, @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.bottomSheetLine = bottomSheetLine;
    this.bottomSheetTitleDivider = bottomSheetTitleDivider;
    this.headerLabel = headerLabel;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetLine;
      View bottomSheetLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLine == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups; if
      // a later lookup fails, it is discarded with the rest. BottomSheetLineBinding.bind casts to
      // LinearLayout, so a bottomSheetLine of another type throws ClassCastException here rather
      // than the missing-id exception.
      BottomSheetLineBinding bottomSheetLineBinding = BottomSheetLineBinding.bind(bottomSheetLine);

      id = R.id.bottom_sheet_title_divider;
      // The divider is kept as a plain View, so a view of any type with this id binds.
      View bottomSheetTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleDivider == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      return new FragmentOptionChooserBinding((ConstraintLayout) rootView, bottomSheetLineBinding,
          bottomSheetTitleDivider, headerLabel, rvOptions);
    }
    // Reached only via break; id then holds the first of the four ids that was not found, e.g.
    // rv_options when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentOptionChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_option_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
