package j6

/**
 * The constructor is private, so callers can only get an empty map; EMPTY is the shared empty
 * instance.
 */
class Tags private constructor(val tags: Map<Class<*>, Any>) {

    constructor() : this(tags = emptyMap())

    override fun toString(): String {
        return "Tags(tags=$tags)"
    }

    override fun equals(other: Any?) = other is Tags && tags == other.tags

    override fun hashCode(): Int {
        return tags.hashCode()
    }

    companion object {
        @JvmField
        val EMPTY = Tags()
    }
}
