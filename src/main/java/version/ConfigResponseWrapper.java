package version;

import com.google.gson.annotations.SerializedName;

/**
 * The remote config value "app_version_android": the version numbers under "app_version".
 */
public final class ConfigResponseWrapper {
    @SerializedName("app_version")
    public AppVersionInfo appVersion;
}
