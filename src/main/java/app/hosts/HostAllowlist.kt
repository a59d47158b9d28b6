/*
 * Holds a fixed, private list of host names, filled in when the object first loads.
 */
package app.hosts

object HostAllowlist {
    private val defaults = object : ArrayList<String>() {
        init {
            // Add new domains below
            add("qa.staffhub.example")
            add("qa.crewhub.example")
            add("insights.staffhub.example")
            add("demo-tenant.staffhub.example")

        }
    }
}
