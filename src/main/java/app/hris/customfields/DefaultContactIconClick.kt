/*
 * Default no-op handler used when a contact icon click gets no action of its own.
 */
package app.hris.customfields

object DefaultContactIconClick : () -> Unit {
    override fun invoke(): Unit = Unit
}
