/*
 * Gives the people search screen typed access to its views. inflate builds
 * employee_search_fragment and passes the root to bind, which fetches each required child in turn
 * and binds the "no results" block and the shimmer block through their own bindings. Every lookup
 * writes its ID into id first, so a failed lookup breaks out of the labelled block and the
 * exception names the ID that was missing. Nothing is cached, so each bind call searches the tree
 * again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;

/**
 * Binding for employee_search_fragment: the people search box, results and their states.
 */
public final class EmployeeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout noInternetContainer;

  @NonNull
  public final NoResultFoundBinding noResultFound;

  @NonNull
  public final TextView resultsLabel;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final EditText searchPeopleHint;

  @NonNull
  public final ShimmerPlaceholderBinding searchShimmerLayout;

  @NonNull
  public final RecyclerView userListRecylceview;

  private EmployeeSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout noInternetContainer, @NonNull NoResultFoundBinding noResultFound, @NonNull TextView resultsLabel, @NonNull EditText searchInput, @NonNull EditText searchPeopleHint, @NonNull ShimmerPlaceholderBinding searchShimmerLayout, @NonNull RecyclerView userListRecylceview) {
    this.rootView = rootView;
    this.noInternetContainer = noInternetContainer;
    this.noResultFound = noResultFound;
    this.resultsLabel = resultsLabel;
    this.searchInput = searchInput;
    this.searchPeopleHint = searchPeopleHint;
    this.searchShimmerLayout = searchShimmerLayout;
    this.userListRecylceview = userListRecylceview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.employee_search_fragment, parent, false);
    if (attachToParent) {
      // Inflating with false and adding here keeps the parent's layout parameters on the root
      // while the attach happens exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeSearchBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it is the one that failed and is
    // used for the message.
    int id;
    missingId: {
      id = R.id.noInternetContainer;
      FrameLayout noInternetContainer = ViewBindings.findChildViewById(rootView, id);
      if (noInternetContainer == null) {
        break missingId;
      }

      id = R.id.no_result_found;
      View noResultFoundView = ViewBindings.findChildViewById(rootView, id);
      if (noResultFoundView == null) {
        break missingId;
      }
      // The nested binding runs its own check and throws with its own message if the text inside
      // the block is missing.
      NoResultFoundBinding noResultFound = NoResultFoundBinding.bind(noResultFoundView);

      id = R.id.results_label;
      TextView resultsLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultsLabel == null) {
        break missingId;
      }

      id = R.id.search_people_hint;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_people_hint;
      EditText searchPeopleHint = ViewBindings.findChildViewById(rootView, id);
      if (searchPeopleHint == null) {
        break missingId;
      }

      id = R.id.search_shimmer_layout;
      View searchShimmerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (searchShimmerLayoutView == null) {
        break missingId;
      }
      ShimmerPlaceholderBinding searchShimmerLayout = ShimmerPlaceholderBinding.bind(searchShimmerLayoutView);

      id = R.id.userList_recylceview;
      RecyclerView userListRecylceview = ViewBindings.findChildViewById(rootView, id);
      if (userListRecylceview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, and the cast assumes the layout's root is a
      // LinearLayout.
      return new EmployeeSearchBinding((LinearLayout) rootView, noInternetContainer, noResultFound, resultsLabel, searchInput, searchPeopleHint, searchShimmerLayout, userListRecylceview);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string, and it throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
