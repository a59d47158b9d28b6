/*
 * Binds the landing content: bind looks up the list, title, search entry, shimmer and shade under
 * the given root in that order and returns them with the root. Each lookup records its ID before
 * searching, so the first one missing ends the labelled block and becomes the name in the
 * NullPointerException.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralrolor.evvelin.R;

/**
 * Binding for the content part of employee_fragment: search entry, title and the landing list.
 */
public final class EmployeeContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView employeeLandingRecyclerView;

  @NonNull
  public final TextView employeeTitleMiddleView;

  @NonNull
  public final TextView employeeToolbarSearchLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /** Shade under the search card; moves with it while the list scrolls. */
  @NonNull
  public final View contentShade;

  private EmployeeContentLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView employeeLandingRecyclerView, @NonNull TextView employeeTitleMiddleView, @NonNull TextView employeeToolbarSearchLayout, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View contentShade) {
    this.rootView = rootView;
    this.employeeLandingRecyclerView = employeeLandingRecyclerView;
    this.employeeTitleMiddleView = employeeTitleMiddleView;
    this.employeeToolbarSearchLayout = employeeToolbarSearchLayout;
    this.shimmerLayout = shimmerLayout;
    this.contentShade = contentShade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeContentLayoutBinding bind(@NonNull View rootView) {
    // After a break, this still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.employee_landing_recycler_view;
      // Searches below the given root, not the root itself.
      RecyclerView employeeLandingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employeeLandingRecyclerView == null) {
        break missingId;
      }

      id = R.id.employee_title_middle_view;
      TextView employeeTitleMiddleView = ViewBindings.findChildViewById(rootView, id);
      if (employeeTitleMiddleView == null) {
        break missingId;
      }

      id = R.id.employee_toolbar_search_layout;
      TextView employeeToolbarSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeToolbarSearchLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // The generic lookup casts to ShimmerFrameLayout here, so a different view type under this
      // ID fails with a ClassCastException.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.content_shade;
      // Kept as a plain View, so any view type with this ID is accepted.
      View contentShade = ViewBindings.findChildViewById(rootView, id);
      if (contentShade == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, and the root must be a LinearLayout.
      return new EmployeeContentLayoutBinding((LinearLayout) rootView, employeeLandingRecyclerView, employeeTitleMiddleView, employeeToolbarSearchLayout, shimmerLayout, contentShade);
    }
    // getResourceName gives the ID's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
