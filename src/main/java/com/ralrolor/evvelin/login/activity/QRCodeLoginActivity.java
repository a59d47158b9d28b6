/*
 * Runs the QR login screen: it asks for the camera permission, builds a QR-only detector and
 * camera source once the preview surface exists, and hands detections to QRCodeLoginCallback. It
 * registers itself as the listener on the shared QrLoginHelper. Those listener calls either open
 * HomeActivity or show a message and restart the camera three seconds later through the handler.
 * surfaceDestroyed releases the camera and clears the handler so no restart outlives the surface.
 */
package com.ralrolor.evvelin.login.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.index.activity.HomeActivity;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import app.login.ui.QRCodeLoginActivityBase;
import app.login.ui.QRCodeLoginCallback;
import app.login.ui.QRCodePermissionDialogListener;

import app.ui2.DialogHelper;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import evvelin.features.hris.ui.common.analytics.LOGINAnalyticsEvent;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import qrlogin.QrLoginHelper;

import java.io.IOException;

/**
 * Scans a login QR code from the camera preview. Results arrive through the QrLoginHelper
 * listener methods, and after any failure the camera restarts after a delay so another scan can be
 * made.
 */
public class QRCodeLoginActivity extends QRCodeLoginActivityBase implements QrLoginHelper.Listener,
    SurfaceHolder.Callback {

  public static final int   DEFAULT_MODE = 0;

  /**
   * Null until surfaceCreated builds it and again after surfaceDestroyed releases it; startCamera
   * does nothing while it is null.
   */
  public CameraSource   camera;
  public Handler        handler;
  public MaterialDialog progressDialog;
  public Analytics      analytics;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_qr_code;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    handler = new Handler();
    // QrLoginHelper is a shared instance, so the last activity to register gets the results;
    // onDestroy clears the listener only if it still points here.
    QrLoginHelper.getInstance().listener = this;
    findViewById(R.id.more_info).setOnClickListener(v -> showDetailHint(true));
    findViewById(R.id.up_arrow).setOnClickListener(v -> showDetailHint(false));
    findViewById(R.id.transparent_view).setOnClickListener(v -> showDetailHint(false));
    findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());

    // Request code 1000 must match the check in onRequestPermissionsResult.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[] {
          Manifest.permission.CAMERA }, 1000);
    } else {
      // If the surface does not exist yet, camera is still null and this call does nothing;
      // surfaceCreated then starts the camera itself.
      handler.post(this::startCamera);
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 1000) {
      // An empty grantResults array, as when the request is cancelled, is handled as a denial and
      // shows the settings/cancel dialog.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        handler.post(this::startCamera);
      } else {
        DialogHelper.getInstance().showTitledTwoButtonDialog(this, R.string.camera_permission_denied_title,
            R.string.camera_permission_denied_description, R.string.settings, R.string.cancel,
            new QRCodePermissionDialogListener(this));
      }
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    SurfaceView preview = (SurfaceView) findViewById(R.id.camera_view);
    SurfaceHolder surfaceHolder = preview.getHolder();
    surfaceHolder.addCallback(this);
  }

  @Override
  public void onDestroy() {
    if (QrLoginHelper.getInstance().listener == this) {
      QrLoginHelper.getInstance().listener = null;
    }
    super.onDestroy();
  }

  public final void startCamera() {
    // Permission is checked again because surfaceCreated builds the camera even while the
    // permission request is still pending.
    if (camera != null &&
        ContextCompat.checkSelfPermission(this,
            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
      SurfaceView preview = (SurfaceView) findViewById(R.id.camera_view);
      try {
        // Stopping first lets this restart a source that is already running, as after a failed
        // login; an IOException is only printed.
        camera.stop();
        camera.start(preview.getHolder());
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public final void surfaceCreated(SurfaceHolder surfaceHolder) {
    BarcodeDetector detector = new BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.QR_CODE).build();
    camera = new CameraSource.Builder(this, detector)
        .setRequestedPreviewSize(1920, 1080)
        .setAutoFocusEnabled(true)
        .build();
    detector.setProcessor(new QRCodeLoginCallback(this));
    startCamera();
  }

  @Override
  public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
  }

  @Override
  public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    if (camera != null) {
      // Stops the preview and releases the detector.
      camera.release();
      camera = null;
      // Scans posted by the released detector and pending retries would find no camera.
      handler.removeCallbacksAndMessages(null);
    }
  }

  @Override
  public final void onLoginSuccess(String userId, String domainName) {
    // HomeActivity receives the extras under user_Id and domain_name; RESULT_OK is set before
    // finish so the calling activity gets it.
    Intent intent = new Intent(QRCodeLoginActivity.this, HomeActivity.class);
    intent.putExtra("user_Id", userId);
    intent.putExtra("domain_name", domainName);
    setResult(RESULT_OK);
    startActivity(intent);
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    finish();
    analytics.track(LOGINAnalyticsEvent.INSTANCE.getUserLoggedInUsingQRCode());
  }

  @Override
  public final void onLoginFailed(String error) {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    // Scanning restarts after 3000 ms; surfaceDestroyed removes this callback if the surface goes
    // first.
    handler.postDelayed(() -> startCamera(), 3000);
    analytics.track(LOGINAnalyticsEvent.INSTANCE.loginFailed(error));
  }

  @Override
  public final void onLoginError(ErrorResponse errorResponse) {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    // The literal is compared first, so a null ErrorCode gets the generic message; for example
    // "401" shows the expired-code text.
    if ("10001".equals(errorResponse.ErrorCode)) {
      Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show();
    } else if ("401".equals(errorResponse.ErrorCode)) {
      Toast.makeText(this, R.string.qr_code_expired, Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(this, R.string.qr_login_failed, Toast.LENGTH_LONG).show();
    }
    // Same three-second restart as onLoginFailed, but no analytics event is tracked here.
    handler.postDelayed(() -> startCamera(), 3000);
  }

  /**
   * true shows the detailed hint and hides the short one; false reverses it, as the up arrow and
   * transparent overlay use.
   */
  public final void showDetailHint(boolean showDetail) {
    findViewById(R.id.short_hint).setVisibility(showDetail ? View.GONE : View.VISIBLE);
    findViewById(R.id.detail_hint_container).setVisibility(showDetail ? View.VISIBLE : View.GONE);
  }
}
