/*
 * Property delegate that builds one PreferencesDataStore per delegate instance on first access and
 * returns that same store afterwards. The store's file is named after fileName in the datastore
 * folder of the app's files directory. produceMigrations runs once, when the store is built, and
 * the given scope is passed to the store.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import app.datastore.CoreDataStore
import app.datastore.DataMigration
import app.datastore.DataMigrationList
import app.datastore.preferences.PreferencesDataStore
import app.datastore.preferences.PreferencesStorage
import app.employee.form.EmployeeFormSections
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import java.io.File

class PreferencesDataStoreDelegate(private val fileName:String,private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,private val scope: CoroutineScope) : ReadOnlyProperty<Context,PreferencesDataStore> {
	private val lock = Any()
	@Volatile
	private var cachedStore :  PreferencesDataStore? = null

	override fun getValue(thisRef: Context, property: KProperty<*>): PreferencesDataStore {
		// Double-checked locking: the volatile read skips the lock once the store is set, and the
		// second check inside the lock stops two threads from each building a store.
		return cachedStore ?: synchronized(lock) {
			cachedStore ?: thisRef.applicationContext.let { context ->
				PreferencesDataStore(
					coreDataStore = CoreDataStore(
						storage = PreferencesStorage(
							produceFile = {
								File(context.applicationContext.filesDir, "datastore/${fileName}.preferences_pb")
							}
						),
						migrations = listOf(DataMigrationList(produceMigrations(context), null)),
						serializer = EmployeeFormSections(),
						scope = scope
					)
				)
			}.also { cachedStore = it }

		}
	}
}
