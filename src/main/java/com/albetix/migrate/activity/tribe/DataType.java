/*
 * A parameter annotation kept at runtime whose int constants 0 to 3 select hot themes, latest
 * themes, tribe questions or tribe projects.
 */
package com.albetix.migrate.activity.tribe;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface DataType {
    int THEME_HOT = 0;
    int THEME_LATEST = 1;
    int TRIBE_QUESTION = 2;
    int TRIBE_PROJECT = 3;
}
