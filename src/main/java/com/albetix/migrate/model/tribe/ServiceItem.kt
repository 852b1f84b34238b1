/*
 * Holds one service entry: its group name, image, title and link.
 */
package com.albetix.migrate.model.tribe

data class ServiceItem(
    val group_name: String,
    val img: String,
    val title: String,
    val url: String
)
