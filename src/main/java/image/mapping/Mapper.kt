package image.mapping

import coil.request.Options

/**
 * An interface for transforming data of type [T] to an interim type [V].
 */
fun interface Mapper<T : Any, V : Any> {

    /**
     * Transform [data] into a value of type [V] or null.
     */
    fun map(data: T, options: Options): V?
}
