/*
 * Stand-in for the app's native audio engine (the C++ library behind
 * com.belnonia.megapiano.other.InstrumentPlayer's native methods, not in the first commit and served
 * by no registry). It keeps the engine's state instead of driving a sound card: whether the audio
 * stream is set up / started, the WAV assets loaded (each checked as a RIFF/WAVE file with a "fmt "
 * and a "data" chunk), a gain per pad and the notes triggered. EngineProbe's static natives let tests
 * read that state. Built by build/prepare.sh into target/native/libnative-lib.so.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define MAX_PADS 128

typedef struct {
    int pad;
    float gain;
    int channels;
    int sample_rate;
    int bits_per_sample;
    long frames;
} sample_t;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int stream_setup;      /* setupAudioStreamNative ran and no teardown since */
static int stream_started;    /* startAudioStreamNative ran and no teardown since */
static int stream_cpu_ids;
static sample_t *samples;
static int sample_count;
static int sample_capacity;
static float gains[MAX_PADS];
static int gains_ready;
static int pad_playing[MAX_PADS];
static long notes_triggered;
static int last_note = -1;

static void init_gains(void) {
    if (!gains_ready) {
        for (int i = 0; i < MAX_PADS; i++) gains[i] = 1.0f;
        gains_ready = 1;
    }
}

static uint32_t le32(const unsigned char *p) {
    return (uint32_t) p[0] | ((uint32_t) p[1] << 8) | ((uint32_t) p[2] << 16) | ((uint32_t) p[3] << 24);
}

static uint16_t le16(const unsigned char *p) {
    return (uint16_t) (p[0] | (p[1] << 8));
}

/* Parses a RIFF/WAVE file; returns 1 and fills the sample when it is a playable PCM or float WAV. */
static int parse_wav(const unsigned char *data, long size, sample_t *out) {
    if (size < 12 || memcmp(data, "RIFF", 4) != 0 || memcmp(data + 8, "WAVE", 4) != 0) return 0;
    int have_fmt = 0, block_align = 0;
    long pos = 12;
    while (pos + 8 <= size) {
        const unsigned char *chunk = data + pos;
        uint32_t chunk_size = le32(chunk + 4);
        long body = pos + 8;
        if (memcmp(chunk, "fmt ", 4) == 0) {
            if (chunk_size < 16 || body + 16 > size) return 0;
            int format = le16(data + body);
            out->channels = le16(data + body + 2);
            out->sample_rate = (int) le32(data + body + 4);
            block_align = le16(data + body + 12);
            out->bits_per_sample = le16(data + body + 14);
            if (format != 1 && format != 3 && format != 0xFFFE) return 0;
            if (out->channels <= 0 || out->sample_rate <= 0 || block_align <= 0) return 0;
            have_fmt = 1;
        } else if (memcmp(chunk, "data", 4) == 0) {
            if (!have_fmt) return 0;
            long available = size - body;
            long length = (long) chunk_size > available ? available : (long) chunk_size;
            out->frames = length / block_align;
            return 1;
        }
        pos = body + chunk_size + (chunk_size & 1);
    }
    return 0;
}

#define PLAYER(name) Java_com_belnonia_megapiano_other_InstrumentPlayer_##name
#define PROBE(name) Java_com_belnonia_megapiano_other_EngineProbe_##name

JNIEXPORT void JNICALL PLAYER(setupAudioStreamNative)(JNIEnv *env, jobject self, jint cpu_ids) {
    pthread_mutex_lock(&lock);
    init_gains();
    stream_setup = 1;
    stream_cpu_ids = cpu_ids;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL PLAYER(startAudioStreamNative)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    init_gains();
    stream_started = 1;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL PLAYER(teardownAudioStreamNative)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    stream_started = 0;
    stream_setup = 0;
    memset(pad_playing, 0, sizeof pad_playing);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jboolean JNICALL PLAYER(loadWavAssetNative)(JNIEnv *env, jobject self, jbyteArray bytes, jfloat gain, jint pad) {
    if (bytes == NULL) return JNI_FALSE;
    jsize size = (*env)->GetArrayLength(env, bytes);
    jbyte *data = (*env)->GetByteArrayElements(env, bytes, NULL);
    if (data == NULL) return JNI_FALSE;
    sample_t sample = {pad, gain, 0, 0, 0, 0};
    int ok = parse_wav((const unsigned char *) data, size, &sample);
    (*env)->ReleaseByteArrayElements(env, bytes, data, JNI_ABORT);
    if (!ok) return JNI_FALSE;
    pthread_mutex_lock(&lock);
    if (sample_count == sample_capacity) {
        int capacity = sample_capacity ? sample_capacity * 2 : 16;
        sample_t *grown = realloc(samples, (size_t) capacity * sizeof(sample_t));
        if (grown == NULL) {
            pthread_mutex_unlock(&lock);
            return JNI_FALSE;
        }
        samples = grown;
        sample_capacity = capacity;
    }
    samples[sample_count++] = sample;
    pthread_mutex_unlock(&lock);
    return JNI_TRUE;
}

JNIEXPORT void JNICALL PLAYER(unloadWavAssetsNative)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    sample_count = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL PLAYER(trigger)(JNIEnv *env, jobject self, jint note) {
    pthread_mutex_lock(&lock);
    notes_triggered++;
    last_note = note;
    if (note >= 0 && note < MAX_PADS) pad_playing[note] = 1;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jfloat JNICALL PLAYER(getGain)(JNIEnv *env, jobject self, jint pad) {
    pthread_mutex_lock(&lock);
    init_gains();
    float gain = pad >= 0 && pad < MAX_PADS ? gains[pad] : 0.0f;
    pthread_mutex_unlock(&lock);
    return gain;
}

JNIEXPORT void JNICALL PLAYER(setGain)(JNIEnv *env, jobject self, jint pad, jfloat gain) {
    pthread_mutex_lock(&lock);
    init_gains();
    if (pad >= 0 && pad < MAX_PADS) gains[pad] = gain;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL PLAYER(stopPad)(JNIEnv *env, jobject self, jint pad) {
    pthread_mutex_lock(&lock);
    if (pad >= 0 && pad < MAX_PADS) pad_playing[pad] = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jboolean JNICALL PROBE(streamStarted)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    int started = stream_started;
    pthread_mutex_unlock(&lock);
    return started ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jint JNICALL PROBE(loadedAssets)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    int count = sample_count;
    pthread_mutex_unlock(&lock);
    return count;
}

JNIEXPORT jlong JNICALL PROBE(notesTriggered)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    long count = notes_triggered;
    pthread_mutex_unlock(&lock);
    return count;
}

JNIEXPORT jint JNICALL PROBE(lastNote)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    int note = last_note;
    pthread_mutex_unlock(&lock);
    return note;
}

JNIEXPORT void JNICALL PROBE(reset)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    stream_setup = stream_started = 0;
    stream_cpu_ids = 0;
    sample_count = 0;
    gains_ready = 0;
    init_gains();
    memset(pad_playing, 0, sizeof pad_playing);
    notes_triggered = 0;
    last_note = -1;
    pthread_mutex_unlock(&lock);
}
