package qrdata;

import com.google.gson.annotations.SerializedName;

/**
 * What a login QR code holds (as JSON, plain or Base64): the company host and the one-time code id
 * that the login call (api 1081) sends as "qr_uuid".
 */
public final class QrCodePayload {

    @SerializedName("host")
    public String host;

    @SerializedName("qr_uuid")
    public String qrUuid;
}
