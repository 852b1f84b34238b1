/*
 * Empty model class, used as the element type of HouseEntity's access list.
 */
package com.albetix.migrate.model;

public class HouseAccessEntity  {

}
