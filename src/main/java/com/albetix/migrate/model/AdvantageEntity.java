/*
 * Declares an empty model class with no fields or methods.
 */
package com.albetix.migrate.model;

public class AdvantageEntity {

}
