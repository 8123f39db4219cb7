// Stand-in for AndroidAudioRecorder's model enums (cafe.adriel.androidaudiorecorder.model).
package cafe.adriel.androidaudiorecorder.model

import android.media.MediaRecorder

enum class AudioSource(val source: Int) { MIC(MediaRecorder.AudioSource.MIC), CAMCORDER(MediaRecorder.AudioSource.CAMCORDER) }

enum class AudioChannel(val channels: Int) { STEREO(2), MONO(1) }

enum class AudioSampleRate(val sampleRate: Int) { HZ_48000(48000), HZ_44100(44100), HZ_16000(16000), HZ_8000(8000) }
