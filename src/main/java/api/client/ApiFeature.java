/*
 * Abstract API call that also reports, for an upload action, whether it is supported and which
 * client versions apply.
 */
package api.client;

import app.common.ClientVersion;

public abstract class ApiFeature extends ApiCall {

    public ApiFeature(int version) {
        super(version);
    }

    public abstract boolean isSupported(UploadFileAction action);

    public abstract ClientVersion[] getClientVersions(UploadFileAction action);
}
