/*
 * Declares a class with no fields or methods.
 */
package com.example.test.module_commonconstrution.arouter;

public class ArouterConfigUtils {
}
