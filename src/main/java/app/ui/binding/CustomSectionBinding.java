/*
 * View binding for the custom_section layout: inflate builds the view tree with no parent, finds
 * the custom_section_table child and wraps both in a binding with variant 0.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrolor.evvelin.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomSectionBinding implements ViewBinding {
  public final int variant;
  public final LinearLayout rootView;
  public final LinearLayout tableLayout;

  public CustomSectionBinding(LinearLayout rootView, LinearLayout tableLayout, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.tableLayout = tableLayout;
  }

  public final LinearLayout asLinearLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return asLinearLayout();
  }

  public static CustomSectionBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root itself, detached, with no
    // parent layout params generated.
    View root = inflater.inflate(R.layout.custom_section, null, false);
    LinearLayout tableLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.custom_section_table);
    // A missing table throws NullPointerException whose message is "Missing required view with ID:
    // " followed by the full resource name.
    if (tableLayout == null) {
      String missingId;
      missingId = root.getResources().getResourceName(R.id.custom_section_table);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CustomSectionBinding((LinearLayout)root, tableLayout, 0);
  }
}
