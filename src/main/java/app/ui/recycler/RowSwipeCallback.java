/*
 * Callback pair marking when a row swipe starts and when it ends.
 */
package app.ui.recycler;

public interface RowSwipeCallback {

  void onSwipeStart();

  void onSwipeEnd();
}
