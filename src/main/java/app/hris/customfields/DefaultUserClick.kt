/*
 * Default no-op handler used when a user card click gets no action of its own.
 */
package app.hris.customfields

object DefaultUserClick : () -> Unit {
    override fun invoke(): Unit = Unit
}
