// Stand-in for AndroidAudioRecorder's recorder screen: records the microphone with MediaRecorder into the given path.
package cafe.adriel.androidaudiorecorder

import android.app.Activity
import android.graphics.Color
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

// Record starts and stops; Done answers RESULT_OK, back leaves RESULT_CANCELED.
class AudioRecorderActivity : Activity() {
    private var recorder: MediaRecorder? = null
    private var seconds = 0
    private lateinit var timeView: TextView
    private lateinit var recordButton: Button
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            timeView.text = "%02d:%02d".format(seconds / 60, seconds % 60)
            seconds++
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra(EXTRA_KEEP_ON, false)) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        timeView = TextView(this).apply { text = "00:00"; textSize = 48f; setTextColor(Color.WHITE); gravity = Gravity.CENTER }
        recordButton = Button(this).apply { text = "Record"; setOnClickListener { if (recorder == null) start() else stop() } }
        val done = Button(this).apply { text = "Done"; setOnClickListener { stop(); setResult(RESULT_OK); finish() } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(intent.getIntExtra(EXTRA_COLOR, Color.BLACK))
            addView(timeView)
            addView(recordButton)
            addView(done)
        })
        if (intent.getBooleanExtra(EXTRA_AUTO_START, false)) start()
    }

    private fun start() {
        @Suppress("DEPRECATION")
        val r = MediaRecorder()
        try {
            r.setAudioSource(intent.getIntExtra(EXTRA_SOURCE, MediaRecorder.AudioSource.MIC))
            // Records MPEG-4 with AAC at 128 kbit/s, while the library's own recorder writes WAV.
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setAudioChannels(intent.getIntExtra(EXTRA_CHANNELS, 1))
            r.setAudioSamplingRate(intent.getIntExtra(EXTRA_RATE, 44100))
            r.setAudioEncodingBitRate(128000)
            r.setOutputFile(intent.getStringExtra(EXTRA_PATH))
            r.prepare()
            r.start()
        } catch (e: Exception) {
            r.release()
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show()
            return
        }
        recorder = r
        seconds = 0
        handler.post(tick)
        recordButton.text = "Stop"
    }

    private fun stop() {
        handler.removeCallbacks(tick)
        recorder?.run {
            try { stop() } catch (e: RuntimeException) { }
            release()
        }
        recorder = null
        recordButton.text = "Record"
    }

    override fun onDestroy() {
        stop()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_PATH = "filePath"
        const val EXTRA_COLOR = "color"
        const val EXTRA_SOURCE = "source"
        const val EXTRA_CHANNELS = "channel"
        const val EXTRA_RATE = "sampleRate"
        const val EXTRA_AUTO_START = "autoStart"
        const val EXTRA_KEEP_ON = "keepDisplayOn"
    }
}
