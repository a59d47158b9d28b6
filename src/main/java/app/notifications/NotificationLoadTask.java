/*
 * Builds notification list entries off the main thread. doInBackground parses each payload's
 * content and metadata JSON and turns each payload into a NotificationMeta through
 * NotificationHelper. onPostExecute then posts the list to the activity's listData. The activity
 * is held weakly, so the task does not keep a destroyed activity alive; once it is gone, the work
 * is skipped or the result is dropped.
 */
package app.notifications;

import android.os.AsyncTask;

import com.ralrolor.evvelin.notification.activity.NotificationsListActivity;
import com.ralrolor.evvelin.notification.model.NotificationMeta;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.errors2.JsonUtils;
import app.notify.NotificationHelper;
import payload.PushPayload;
import response.NotificationsResponse;

public final class NotificationLoadTask extends AsyncTask<Void, Void, List<NotificationMeta>> {

  public final WeakReference<NotificationsListActivity> activityRef;
  public final String authToken;
  public final NotificationsResponse notificationBundle;

  public NotificationLoadTask(
      NotificationsListActivity notificationsListActivity,
      NotificationsResponse payloadBundle,
      String authToken) {

    this.activityRef = new WeakReference<>(notificationsListActivity);
    this.notificationBundle = payloadBundle;
    this.authToken = authToken;
  }

  @Override
  protected List<NotificationMeta> doInBackground(Void... voids) {
    NotificationsListActivity activity = activityRef.get();
    // A cleared weak reference stays cleared, so onPostExecute also finds no activity and never
    // posts this null.
    if (activity == null) return null;
    NotificationsResponse bundle = notificationBundle;
    // Read once and passed to every buildMeta call, so all entries in one run use the same flag.
    boolean isAdmin = activity.canManageATS;
    List<NotificationMeta> metas = new ArrayList<>();
    // parse each payload and build its meta
    if (bundle != null) {
      List<? extends PushPayload> payloads = bundle.notifications;
      // With a null bundle or list, the result is an empty list, not null.
      if (payloads != null) {
        for (PushPayload payload : payloads) {
          String contentJson = payload.contentJson;
          if (contentJson == null) continue;
          // The parsed objects are stored back on the payload, so the response objects are changed
          // in place.
          payload.content = (PushPayload.Content) JsonUtils.fromJson(contentJson, PushPayload.Content.class, activity);
          payload.metadata = (PushPayload.Metadata) JsonUtils.fromJson(payload.metadataJson, PushPayload.Metadata.class, activity);
          // Payloads with no content JSON, content that parses to null, or no meta are skipped, so
          // the list can be shorter than bundle.notifications.
          if (payload.content == null) continue;
          NotificationMeta meta = NotificationHelper.buildMeta(activity, payload, true, authToken, isAdmin);
          if (meta == null) continue;
          metas.add(meta);
        }
      }
    }
    return metas;
  }

  @Override protected void onPostExecute(List<NotificationMeta> notificationMetas) {
    NotificationsListActivity activity = activityRef.get();
    if (activity != null) {
      // onPostExecute runs on the main thread, so this setValue call is made from it.
      activity.listData.setValue(notificationMetas);
    }
  }
}
