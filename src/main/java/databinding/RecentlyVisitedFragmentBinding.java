package databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for recently_visited_fragment: the card listing the people the user looked at last. RecentlyVisitedFragment looks the views up itself; `variant` records which layout the card came from.
 */
public final class RecentlyVisitedFragmentBinding implements ViewBinding {
  public final int variant;

  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recentlyVisitedList;

  @NonNull
  public final TextView titleRecentlyVisited;

  public RecentlyVisitedFragmentBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recentlyVisitedList,
      @NonNull TextView titleRecentlyVisited,
      int variant) {
    this.rootView = rootView;
    this.recentlyVisitedList = recentlyVisitedList;
    this.titleRecentlyVisited = titleRecentlyVisited;
    this.variant = variant;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
