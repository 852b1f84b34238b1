/*
 * Declares an empty public class with no fields or methods.
 */
package com.albetix.migrate.utils;

public class UmengVerify {

}
