/*
 * Builds the binding for a card whose root holds four child views: a designation, a name, an
 * avatar and a report count. bind looks each child up by id in a fixed order and stops at the
 * first one that is not found, then throws a NullPointerException that carries that id's resource
 * name. When all four are found, it wraps them together with the root, which must be a
 * LinearLayout. Callers fill the public fields and hand getRoot to the parent layout.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;

/**
 * Binding for one peer card beside the centre card in layout_orgchart_horizontal_stiky_row.
 */
public final class OrgChartPeerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView designationText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final UserAvatarLayout profileAvatar;

  @NonNull
  public final TextView reportCountText;

  /**
   * Private, so bind is the only way to get an instance and every field is a view that was
   * actually found.
   */
  private OrgChartPeerBinding(@NonNull LinearLayout rootView, @NonNull TextView designationText, @NonNull TextView nameText, @NonNull UserAvatarLayout profileAvatar, @NonNull TextView reportCountText) {
    this.rootView = rootView;
    this.designationText = designationText;
    this.nameText = nameText;
    this.profileAvatar = profileAvatar;
    this.reportCountText = reportCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgChartPeerBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // A labelled block: each break skips the return and lands on the throw below, so one error
    // path serves all four lookups.
    missingId: {
      id = R.id.org_chart_user_designation;
      TextView designationText = ViewBindings.findChildViewById(rootView, id);
      if (designationText == null) {
        break missingId;
      }

      id = R.id.org_chart_user_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.org_chart_user_profile_pic;
      UserAvatarLayout profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.org_chart_user_reportee_count;
      TextView reportCountText = ViewBindings.findChildViewById(rootView, id);
      if (reportCountText == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a LinearLayout throws ClassCastException instead
      // of the missing-view error.
      return new OrgChartPeerBinding((LinearLayout) rootView, designationText, nameText, profileAvatar, reportCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
