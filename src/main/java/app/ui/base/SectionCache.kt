package app.ui.base

import java.util.Collections

/**
 * Remembers which employee-form sections have had their pick lists downloaded in this session, so
 * PickListWorker fetches each at most once. HomeActivity clears it when the home screen is created.
 */
object SectionCache {

    private val downloadedSectionIds: MutableSet<String?> = Collections.synchronizedSet(HashSet())

    fun isDownloaded(sectionId: String?): Boolean = downloadedSectionIds.contains(sectionId)

    fun markDownloaded(sectionId: String?) {
        downloadedSectionIds.add(sectionId)
    }

    fun clear() {
        downloadedSectionIds.clear()
    }
}
