/*
 * Declares a sixty-minute constant that is visible only within this file.
 */
package evvelin.features.timeoff.ui.apply.helper.util

private const val SIXTY_MINS = 60
