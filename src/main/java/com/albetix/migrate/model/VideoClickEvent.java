/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.albetix.migrate.model;

public class VideoClickEvent {
}
