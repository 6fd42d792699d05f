package com.example.test.module_commonconstrution.mvp;

/**
 * Base of the presenters.
 */
public class BasePresent {
}
