package version;

import com.google.gson.annotations.SerializedName;

/**
 * The Android release numbers from remote config: the newest release and the lowest one still
 * allowed to run.
 */
public final class AppVersionInfo {
    @SerializedName("latest_version")
    public int latestVersion;

    @SerializedName("min_version")
    public int minVersion;
}
