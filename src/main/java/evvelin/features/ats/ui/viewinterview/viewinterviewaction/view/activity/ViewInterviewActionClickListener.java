/*
 * Routes a view click to one of four static handlers on ViewInterviewActionActivity, chosen by the
 * action code fixed at construction.
 */
package evvelin.features.ats.ui.viewinterview.viewinterviewaction.view.activity;

import android.view.View;

public final class ViewInterviewActionClickListener implements View.OnClickListener {
   public final int action;
   public final ViewInterviewActionActivity activity;

   public ViewInterviewActionClickListener(ViewInterviewActionActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         // Any code other than 0, 1 or 2 lands here; for example, action 5 calls onAddNewClicked
         // and action 2 calls onRecruiterNotAvailableClicked.
         default:
            ViewInterviewActionActivity.onAddNewClicked(this.activity, view);
            break;
         case 2:
            ViewInterviewActionActivity.onRecruiterNotAvailableClicked(this.activity, view);
            break;
         case 1:
            ViewInterviewActionActivity.onCandidateNotAvailableClicked(this.activity, view);
            break;
         case 0:
            ViewInterviewActionActivity.onInterviewersNotAvailableClicked(this.activity, view);
            break;
      }

   }
}
