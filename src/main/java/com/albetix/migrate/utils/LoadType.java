/*
 * Runtime-retained annotation for method parameters holding a load state, with int constants
 * LOADING 0, SUCCESS 1, ERROR 2 and NODATA 3.
 */
package com.albetix.migrate.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 加载状态
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface LoadType {
    int LOADING = 0;
    int SUCCESS = 1;
    int ERROR = 2;
    int NODATA = 3;
}
