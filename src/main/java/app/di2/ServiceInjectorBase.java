/*
 * Abstract service component joining the upload service's injector with Hilt's service component.
 */
package app.di2;

import upload.args.UploadServiceComponent;

public abstract class ServiceInjectorBase implements dagger.hilt.android.components.ServiceComponent, UploadServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
