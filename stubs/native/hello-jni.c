/*
 * Stand-in for the app's native library "hello-jni" (not in the tree), the one
 * com.albetix.migrate.utils.HelloJni loads. The real library hands out an RSA
 * public key and two signing salts; this one holds none and returns no value
 * (null) from each method, so callers take their own no-key paths.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_albetix_migrate_utils_HelloJni_nativeStringFromJNI(JNIEnv *env, jclass cls) {
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_com_albetix_migrate_utils_HelloJni_nativeMathFromJNI(JNIEnv *env, jclass cls) {
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_com_albetix_migrate_utils_HelloJni_nativeSciFromJNI(JNIEnv *env, jclass cls) {
    return NULL;
}
