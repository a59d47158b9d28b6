/*
 * Bundles several callbacks in one class: target, arg and extra are cast to different types
 * depending on which interface method runs and, in execute and onItemSelected, on kind. As an
 * event store transaction, execute writes one event with its transport context, payload chunks and
 * metadata (default), reads event rows into a list (6), runs supplied SQL then prunes events with
 * 16 or more attempts (5), or builds a page of dropped events (7). then compares installation ids
 * before a remote config lookup, onProvided creates a deferred handle, onItemSelected handles
 * bottom sheet choices, and run persists then schedules an event.
 */
package app.candidate.listeners;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;
import com.ralrolor.evvelin.candidate.fragment.CandidateInterviewFragment;
import com.ralrolor.evvelin.search.activity.SearchActivity;
import com.ralrolor.evvelin.task.fragment.TaskListFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import encoding.Encoding;
import events.AnalyticsEvents;
import factory.Factory;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.model.recruit.Applicant;
import evvelin.libraries.common.business.data.model.recruit.JobStage;
import com.google.firebase.inject.Deferred;
import javax.inject.Provider;
import installations.InstallationResult;
import logging.Logger;
import mapper.ResultMapper;
import paging.EventDropped;
import app.paging.Extent;
import app.paging.PageCursor;
import app.paging.ResultPage;
import app.paging.Section;
import app.paging.Span;
import payload.PayloadColumns;
import persistence.CursorFunction;
import persistence.EventStore;
import persistence.ExtentQuery;
import persistence.PageLimits;
import persistence.PersistedEvent;
import priority.PriorityMapper;
import app.recruit.model.CandidateActionData;
import registry.Registry;
import search.SortOrderAdapter;
import app.filter.BottomSheetListDialog;
import app.sort.SortOption;
import sync.SyncGuard;
import app.tasks.TaskFilterSet;
import taskui.lists.SimpleTextAdapter;
import tasklist.TaskSortAdapter;
import tasks.CacheHelper;
import tasks.Task;
import tasks.TaskContinuation;
import transport.EncodedPayload;
import transport.EventData;
import transport.EventInternal;
import transport.TransportContext;
import upload.EventTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ActionHandler implements BottomSheetListDialog.ItemClickListener, SyncGuard.Work, EventStore.Transaction, Deferred.DeferredHandler, TaskContinuation {
    /**
     * Chooses the branch in execute and onItemSelected; then, onProvided and run ignore it. In
     * execute any value other than 5, 6 or 7 takes the insert branch, and in onItemSelected any
     * value other than 0, 1 or 2 takes the task filter branch.
     */
    public final int kind;
    /**
     * The three untyped slots hold whatever each use needs and are cast on entry, for example the
     * store, the event and its transport context when inserting. A caller must pair kind and
     * method with matching objects or the casts throw ClassCastException.
     */
    public final Object target;
    public final Object arg;
    public final Object extra;

    public ActionHandler(Object target, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    /**
     * db is an SQLiteDatabase for the insert branch and kind 5, but a Cursor whose rows are read
     * with moveToNext for kinds 6 and 7.
     */
    @Override
    public final Object execute(Object db) {
        // Held here because both the insert branch (store over size) and kind 7 (reason code 2)
        // use it.
        EventDropped.Reason cacheFull = EventDropped.Reason.CACHE_FULL;
        int kind = this.kind;
        Integer zero = 0;
        switch (kind) {
            default: {
                EventStore store = (EventStore) this.target;
                EventInternal event = (EventInternal) this.arg;
                TransportContext transportContext = (TransportContext) this.extra;
                SQLiteDatabase database = (SQLiteDatabase) db;
                Encoding defaultEncoding = EventStore.DEFAULT_ENCODING;
                // Database size is page_size times page_count; for example 4096-byte pages times
                // 250 pages is 1,024,000 bytes. At or above config.maxBlobSize the event is not
                // written: one drop is recorded as CACHE_FULL for its transport and -1 is returned
                // in place of a row id.
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count")
                        .simpleQueryForLong();
                Long result;
                if ((store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong()
                        * pageCount >= store.config.maxBlobSize() ? 1 : 0) != 0) {
                    store.recordDrop(1L, cacheFull, event.transportName());
                    result = -1L;
                } else {
                    // Reuses the row id of a matching transport context; only when none is found
                    // is a new row inserted, with next_request_ms at zero, the priority as its
                    // integer code, and extras Base64-encoded with default flags when present (the
                    // column is left out when extras is null).
                    Long existingId = store.findTransportContextId(database, transportContext);
                    long contextId;
                    if (existingId != null) {
                        contextId = existingId;
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("backend_name", transportContext.backendName());
                        values.put("priority", Integer.valueOf(PriorityMapper.toInt(transportContext.priority())));
                        values.put("next_request_ms", zero);
                        if (transportContext.extras() != null) {
                            values.put("extras", Base64.encodeToString(transportContext.extras(), 0));
                        }
                        contextId = database.insert("transport_contexts", null, values);
                    }
                    // Payloads up to chunkSize bytes, inclusive, are stored in the events row;
                    // larger ones go to event_payloads.
                    int chunkSize = store.config.chunkSize();
                    byte[] payloadBytes = event.encodedPayload().bytes;
                    boolean inline;
                    if (payloadBytes.length <= chunkSize) {
                        inline = true;
                    } else {
                        inline = false;
                    }
                    ContentValues values = new ContentValues();
                    values.put("context_id", Long.valueOf(contextId));
                    values.put("transport_name", event.transportName());
                    values.put("timestamp_ms", Long.valueOf(event.timestampMs()));
                    values.put("uptime_ms", Long.valueOf(event.uptimeMs()));
                    values.put("payload_encoding", event.encodedPayload().encoding.name);
                    values.put("code", event.code());
                    values.put("num_attempts", zero);
                    values.put("inline", Boolean.valueOf(inline));
                    // A non-inline row keeps an empty blob rather than null; its real bytes live
                    // only in the chunk rows.
                    values.put("payload", inline ? payloadBytes : new byte[0]);
                    // The new event's row id links the chunk and metadata rows inserted next, so
                    // this insert must come first.
                    long eventId = database.insert("events", null, values);
                    if (!inline) {
                        // Chunks are numbered from 1. Example: chunkSize 1000 and a 2500-byte
                        // payload give ceil(2.5) = 3 chunks covering bytes 0–999, 1000–1999 and
                        // 2000–2499, the last cut short by Math.min.
                        int chunkCount = (int) Math.ceil((double) payloadBytes.length / chunkSize);
                        for (int chunk = 1; chunk <= chunkCount; chunk++) {
                            byte[] chunkBytes = Arrays.copyOfRange(payloadBytes, (chunk - 1) * chunkSize,
                                    Math.min(chunk * chunkSize, payloadBytes.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(eventId));
                            chunkValues.put("sequence_num", Integer.valueOf(chunk));
                            chunkValues.put("bytes", chunkBytes);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }
                    // One event_metadata row per metadata entry, keyed by the event id, with keys
                    // and values cast to String.
                    for (Map.Entry entry : Collections.unmodifiableMap(event.metadata()).entrySet()) {
                        ContentValues metaValues = new ContentValues();
                        metaValues.put("event_id", Long.valueOf(eventId));
                        metaValues.put("name", (String) entry.getKey());
                        metaValues.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, metaValues);
                    }
                    result = eventId;
                }
                return result;
            }
            // Turns each cursor row into a PersistedEvent for the given transport context and
            // appends it to the caller's list in cursor order; the list is the output and null is
            // returned. Expected columns: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4
            // encoding name, 5 inline payload, 6 code, 7 inline flag (any non-zero counts as
            // inline).
            case 6: {
                EventStore store = (EventStore) this.target;
                List events = (List) this.arg;
                TransportContext transportContext = (TransportContext) this.extra;
                Cursor cursor = (Cursor) db;
                Encoding defaultEncoding = EventStore.DEFAULT_ENCODING;
                Objects.requireNonNull(store);
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    int inline = cursor.getInt(7) != 0 ? 1 : 0;
                    EventInternal.Builder builder = EventInternal.builder();
                    builder.setTransportName(cursor.getString(1));
                    builder.setTimestampMs(cursor.getLong(2));
                    builder.setUptimeMs(cursor.getLong(3));
                    if (inline != 0) {
                        String encodingName;
                        // A null encoding name falls back to EventStore.DEFAULT_ENCODING;
                        // otherwise the stored name is wrapped in a new Encoding.
                        EncodedPayload payload = new EncodedPayload(
                                (encodingName = cursor.getString(4)) == null ? EventStore.DEFAULT_ENCODING : new Encoding(encodingName),
                                cursor.getBlob(5));
                        ((EventData.Builder) builder).payload = payload;
                    } else {
                        String encodingName;
                        // Chunked payloads come from a second query on event_payloads for this id,
                        // sorted by sequence_num so the chunks return in the order the insert
                        // branch numbered them; consumeCursor with PayloadColumns.BYTES yields the
                        // byte array.
                        EncodedPayload payload = new EncodedPayload(
                                (encodingName = cursor.getString(4)) == null ? EventStore.DEFAULT_ENCODING : new Encoding(encodingName),
                                (byte[]) EventStore.consumeCursor(
                                        store.getDatabase().query("event_payloads", new String[]{"bytes"},
                                                "event_id = ?", new String[]{String.valueOf(id)},
                                                null, null, "sequence_num"),
                                        PayloadColumns.BYTES));
                        ((EventData.Builder) builder).payload = payload;
                    }
                    // code is set only when the column is not NULL, so events stored without a
                    // code leave it unset on the builder.
                    if (!cursor.isNull(6)) {
                        Integer codeValue = cursor.getInt(6);
                        ((EventData.Builder) builder).code = codeValue;
                    }
                    EventInternal event = builder.build();
                    events.add(new PersistedEvent(id, transportContext, event));
                }
                return null;
            }
            // Executes createSql, hands the querySql result to a CursorFunction for the store, and
            // only afterwards deletes events with num_attempts of 16 or more, so the query still
            // sees those rows. Returns null.
            case 5: {
                EventStore store = (EventStore) this.target;
                String createSql = (String) this.arg;
                String querySql = (String) this.extra;
                SQLiteDatabase database = (SQLiteDatabase) db;
                Encoding defaultEncoding = EventStore.DEFAULT_ENCODING;
                Objects.requireNonNull(store);
                database.compileStatement(createSql).execute();
                EventStore.consumeCursor(database.rawQuery(querySql, null), new CursorFunction(store, 2));
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
            // Groups dropped-event rows by transport into the caller's map and returns a
            // ResultPage with one Section per transport, the extent, a size span and a token.
            // Columns: 0 transport name, 1 reason code, 2 a long stored in each EventDropped.
            case 7: {
                EventStore store = (EventStore) this.target;
                Map droppedByTransport = (Map) this.arg;
                ResultPage.Builder builder = (ResultPage.Builder) this.extra;
                Cursor cursor = (Cursor) db;
                Encoding defaultEncoding = EventStore.DEFAULT_ENCODING;
                Objects.requireNonNull(store);
                EventDropped.Reason unknownReason = EventDropped.Reason.REASON_UNKNOWN;
                while (cursor.moveToNext()) {
                    String transport = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    EventDropped.Reason reason;
                    // Codes map 1 MESSAGE_TOO_OLD, 2 CACHE_FULL, 3 PAYLOAD_TOO_BIG, 4
                    // MAX_RETRIES_REACHED, 5 INVALID_PAYLOD, 6 SERVER_ERROR; 0 and any other value
                    // become REASON_UNKNOWN, the others after a warning. Example: code 4 fails the
                    // checks for 0 to 3 and stops at MAX_RETRIES_REACHED.
                    if (reasonCode != 0) {
                        reason = EventDropped.Reason.MESSAGE_TOO_OLD;
                        if (reasonCode != 1) {
                            if (reasonCode == 2) {
                                reason = cacheFull;
                            } else {
                                reason = EventDropped.Reason.PAYLOAD_TOO_BIG;
                                if (reasonCode != 3) {
                                    reason = EventDropped.Reason.MAX_RETRIES_REACHED;
                                    if (reasonCode != 4) {
                                        reason = EventDropped.Reason.INVALID_PAYLOD;
                                        if (reasonCode != 5) {
                                            reason = EventDropped.Reason.SERVER_ERROR;
                                            if (reasonCode != 6) {
                                                Logger.warn("SQLiteEventStore",
                                                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                                        reasonCode);
                                                reason = unknownReason;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        reason = unknownReason;
                    }
                    long eventId = cursor.getLong(2);
                    // A list is created on a transport's first row and reused after, so repeated
                    // names collect in one list in cursor order.
                    if (!droppedByTransport.containsKey(transport)) {
                        droppedByTransport.put(transport, new ArrayList());
                    }
                    ((List) droppedByTransport.get(transport)).add(new EventDropped(eventId, reason));
                }
                // Each map entry, including any the caller put in beforehand, becomes a Section
                // over an unmodifiable view of its list.
                for (Map.Entry entry : (Set<Map.Entry>) droppedByTransport.entrySet()) {
                    int sectionNone = Section.NONE;
                    List items = new ArrayList();
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    Section section = new Section(key, Collections.unmodifiableList(value));
                    builder.items.add(section);
                }
                // The extent comes from a separate store transaction run with the current clock
                // time.
                long now = store.clock.now();
                builder.extent = (Extent) store.runInTransaction(new ExtentQuery(now, 0));
                // Same size formula as the insert check, paired with the default page limit's
                // maxBytes to form the cursor's span.
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count")
                        .simpleQueryForLong();
                long size = store.getDatabase().compileStatement("PRAGMA page_size")
                        .simpleQueryForLong() * pageCount;
                long maxBytes = PageLimits.DEFAULT.maxBytes;
                Span span = new Span(size, maxBytes);
                builder.cursor = new PageCursor(span);
                builder.token = store.supplier.get();
                return new ResultPage(builder.extent, Collections.unmodifiableList(builder.items),
                        builder.cursor, builder.token);
            }
        }
    }

    /**
     * task1 holds the current installation result and task2 the previous one. A failed or null
     * current result, or a previous result with the same fid, yields a completed Task of FALSE;
     * otherwise the store lookup for the current result continues on the config executor through a
     * ResultMapper.
     */
    @Override
    public final Object then(Task task) {
        FirebaseRemoteConfig config = (FirebaseRemoteConfig) this.target;
        Task task1 = (Task) this.arg;
        Task task2 = (Task) this.extra;
        Objects.requireNonNull(config);
        Task result;
        if (!task1.isSuccessful() || task1.getResult() == null) {
            result = CacheHelper.forResult(Boolean.FALSE);
        } else {
            InstallationResult currentResult = (InstallationResult) task1.getResult();
            if (task2.isSuccessful()) {
                InstallationResult previousResult = (InstallationResult) task2.getResult();
                // The expression is 0 only when a previous result exists and its fid equals the
                // current one; a failed previous task or a null previous result counts as changed
                // and falls through to the lookup.
                if ((previousResult != null && currentResult.fid.equals(previousResult.fid) ? 0 : 1) == 0) {
                    return CacheHelper.forResult(Boolean.FALSE);
                }
            }
            result = config.store.lookup(currentResult)
                    .continueWithTask(config.executor, new ResultMapper(config, 11));
        }
        return result;
    }

    /**
     * Runs when the deferred provider arrives: unless the slot is already RESOLVED, a handle is
     * created from the provided Factory with the stored name and config, and anything queued in
     * slot.pending is attached to it.
     */
    @Override
    public final void onProvided(Provider provider) {
        Registry.Slot slot = (Registry.Slot) this.target;
        String name = (String) this.arg;
        Factory.Config config = (Factory.Config) this.extra;
        if (slot.handle != Registry.Slot.RESOLVED) {
            Factory.Handle handle = slot.handle = ((Factory) provider.get()).create(name, config);
            // Pending items are flushed while holding the slot's lock, then the set is replaced
            // with a fresh one so the same items are not attached again.
            synchronized (slot) {
                if (!slot.pending.isEmpty()) {
                    handle.attach(slot.pending);
                    slot.pending = new HashSet();
                }
            }
        }
    }

    /**
     * kind2 is reused as a flag: 1 when the chosen option equals the one already selected, 0 when
     * it changed; case 2 and the default case reload only on 0.
     */
    @Override
    public final void onItemSelected(final int position, View view) {
        final int kind = this.kind;
        int kind2 = kind;
        switch (kind) {
            case 0: {
                CandidateDetailActivity activity = (CandidateDetailActivity) this.target;
                BottomSheetDialogFragment dialog = (BottomSheetListDialog) this.arg;
                CandidateActionData data = (CandidateActionData) this.extra;
                JobStage item = activity.stageAdapter.getItem(position);
                // Only a stage that is enabled and not already active is acted on; any other tap
                // leaves the dialog open. The action uses the stage's action type and id with the
                // applicant from the action data, then a CANDIDATE_ACTION event is tracked.
                if (item != null && item.isEnabled() && !item.isActive()) {
                    dialog.dismiss();
                    activity.handleAction(new CandidateActionData.ActionOption(item.getActionType().intValue(), item.getId()), data.applicant);
                    Analytics analytics = activity.analytics;
                    AnalyticsEvents events = AnalyticsEvents.INSTANCE;
                    analytics.track(AnalyticsEvents.CANDIDATE_ACTION);
                }
                break;
            }
            case 1: {
                CandidateInterviewFragment fragment = (CandidateInterviewFragment) this.target;
                BottomSheetDialogFragment dialog = (BottomSheetListDialog) this.arg;
                Applicant current = (Applicant) this.extra;
                int startIndex = CandidateInterviewFragment.START_INDEX;
                Objects.requireNonNull(fragment);
                // The dialog closes on any tap; interviews are cleared and reloaded only when the
                // tapped applicant's id differs from the spinner adapter's selected applicant.
                dialog.dismiss();
                Applicant applicant = current.getLead().applicants.get(position);
                if (!fragment.applicantSpinnerAdapter.selected.getId().equals(applicant.getId())) {
                    fragment.clearInterviews();
                    fragment.loadInterviews(applicant);
                }
                break;
            }
            case 2: {
                SearchActivity activity = (SearchActivity) this.target;
                BottomSheetDialogFragment dialog = (BottomSheetListDialog) this.arg;
                SearchView searchView = (SearchView) this.extra;
                final int initialPage = SearchActivity.INITIAL_PAGE;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                activity.tabLayout.requestFocus();
                SortOrderAdapter sortAdapter = activity.sortAdapter;
                SortOption option = sortAdapter.options.get(position);
                // Selectable options replace the sort direction and the rest replace the sort
                // field; either way the old value goes to the matching saved field first. Example:
                // picking the option already in selectedSort sets kind2 to 1, so no new search
                // runs.
                if (option.isSelectable) {
                    SortOption previousDirection = sortAdapter.selectedDirection;
                    if (previousDirection == option) {
                        kind2 = 1;
                    } else {
                        kind2 = 0;
                    }
                    sortAdapter.savedDirection = previousDirection;
                    sortAdapter.selectedDirection = option;
                } else {
                    SortOption previousSort = sortAdapter.selectedSort;
                    if (previousSort == option) {
                        kind2 = 1;
                    } else {
                        kind2 = 0;
                    }
                    sortAdapter.savedSort = previousSort;
                    sortAdapter.selectedSort = option;
                }
                // A change re-runs the search with the search view's current query text and true
                // as the second argument.
                if (kind2 == 0) {
                    activity.applySearchQuery(searchView.getQuery().toString(), true);
                }
                break;
            }
            default: {
                TaskListFragment fragment = (TaskListFragment) this.target;
                BottomSheetDialogFragment dialog = (BottomSheetListDialog) this.arg;
                TaskFilterSet filterSet = (TaskFilterSet) this.extra;
                final int defaultIndex = TaskListFragment.DEFAULT_INDEX;
                Objects.requireNonNull(fragment);
                dialog.dismiss();
                // The previous position is saved as defaultPosition before the new one is stored,
                // even when they are equal.
                SimpleTextAdapter filterState = fragment.filterState;
                int previous = filterState.selectedPosition;
                if (previous == position) {
                    kind2 = 1;
                } else {
                    kind2 = 0;
                }
                filterState.defaultPosition = previous;
                filterState.selectedPosition = position;
                // On a change, progress is shown and tasks load with the filter at the chosen
                // position plus the pagination state's current sort and order; reselecting the
                // same position does nothing further.
                if (kind2 == 0) {
                    fragment.showProgress();
                    TaskFilterSet.TaskFilter filter = filterSet.filters.get(position);
                    TaskSortAdapter paging = fragment.paginationState;
                    fragment.loadTasks(true, true, filter, paging.selectedSort, paging.selectedOrder);
                }
                break;
            }
        }
    }

    /**
     * Stores the event for its transport context first, then asks the scheduler to schedule that
     * context, so the event is already persisted when scheduling is requested. Returns null.
     */
    @Override
    public final Object run() {
        EventTask task = (EventTask) this.target;
        TransportContext transportContext = (TransportContext) this.arg;
        EventInternal event = (EventInternal) this.extra;
        task.eventStore.persist(transportContext, event);
        task.scheduler.schedule(transportContext, 1);
        return null;
    }
}
