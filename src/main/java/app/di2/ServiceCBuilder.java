/*
 * Collects the service, then builds a service component that holds only the application component;
 * build fails if no service was supplied.
 */
package app.di2;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder for a service component, bound to the application component it came from.
 */
public final class ServiceCBuilder implements ServiceComponentBuilder {
    public final AppComponentImpl singletonCImpl;

    public Service service;

    public ServiceCBuilder(AppComponentImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
        // A null service fails here rather than at build.
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        // The service is checked but not passed on; the returned component receives only
        // singletonCImpl.
        return new UploadFileServiceInjector(singletonCImpl);
    }
}
