package evvelin.libraries.network.retrofit

import java.util.AbstractMap

/**
 * A query map for Retrofit's @QueryMap whose list values are sent as one parameter per element
 * (key=a&key=b) instead of the list's text; other values are sent as their text.
 */
class ProxyRetrofitQueryMap : HashMap<String, Any>() {

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() {
            val expanded = LinkedHashSet<MutableMap.MutableEntry<String, Any>>()
            for (entry in super.entries) {
                val value = entry.value
                if (value is Iterable<*>) {
                    value.filterNotNull().forEach { expanded.add(AbstractMap.SimpleEntry(entry.key, it)) }
                } else {
                    expanded.add(entry)
                }
            }
            return expanded
        }
}
