/*
 * Turns camera barcode detections into a QR login attempt. Detections are handed to the activity's
 * handler, and onCodeScanned stops the camera, shows a progress dialog, decodes the first code's
 * raw value and parses it as QrCodePayload JSON. It then either posts an invalid-code message or
 * passes host, qr_uuid and api_code to QrLoginHelper.login as work Data.
 */
package app.login.ui;

import android.util.Base64;
import android.util.SparseArray;

import androidx.work.Data;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.login.activity.QRCodeLoginActivity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import app.ui2.DialogHelper;
import qrdata.QrCodePayload;
import qrlogin.QrLoginHelper;

public final class QRCodeLoginCallback implements Detector.Processor<Barcode> {
    public final QRCodeLoginActivity activity;

    public QRCodeLoginCallback(QRCodeLoginActivity qRCodeLoginActivity) {
        this.activity = qRCodeLoginActivity;
    }

    @Override
    public void release() {
    }

    /**
     * Detections arrive off the main thread; the first code found is handled on the main thread.
     */
    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        SparseArray<Barcode> items = detections.getDetectedItems();
        // An empty frame posts nothing, so scanning goes on until a frame contains at least one
        // code.
        if (items.size() != 0) {
            activity.handler.post(() -> onCodeScanned(items));
        }
    }

    /**
     * Only the first detection is used. The camera stops and all pending handler callbacks are
     * removed before the login attempt starts.
     */
    public void onCodeScanned(SparseArray<Barcode> detections) {
        activity.camera.stop();
        activity.progressDialog = (MaterialDialog) DialogHelper.getInstance().showProgressDialog(activity, R.string.dialog_progress);
        // Clearing the handler queue drops onCodeScanned calls already posted by other frames, so
        // they do not start further login attempts after this one.
        activity.handler.removeCallbacksAndMessages(null);
        QrLoginHelper qrCodeHelper = QrLoginHelper.getInstance();
        String qrCode = detections.valueAt(0).rawValue;
        String data = qrCode;
        // The raw value is tried as Base64 first with default flags. If decoding throws
        // IllegalArgumentException, parsing uses the raw text unchanged.
        try {
            data = new String(Base64.decode(qrCode, 0), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException ignored) {
        }
        QrCodePayload qrCodeResponse = null;
        try {
            qrCodeResponse = new Gson().fromJson(data, QrCodePayload.class);
        } catch (JsonSyntaxException ignored) {
        }
        // A null payload covers malformed JSON caught above as well as any input Gson maps to
        // null.
        if (qrCodeResponse == null) {
            qrCodeHelper.errorMessages.post(activity.getResources().getString(R.string.invalid_qr_code));
        } else {
            HashMap<String, Object> request = new HashMap<>();
            request.put("host", qrCodeResponse.host);
            request.put("qr_uuid", qrCodeResponse.qrUuid);
            request.put("api_code", 1081);
            qrCodeHelper.login(activity, new Data.Builder().putAll(request).build());
        }
    }
}
