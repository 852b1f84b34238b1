/*
 * Declares no fields or methods; an instance carries no data, only its type.
 */
package com.albetix.migrate.model;

public class PageRefreshEvent {
}
