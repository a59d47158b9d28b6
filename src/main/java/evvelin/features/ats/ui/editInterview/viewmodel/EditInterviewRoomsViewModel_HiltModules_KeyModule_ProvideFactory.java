/*
 * Serves the EditInterviewRoomsViewModel key string from KeyModule.provide through a Provider. The
 * class holds no state, so create hands out the one instance in InstanceHolder. provide throws
 * NullPointerException with the @Provides message if the key were null.
 */
package evvelin.features.ats.ui.editInterview.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class EditInterviewRoomsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
	@Override
	public String get() {
		return provide();
	}

	public static EditInterviewRoomsViewModel_HiltModules_KeyModule_ProvideFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static String provide() {
		return Objects.requireNonNull(EditInterviewRoomsViewModel_HiltModules.KeyModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static final class InstanceHolder {
		private static final EditInterviewRoomsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditInterviewRoomsViewModel_HiltModules_KeyModule_ProvideFactory();

		private InstanceHolder() {
		}
	}
}
