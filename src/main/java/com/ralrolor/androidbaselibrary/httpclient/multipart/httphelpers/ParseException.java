package com.ralrolor.androidbaselibrary.httpclient.multipart.httphelpers;

/**
 * exception thrown in case of a parse error
 */
public class ParseException extends RuntimeException {
}
