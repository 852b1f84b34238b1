/*
 * Declares an empty class with no fields or methods.
 */
package com.albetix.migrate.adapter.home;

public class AdHouseBanner{
}
