/*
 * Empty class with no members, fields or behaviour.
 */
package com.albetix.migrate.adapter.home

class AdTest {

}
