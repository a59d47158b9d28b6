/*
 * Binds the team_timeoff_fragment layout, whose root is a SwipeRefreshLayout, to typed fields.
 * inflate builds the view tree, optionally adds it to a parent and passes it to bind. bind
 * resolves the content and error includes by id into their own binding classes and throws if
 * either is absent. The root is held both as rootView and as swipeRefresh, so both refer to the
 * same view.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;

public final class TeamTimeoffFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LayoutTeamTimeoffBinding content;

  @NonNull
  public final LayoutCommonErrorBinding error;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is the same view getRoot()
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private TeamTimeoffFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutTeamTimeoffBinding content, @NonNull LayoutCommonErrorBinding error,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.content = content;
    this.error = error;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamTimeoffFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamTimeoffFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.team_timeoff_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamTimeoffFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so on a break the exception names the first missing view.
    // content is checked before error, so if both are missing only content is reported.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      LayoutTeamTimeoffBinding binding_content = LayoutTeamTimeoffBinding.bind(content);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      LayoutCommonErrorBinding binding_error = LayoutCommonErrorBinding.bind(error);

      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new TeamTimeoffFragmentBinding((SwipeRefreshLayout) rootView, binding_content,
          binding_error, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
