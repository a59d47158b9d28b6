/*
 * Pairs a stage name with a flag on whether to show a dropdown.
 */
package evvelin.features.ats.data.model

class StageInfo(val stageName: String,
                val showDropdown: Boolean)
