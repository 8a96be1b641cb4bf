/* Stand-in for libtk.so: the JNI entry points of a.bd.jniutils.TokenUtils, forwarding to the Java
 * stand-in a.bd.jniutils.TkNative (stubs/a/bd/jniutils/TkNative.java).
 * Build (host JVM): gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux -o libtk.so tk.c
 * and put its folder on java.library.path, so TokenUtils' System.loadLibrary("tk") finds it. */
#include <jni.h>

static jstring forward(JNIEnv *env, const char *name, const char *sig, jstring arg) {
    jclass tk = (*env)->FindClass(env, "a/bd/jniutils/TkNative");
    if (tk == NULL) return NULL;
    jmethodID method = (*env)->GetStaticMethodID(env, tk, name, sig);
    if (method == NULL) return NULL;
    if (arg != NULL) return (jstring) (*env)->CallStaticObjectMethod(env, tk, method, arg);
    return (jstring) (*env)->CallStaticObjectMethod(env, tk, method);
}

JNIEXPORT jstring JNICALL Java_a_bd_jniutils_TokenUtils_paramsToken(JNIEnv *env, jobject self, jstring params) {
    return forward(env, "paramsToken", "(Ljava/lang/String;)Ljava/lang/String;", params);
}

JNIEXPORT jstring JNICALL Java_a_bd_jniutils_TokenUtils_publicKey(JNIEnv *env, jobject self) {
    return forward(env, "publicKey", "()Ljava/lang/String;", NULL);
}
