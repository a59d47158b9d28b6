package j6

/**
 * dispose clears the manager's delegate via b(null), which first runs j() on the old one.
 */
internal class q_2(val g: ViewTargetRequestManager) {

    fun dispose() {
        g.b(null)
    }
}
