/*
 * Decides the order of keys for the priority notification paging source: each constant gives a
 * starting key and, from the current key and that due group's page count, either the next key or
 * null to stop. Because every key returned records the key it came from in previousKey, the keys
 * form a chain back to the first one.
 */
package evvelin.features.home.data.datasource.remote.paging.model

import evvelin.features.home.data.datasource.remote.paging.PriorityNotificationPagingSource
import evvelin.features.home.domain.model.PriorityNotificationDue

/**
 * Pages count from 1. So even with maxPage 0 or 1, the first load of a due group is also its last.
 */
private const val INITIAL_PAGE = 1

/**
 * At the first time when PriorityNotificationPagingSource is loaded,
 * LOAD_TYPE_TODAY_AND_PENDING is used. The paging source will load pages
 * for today's priority notification and, once the last of them is reached,
 * it'll continue with the pending priority notifications.
 *
 * LOAD_TYPE_UPCOMING is used to load the upcoming priority notifications.
 **/
enum class PriorityNotificationPagingLoadType {

    LOAD_TYPE_TODAY_AND_PENDING {
        override fun getInitialKey(): PriorityNotificationPagingSource.Key {
            return PriorityNotificationPagingSource.Key(
                due = PriorityNotificationDue.TODAY,
                page = INITIAL_PAGE,
                previousKey = null
            )
        }

        override fun getNextKey(
            currentKey: PriorityNotificationPagingSource.Key,
            maxPage: Int
        ): PriorityNotificationPagingSource.Key? {
            // Worked example with maxPage 3: TODAY page 2 gives TODAY page 3, and TODAY page 3
            // switches to PENDING page 1. Later, PENDING page 3 gives null, which ends loading.
            val next: PriorityNotificationPagingSource.Key? = when (currentKey.due) {
                PriorityNotificationDue.TODAY -> {
                    if (currentKey.page < maxPage) currentKey.copy(page = currentKey.page + 1)
                    else PriorityNotificationPagingSource.Key(
                        due = PriorityNotificationDue.PENDING,
                        page = INITIAL_PAGE,
                        previousKey = currentKey
                    )
                }
                PriorityNotificationDue.PENDING -> {
                    if (currentKey.page < maxPage) currentKey.copy(page = currentKey.page + 1)
                    else null
                }
                // UPCOMING keys belong to LOAD_TYPE_UPCOMING, so one passed here fails with
                // IllegalArgumentException instead of producing a key.
                PriorityNotificationDue.UPCOMING -> throw IllegalArgumentException("The Due value can't be UPCOMING.")
            }
            // This copy sets previousKey on every non-null result, including the PENDING key built
            // above, so each key points at the key that produced it.
            return next?.copy(previousKey = currentKey)
        }
    },

    LOAD_TYPE_UPCOMING {
        override fun getInitialKey(): PriorityNotificationPagingSource.Key {
            return PriorityNotificationPagingSource.Key(
                due = PriorityNotificationDue.UPCOMING,
                page = INITIAL_PAGE,
                previousKey = null
            )
        }

        override fun getNextKey(
            currentKey: PriorityNotificationPagingSource.Key,
            maxPage: Int
        ): PriorityNotificationPagingSource.Key? {
            // There is one due group here: pages go up while below maxPage, and there is no switch
            // to another due value.
            val next =
                if (currentKey.page < maxPage) currentKey.copy(page = currentKey.page + 1)
                else null
            return next?.copy(previousKey = currentKey)
        }
    };

    abstract fun getInitialKey(): PriorityNotificationPagingSource.Key
    abstract fun getNextKey(
        currentKey: PriorityNotificationPagingSource.Key,
        maxPage: Int
    ): PriorityNotificationPagingSource.Key?
}
