/*
 * Shared base for the app's screens. A subclass passes its view binding inflater, and onCreate
 * inflates it, draws edge to edge with the root padded by the system bar insets, keeps the screen
 * on and builds a progress HUD. It routes both system back and the optional back button to
 * activityFinish, and wires optional Terms and Policy links to WebViewActivity. The five tab
 * screens also get a bottom menu that highlights the current tab and switches between them.
 * Subclasses do their own setup in initView, which runs last.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.kaopiz.kprogresshud.KProgressHUD
import com.permissionx.guolindev.PermissionX
import com.talnovo.gratitude.verses.bible.stories.praise.android.App
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogs.ConfirmDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.POLICY_URL
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.TERMS_URL
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gSubscriptionPrompt
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_URL

/**
 * bindingFactory takes the activity's LayoutInflater and returns the binding whose root becomes
 * the content view.
 */
abstract class BaseActivity<BINDING : ViewBinding>(
    val bindingFactory: (LayoutInflater) -> BINDING
) : AppCompatActivity() {
    lateinit var mApp: App
    lateinit var mBinding: BINDING
    /**
     * Built in onCreate with a spinner, 0.6 dim amount and the progress colour, but not shown
     * there.
     */
    lateinit var mKProgressHUD: KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        askForPermissions()
        mApp = application as App
        mBinding = bindingFactory(layoutInflater)
        setContentView(mBinding.root)

        // Set status bar color to transparent, prevent screen dim
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent_color)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // With decor not fitting system windows, content draws under the status and navigation
        // bars, so the listener pads layoutRoot by the bar sizes. For example, a 24 px status bar
        // gives a top padding of 24. Returning CONSUMED stops child views from receiving the same
        // insets. Every layout using this base needs a view with id layoutRoot.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutRoot)) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            WindowInsetsCompat.CONSUMED
        }

        // Initialize common views and functions
        mKProgressHUD = KProgressHUD.create(this, KProgressHUD.Style.SPIN_INDETERMINATE)
            .setDimAmount(0.6f)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.progress_color))

        // Replaces default back handling, so system back does not finish the activity by itself;
        // each subclass decides in activityFinish.
        onBackPressedDispatcher.addCallback {
            activityFinish()
        }

        // btnBack, txtTerms and txtPolicy are optional, hence the safe calls. A layout without
        // them just gets no listener.
        findViewById<AppCompatImageButton>(R.id.btnBack)?.setOnClickListener { activityFinish() }

        findViewById<TextView>(R.id.txtTerms)?.setOnClickListener {
            gotoActivity(this, WebViewActivity::class.java, EXTRA_URL to TERMS_URL)
        }
        findViewById<TextView>(R.id.txtPolicy)?.setOnClickListener {
            gotoActivity(this, WebViewActivity::class.java, EXTRA_URL to POLICY_URL)
        }

        // Initialize bottom menu
        if (this is HomeActivity || this is StoriesActivity || this is JournalActivity || this is BibleActivity || this is MoreActivity) {
            // initBottomMenu looks up layoutMenu1 to layoutMenu5 without null checks, so it runs
            // only for the five screens whose layout has them.
            initBottomMenu()
        }


        // Runs last, so subclasses can rely on mApp, mBinding, mKProgressHUD and the common
        // listeners being set.
        initView()
    }

    private var mPrevBackPressed = 0L

    /**
     * Notification permission is a runtime permission only from Android 13. The request runs on
     * every screen creation, and the result callback is empty, so a denial changes nothing here.
     */
    private fun askForPermissions() {
        // Request notification permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionX.init(this)
                .permissions(Manifest.permission.POST_NOTIFICATIONS)
                .request { allGranted, grantedList, deniedList -> }
        }
    }

    /**
     * The tab for the current screen is drawn at full opacity and the other four at 0.4.
     */
    private fun initBottomMenu() {
        findViewById<LinearLayout>(R.id.layoutMenu1).setOnClickListener { gotoOtherActivity(HomeActivity::class.java) }
        findViewById<LinearLayout>(R.id.layoutMenu2).setOnClickListener { gotoOtherActivity(StoriesActivity::class.java) }
        findViewById<LinearLayout>(R.id.layoutMenu3).setOnClickListener { gotoOtherActivity(JournalActivity::class.java) }
        findViewById<LinearLayout>(R.id.layoutMenu4).setOnClickListener { gotoOtherActivity(BibleActivity::class.java) }
        findViewById<LinearLayout>(R.id.layoutMenu5).setOnClickListener { gotoOtherActivity(MoreActivity::class.java) }

        findViewById<LinearLayout>(R.id.layoutMenu1).alpha = if (this is HomeActivity) 1f else 0.4f
        findViewById<LinearLayout>(R.id.layoutMenu2).alpha = if (this is StoriesActivity) 1f else 0.4f
        findViewById<LinearLayout>(R.id.layoutMenu3).alpha = if (this is JournalActivity) 1f else 0.4f
        findViewById<LinearLayout>(R.id.layoutMenu4).alpha = if (this is BibleActivity) 1f else 0.4f
        findViewById<LinearLayout>(R.id.layoutMenu5).alpha = if (this is MoreActivity) 1f else 0.4f
    }

    /**
     * Tapping the current tab does nothing. Other tabs finish the current screen unless it is
     * HomeActivity, so Home stays at the bottom of the stack. Example: from Stories, tapping
     * Journal leaves Home then Journal.
     */
    private fun gotoOtherActivity(cls: Class<*>) {
        if (this::class.java != cls) {
            if (this !is HomeActivity) finish()
            startActivity(Intent(this, cls))
        }
    }

    /**
     * gSubscriptionPrompt is global, so once any screen shows the prompt, later calls from every
     * screen do nothing while the flag stays true. Confirming opens SubscriptionActivity.
     */
    private fun showSubscriptionPrompt() {
        if (!gSubscriptionPrompt) {
            val promptDialog = ConfirmDialog("Upgrade to Pro and never see another Ad again!") {
                gotoActivity(this, SubscriptionActivity::class.java)
            }
            promptDialog.show(supportFragmentManager, promptDialog.tag)
            gSubscriptionPrompt = true
        }
    }

    /**
     * Called at the end of onCreate for screen-specific setup.
     */
    abstract fun initView()

    /**
     * Called for system back and for the btnBack tap.
     */
    abstract fun activityFinish()
}
