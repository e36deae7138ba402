/*
 * Stand-in for the app's native "util" library that NUtil loads. The real library signs each
 * request; its signing can't be had, so this one hands every URL and form back as it came.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_app_util_NUtil_init(JNIEnv *env, jclass cls, jobject context) {
    return 1;
}

JNIEXPORT jstring JNICALL Java_com_app_util_NUtil_getData(JNIEnv *env, jclass cls, jobject context,
        jint handle, jstring url) {
    return url;
}

JNIEXPORT void JNICALL Java_com_app_util_NUtil_getData1(JNIEnv *env, jclass cls, jobject context,
        jint handle, jobject pairs) {
}
