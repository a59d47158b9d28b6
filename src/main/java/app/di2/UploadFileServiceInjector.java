/*
 * Injects the upload service by building a new view model on every call from the application, the
 * IO and main dispatchers, the upload use case and analytics, taken from the app component or from
 * static provider methods.
 */
package app.di2;

import com.ralrolor.evvelin.hris.service.UploadFileService;

import app.viewmodel.UploadFileViewModel;
import evvelin.libraries.common.business.di.module.CoroutinesModule_ProvidesIoDispatcherFactory;
import evvelin.libraries.common.business.di.module.CoroutinesModule_ProvidesMainDispatcherFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

public final class UploadFileServiceInjector extends ServiceInjectorBase {

    public final AppComponentImpl appComponent;

    public UploadFileServiceInjector(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void injectUploadFileService(UploadFileService uploadFileService) {
        // Argument order follows the view model's constructor: application, IO dispatcher, main
        // dispatcher, use case, analytics.
        uploadFileService.viewModel = new UploadFileViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.appModule), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), CoroutinesModule_ProvidesMainDispatcherFactory.providesMainDispatcher(), this.appComponent.uploadEmployeeDocumentUseCaseProvider.get(), this.appComponent.provideAnalyticsProvider.get());
    }
}
