/*
 * Declares an empty class that has no members of its own.
 */
package com.albetix.migrate.adapter.project;

public class AdProjectBanner {
}
