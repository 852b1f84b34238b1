/*
 * An empty class with no fields or methods.
 */
package com.albetix.migrate.base;

public class BaseApplicationLike {}
