package evvelin.features.home.ui.priorityinbox.view;

/**
 * Declares the one call an activity component must offer to inject PriorityInboxActivity.
 */
public interface PriorityInboxActivity_GeneratedInjector {
  void injectPriorityInboxActivity(PriorityInboxActivity priorityInboxActivity);
}
