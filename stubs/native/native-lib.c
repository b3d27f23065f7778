/*
 * Stand-in for the ECG patch vendor's native library "native-lib" (libnative-lib.so), which
 * irc.com.cn.algorithm.CppLinker loads with System.loadLibrary and which can't be had here.
 * Built by the Maven build with gcc for the host JVM (target/native/libnative-lib.so) and found on
 * java.library.path.
 *
 * The filters assume 250 samples a second (the callers state no rate; com.example.heartalgorithm
 * assumes the same):
 *   initFilterFu  clears the state of every filter below;
 *   filterLp      one sample through a 2nd-order Butterworth low-pass at 40 Hz;
 *   filterHp      one sample through a 2nd-order Butterworth high-pass at 0.5 Hz (baseline wander);
 *   filterFu      a buffer through its own high-pass then low-pass (the two above, own state);
 *   initMeanFilter / meanFilter  the rounded mean of the samples given.
 * Not provided (nothing calls them): initLeadOff, leadOff, initMotion, motionState, motionHr,
 * sleepAnalysis; a call to one of them throws UnsatisfiedLinkError.
 */
#include <jni.h>
#include <math.h>

#define SAMPLE_RATE 250.0

typedef struct {
    double b0, b1, b2, a1, a2;
    double x1, x2, y1, y2;
    int primed;
} biquad;

static biquad lp, hp, fu_hp, fu_lp;

/* Bilinear-transform Butterworth biquad (Q = 1/sqrt(2)). */
static void design(biquad *f, double cutoff, int highpass) {
    double k = tan(M_PI * cutoff / SAMPLE_RATE);
    double q = 1.0 / sqrt(2.0);
    double norm = 1.0 / (1.0 + k / q + k * k);
    if (highpass) {
        f->b0 = norm;
        f->b1 = -2.0 * norm;
    } else {
        f->b0 = k * k * norm;
        f->b1 = 2.0 * f->b0;
    }
    f->b2 = f->b0;
    f->a1 = 2.0 * (k * k - 1.0) * norm;
    f->a2 = (1.0 - k / q + k * k) * norm;
    f->x1 = f->x2 = f->y1 = f->y2 = 0;
    f->primed = 0;
}

/* The first sample primes the state as if the input had always been at that level, so a
 * low-pass starts at the signal (no step from zero) and a high-pass starts at zero. */
static double step(biquad *f, double x) {
    if (!f->primed) {
        double y = (f->b0 + f->b1 + f->b2) / (1.0 + f->a1 + f->a2) * x;
        f->x1 = f->x2 = x;
        f->y1 = f->y2 = y;
        f->primed = 1;
    }
    double y = f->b0 * x + f->b1 * f->x1 + f->b2 * f->x2 - f->a1 * f->y1 - f->a2 * f->y2;
    f->x2 = f->x1;
    f->x1 = x;
    f->y2 = f->y1;
    f->y1 = y;
    return y;
}

static void init_all(void) {
    design(&lp, 40.0, 0);
    design(&hp, 0.5, 1);
    design(&fu_hp, 0.5, 1);
    design(&fu_lp, 40.0, 0);
}

JNIEXPORT jint JNICALL Java_irc_com_cn_algorithm_CppLinker_initFilterFu(JNIEnv *env, jclass cls) {
    init_all();
    return 0;
}

JNIEXPORT jint JNICALL Java_irc_com_cn_algorithm_CppLinker_filterLp(JNIEnv *env, jclass cls, jint value) {
    if (lp.b0 == 0) init_all();
    return (jint) lround(step(&lp, value));
}

JNIEXPORT jint JNICALL Java_irc_com_cn_algorithm_CppLinker_filterHp(JNIEnv *env, jclass cls, jint value) {
    if (hp.b0 == 0) init_all();
    return (jint) lround(step(&hp, value));
}

JNIEXPORT jint JNICALL Java_irc_com_cn_algorithm_CppLinker_filterFu(JNIEnv *env, jclass cls,
                                                                     jintArray inbuf, jintArray outbuf, jint size) {
    if (fu_lp.b0 == 0) init_all();
    jsize n = (*env)->GetArrayLength(env, inbuf);
    jsize m = (*env)->GetArrayLength(env, outbuf);
    if (size > n) size = n;
    if (size > m) size = m;
    if (size <= 0) return 0;
    jint *in = (*env)->GetIntArrayElements(env, inbuf, NULL);
    jint *out = (*env)->GetIntArrayElements(env, outbuf, NULL);
    for (jint i = 0; i < size; i++) {
        out[i] = (jint) lround(step(&fu_lp, step(&fu_hp, in[i])));
    }
    (*env)->ReleaseIntArrayElements(env, inbuf, in, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, outbuf, out, 0);
    return size;
}

JNIEXPORT void JNICALL Java_irc_com_cn_algorithm_CppLinker_initMeanFilter(JNIEnv *env, jclass cls) {
}

JNIEXPORT jshort JNICALL Java_irc_com_cn_algorithm_CppLinker_meanFilter(JNIEnv *env, jclass cls, jcharArray ybuf) {
    jsize n = (*env)->GetArrayLength(env, ybuf);
    if (n <= 0) return 0;
    jchar *y = (*env)->GetCharArrayElements(env, ybuf, NULL);
    double sum = 0;
    for (jsize i = 0; i < n; i++) sum += (jshort) y[i];
    (*env)->ReleaseCharArrayElements(env, ybuf, y, JNI_ABORT);
    return (jshort) lround(sum / n);
}
