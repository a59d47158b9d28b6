/*
 * Holds the views of one edit_form_recycler_item_section: a LinearLayout root and an inner
 * LinearLayout that takes the section's rows. inflate inflates without attaching, adds the root to
 * parent when asked, then calls bind, which throws if edit_child_container is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;

/**
 * Binding for edit_form_recycler_item_section: one section of the edit form, holding its field rows.
 */
public final class EditFormRecyclerItemSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Rows are added to this inner layout, not to the root.
   */
  @NonNull
  public final LinearLayout editChildContainer;

  private EditFormRecyclerItemSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout editChildContainer) {
    this.rootView = rootView;
    this.editChildContainer = editChildContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormRecyclerItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormRecyclerItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent only gives layout params; a null parent with attachToParent
    // true makes addView throw.
    View root = inflater.inflate(R.layout.edit_form_recycler_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormRecyclerItemSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required id; if it is missing, the message names edit_child_container.
      id = R.id.edit_child_container;
      LinearLayout editChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (editChildContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise the cast throws ClassCastException.
      return new EditFormRecyclerItemSectionBinding((LinearLayout) rootView, editChildContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
