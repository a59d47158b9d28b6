/*
 * Binds the team availability layout: a LinearLayout root holding an empty-state text and the
 * RecyclerView of entries. inflate builds the view and hands it to bind, which looks up both
 * children by id and throws if either is absent.
 */
package app.client.core.databinding;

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
import com.ralrolor.evvelin.R;

/**
 * Binding for fragment_team_availablity_list: who of the team is away on the chosen day.
 */
public final class FragmentTeamAvailablityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noTimeOffs;

  @NonNull
  public final RecyclerView teamAvailabilityRecyclerView;

  private FragmentTeamAvailablityListBinding(@NonNull LinearLayout rootView, @NonNull TextView noTimeOffs, @NonNull RecyclerView teamAvailabilityRecyclerView) {
    this.rootView = rootView;
    this.noTimeOffs = noTimeOffs;
    this.teamAvailabilityRecyclerView = teamAvailabilityRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamAvailablityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamAvailablityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is added to parent only after inflation, so parent is required when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_team_availablity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamAvailablityListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block returns on success. A break leaves id holding the first missing child's
    // id, which the code below turns into its resource name for the exception; for example, if
    // no_time_offs is found but the recycler is not, the message names
    // team_availability_recycler_view.
    missingId: {
      id = R.id.no_time_offs;
      TextView noTimeOffs = ViewBindings.findChildViewById(rootView, id);
      if (noTimeOffs == null) {
        break missingId;
      }

      id = R.id.team_availability_recycler_view;
      RecyclerView teamAvailabilityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamAvailabilityRecyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type fails here.
      return new FragmentTeamAvailablityListBinding((LinearLayout) rootView, noTimeOffs, teamAvailabilityRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The layout binds no variables, so there is nothing pending to apply.
   */
  public void executePendingBindings() {
  }
}
