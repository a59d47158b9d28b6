/*
 * Empty VolleyError subclass that adds no fields or behaviour of its own.
 */
package com.ralrolor.androidbaselibrary.httpclient.volley;

import com.android.volley.VolleyError;

public class ApplicationError extends VolleyError {

}
