/*
 * Stand-in for libmt6573core_test, the phone's native CPU core, which can't be had here.
 * It simulates the CPU in memory and exports Jni's native methods under their JNI names:
 * clock steps 0..31 of 25 MHz each, voltage steps 0..7 from 950 mV in 50 mV steps, starting
 * at clock step 27 and voltage step 6. Automatic voltage regulation is reported off.
 */
#include <jni.h>
#include <sys/stat.h>

#define MAX_CLOCK_STEP 31
#define MAX_VOLT_STEP 7

static int clockStep = 27;
static int voltStep = 6;

static int frequency(int step) {
	return 25 * (step + 1);
}

static int voltage(int step) {
	return 950 + 50 * step;
}

/* 0 when the app's source path exists, else 255 (device not supported) */
JNIEXPORT jint JNICALL Java_de_norneza_Jni_lCH(JNIEnv *env, jclass cls, jstring sourcePath) {
	struct stat st;
	const char *path = (*env)->GetStringUTFChars(env, sourcePath, NULL);
	int status = (stat(path, &st) == 0) ? 0 : 255;
	(*env)->ReleaseStringUTFChars(env, sourcePath, path);
	return status;
}

JNIEXPORT jint JNICALL Java_de_norneza_Jni_lGMCS(JNIEnv *env, jclass cls) {
	return MAX_CLOCK_STEP;
}

JNIEXPORT jint JNICALL Java_de_norneza_Jni_lGCCS(JNIEnv *env, jclass cls) {
	return clockStep;
}

JNIEXPORT jint JNICALL Java_de_norneza_Jni_lGCVS(JNIEnv *env, jclass cls) {
	return voltStep;
}

JNIEXPORT jint JNICALL Java_de_norneza_Jni_lGMVS(JNIEnv *env, jclass cls) {
	return MAX_VOLT_STEP;
}

JNIEXPORT jint JNICALL Java_de_norneza_Jni_lGCF(JNIEnv *env, jclass cls) {
	return frequency(clockStep);
}

/* 0: automatic regulation is off, so the voltage may be set */
JNIEXPORT jint JNICALL Java_de_norneza_Jni_lCRA(JNIEnv *env, jclass cls) {
	return 0;
}

JNIEXPORT jint JNICALL Java_de_norneza_Jni_lGCV(JNIEnv *env, jclass cls) {
	return voltage(voltStep);
}

JNIEXPORT jint JNICALL Java_de_norneza_Jni_lGF(JNIEnv *env, jclass cls, jint clock) {
	return frequency(clock);
}

JNIEXPORT jint JNICALL Java_de_norneza_Jni_lGV(JNIEnv *env, jclass cls, jint volt) {
	return voltage(volt);
}

/* a step outside the range is ignored */
JNIEXPORT void JNICALL Java_de_norneza_Jni_lSCCS(JNIEnv *env, jclass cls, jint clock) {
	if (clock >= 0 && clock <= MAX_CLOCK_STEP) {
		clockStep = clock;
	}
}

JNIEXPORT void JNICALL Java_de_norneza_Jni_lSCVS(JNIEnv *env, jclass cls, jint volt) {
	if (volt >= 0 && volt <= MAX_VOLT_STEP) {
		voltStep = volt;
	}
}
