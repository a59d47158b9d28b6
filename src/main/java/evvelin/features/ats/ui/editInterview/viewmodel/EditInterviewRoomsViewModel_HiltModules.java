/*
 * Groups the Hilt modules for EditInterviewRoomsViewModel. BindsModule binds it to ViewModel, and
 * KeyModule returns its fully qualified class name as its key.
 */
package evvelin.features.ats.ui.editInterview.viewmodel;

import androidx.lifecycle.ViewModel;

public final class EditInterviewRoomsViewModel_HiltModules {
	private EditInterviewRoomsViewModel_HiltModules() {
	}

	public abstract static class BindsModule {
		private BindsModule() {
		}

		public abstract ViewModel binds(
				EditInterviewRoomsViewModel vm);
			}

		public static final class KeyModule {
			private KeyModule() {
			}

      public static String provide(
	      ) {
		return "evvelin.features.ats.ui.editInterview.viewmodel.EditInterviewRoomsViewModel";
	}
}
}
