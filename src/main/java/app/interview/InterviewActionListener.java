/*
 * Callbacks the interview buttons fire: joining a meeting by URL, opening an interview, submitting
 * feedback, handling a feedback tap and reminding about feedback.
 */
package app.interview;

import evvelin.libraries.common.business.data.model.recruit.Interview;

public interface InterviewActionListener {
      void onJoinMeeting(String url);

      void onSubmitFeedback(Interview interview);

      void onViewInterview(Interview interview);

      void onFeedbackClicked(Interview interview);

      void onRemindFeedback(Interview interview);
}
