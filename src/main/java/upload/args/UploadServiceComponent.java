package upload.args;

import com.ralrolor.evvelin.hris.service.UploadFileService;

/**
 * The service component's injector for the upload service (UploadFileServiceInjector).
 */
public interface UploadServiceComponent {
    void injectUploadFileService(UploadFileService uploadFileService);
}
