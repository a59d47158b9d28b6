/*
 * Migration producer that ignores the context and always returns an empty list of preference
 * migrations.
 */
package app.datastore2

import android.content.Context
import app.datastore.DataMigration
import androidx.datastore.preferences.core.Preferences

internal data object ContextValidator : (Context) -> List<DataMigration<Preferences>> {
	override fun invoke(context: Context): List<DataMigration<Preferences>> {
		return emptyList()
	}
}
