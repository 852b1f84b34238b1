/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.albetix.migrate.adapter.home;

public class AdBanner {
}
