package com.albetix.migrate.model;

/**
 * Declares an empty model class with no fields or methods.
 */
public class HomeListTypeEntity {

}
