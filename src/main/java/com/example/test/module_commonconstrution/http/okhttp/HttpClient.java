/*
 * Declares an empty class; it holds no state and defines no methods.
 */
package com.example.test.module_commonconstrution.http.okhttp;

public class HttpClient {
}
