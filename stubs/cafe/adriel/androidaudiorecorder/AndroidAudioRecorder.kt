// Stand-in for AndroidAudioRecorder (cafe.adriel.androidaudiorecorder): starts the recorder screen for result.
package cafe.adriel.androidaudiorecorder

import android.app.Activity
import android.content.Intent
import cafe.adriel.androidaudiorecorder.model.AudioChannel
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate
import cafe.adriel.androidaudiorecorder.model.AudioSource

class AndroidAudioRecorder private constructor(private val activity: Activity) {
    private val intent = Intent(activity, AudioRecorderActivity::class.java)
    private var requestCode = 0

    fun setFilePath(filePath: String) = apply { intent.putExtra(AudioRecorderActivity.EXTRA_PATH, filePath) }
    fun setColor(color: Int) = apply { intent.putExtra(AudioRecorderActivity.EXTRA_COLOR, color) }
    fun setRequestCode(requestCode: Int) = apply { this.requestCode = requestCode }
    fun setSource(source: AudioSource) = apply { intent.putExtra(AudioRecorderActivity.EXTRA_SOURCE, source.source) }
    fun setChannel(channel: AudioChannel) = apply { intent.putExtra(AudioRecorderActivity.EXTRA_CHANNELS, channel.channels) }
    fun setSampleRate(sampleRate: AudioSampleRate) = apply { intent.putExtra(AudioRecorderActivity.EXTRA_RATE, sampleRate.sampleRate) }
    fun setAutoStart(autoStart: Boolean) = apply { intent.putExtra(AudioRecorderActivity.EXTRA_AUTO_START, autoStart) }
    fun setKeepDisplayOn(keepDisplayOn: Boolean) = apply { intent.putExtra(AudioRecorderActivity.EXTRA_KEEP_ON, keepDisplayOn) }

    fun record() = activity.startActivityForResult(intent, requestCode)

    companion object {
        @JvmStatic fun with(activity: Activity) = AndroidAudioRecorder(activity)
    }
}
