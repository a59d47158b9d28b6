package evvelin.libraries.common.ui.helper.extension.kotlin

/*
* Turns a `when` statement into an expression so that the compiler checks it is exhaustive.
* */
val <T> T.exhaustive: T
    get() = this
