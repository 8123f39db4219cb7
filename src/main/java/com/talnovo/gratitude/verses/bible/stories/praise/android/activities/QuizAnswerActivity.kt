/*
 * Runs a multiple-choice quiz of QUESTION_COUNT questions taken from the shared gQuizList, either
 * from one category or shuffled across all of them. The adapter reports each chosen answer back
 * here: a correct answer raises mScore and launches confetti. The button calls doNext, which
 * advances mPosition and redraws through refreshPage; after the last question it shows the final
 * score. Meanwhile an interstitial ad loads with a limited number of retries, and dismissing that
 * ad may offer a one-time subscription prompt.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.activities

import android.graphics.Color
import android.net.Uri
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.talnovo.gratitude.verses.bible.stories.praise.android.R
import com.talnovo.gratitude.verses.bible.stories.praise.android.adapters.QuizAnswerAdapter
import com.talnovo.gratitude.verses.bible.stories.praise.android.databinding.ActivityQuizAnswerBinding
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogs.AlertDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.dialogs.ConfirmDialog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gQuizList
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gSubscriptionPrompt
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.gotoActivity
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.myLog
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.needShowAd
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showImage
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.showToasty
import com.talnovo.gratitude.verses.bible.stories.praise.android.global.EXTRA_CATEGORY
import com.talnovo.gratitude.verses.bible.stories.praise.android.structures.QuizInfo
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import java.util.Locale
import kotlin.random.Random

class QuizAnswerActivity : BaseActivity<ActivityQuizAnswerBinding>(ActivityQuizAnswerBinding::inflate) {
    /**
     * Created in initView before refreshPage first calls setData on it.
     */
    private lateinit var mAdapter: QuizAnswerAdapter
    private val mQuizList = mutableListOf<QuizInfo>()
    /**
     * Index into mQuizList of the question on screen. doNext pushes it one past the end to signal
     * that the quiz is over.
     */
    private var mPosition = 0
    private var mScore = 0
    private var interstitial: InterstitialAd? = null
    /**
     * Reload attempts left after failed ad loads. It starts at 5, so one first try plus five
     * retries gives at most six loads for this screen.
     */
    private var adCount = 5

    override fun initView() {
        val category = intent.getStringExtra(EXTRA_CATEGORY)
        if (category.isNullOrEmpty()) {
            showToasty(this, R.string.invalid_info)
            finish()
            return
        }
        // The "Random" quiz mixes all categories. Its background uses the category of one randomly
        // picked entry in gQuizList, which need not be among the chosen questions.
        if (category == "Random") {
            val randomIndex = Random.nextInt(0, gQuizList.size)
            mBinding.txtTitle.text = "Random Quiz"
            val quizzes = gQuizList.shuffled()
            mQuizList.addAll(quizzes.subList(0, QUESTION_COUNT))
            showImage(
                mBinding.imgBackground,
                Uri.parse("file:///android_asset/images/quiz/img-category-${gQuizList[randomIndex].category.lowercase(Locale.ROOT)}.png")
            )
        } else {
            mBinding.txtTitle.text = String.format(Locale.ENGLISH, "%s Quiz", category)
            // Categories are compared in lower case, so an extra of "History" matches quizzes
            // stored as "history".
            val quizzes = gQuizList.filter { it.category == category.lowercase(Locale.ROOT)}
            mQuizList.addAll(quizzes.shuffled().subList(0, QUESTION_COUNT))
            showImage(
                mBinding.imgBackground,
                Uri.parse("file:///android_asset/images/quiz/img-category-${category.lowercase(Locale.ROOT)}.png")
            )
        }

        // The bar counts questions, and refreshPage sets it from 1 up to mQuizList.size as
        // mPosition + 1.
        mBinding.progressBar.max = mQuizList.size
        mAdapter = QuizAnswerAdapter(){
            // The adapter passes back the chosen answer, which is compared with the current
            // question's correct_answer. After any answer, the button changes from Skip to Next,
            // or to End on the last question.
            if (it == mQuizList[mPosition].correct_answer){
                celebrate()
                mScore++
                mBinding.txtScore.text = String.format(Locale.ENGLISH, "Score: %d", mScore)
            }

            mBinding.btnNext.text = if (mPosition == mQuizList.size - 1) "End"
            else "Next"
        }

        mBinding.recyclerView.adapter = mAdapter
        mBinding.btnNext.setOnClickListener{
            doNext()
        }

        refreshPage()
        if (needShowAd())
            interstitial?.show(this)
        loadGoogleAd()
    }

    fun loadGoogleAd(){
        val adRequest: AdRequest = AdRequest.Builder().build()

        // A success stores the ad and attaches callbacks that log each stage of its display. A
        // failure calls this method again while adCount lasts.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                super.onAdLoaded(ad)
                interstitial = ad;
                interstitial?.let {
                    it.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            myLog("InterstitialAd - onAdDismissedFullScreenContent")
                            // Dismissing the ad is the only path in this class that leads to the
                            // subscription prompt.
                            showSubscriptionPrompt()
                        }
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            myLog("InterstitialAd - onAdFailedToShowFullScreenContent : ${adError.message}")
                        }
                        override fun onAdImpression() {
                            super.onAdImpression()
                            myLog("InterstitialAd - onAdImpression")
                        }
                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            myLog("InterstitialAd - onAdShowedFullScreenContent")
                        }
                    }
                }
                // The ad due on opening shows once it has loaded, as it is still null in onCreate.
                if (needShowAd()) interstitial?.show(this@QuizAnswerActivity)
            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                if (adCount > 0) {
                    adCount--;
                    loadGoogleAd()
                }
                myLog("InterstitialAd Error - Domain: ${adError.domain}, Code: ${adError.code}, message: ${adError.message}")
            }
        })
    }

    private fun showSubscriptionPrompt() {
        // gSubscriptionPrompt is shared state. Once it is set, this method no longer offers the
        // upgrade.
        if (!gSubscriptionPrompt) {
            val confirmDialog = ConfirmDialog("Upgrade to Pro and never see another Ad again!") {
                gotoActivity(this, SubscriptionActivity::class.java)
            }
            confirmDialog.show(supportFragmentManager, confirmDialog.tag)
            gSubscriptionPrompt = true
        }
    }

    private fun refreshPage(){
        val total = mQuizList.size
        // Guards against an index outside the list, such as when the list is empty. A toast is
        // shown and the page is left unchanged.
        if (mPosition < 0 || mPosition >= total) {
            showToasty(this, R.string.alert_unknown_error)
            return
        }

        val quiz = mQuizList[mPosition]
        mBinding.txtProgress.text = String.format(Locale.ENGLISH, "Question %d/%d", mPosition + 1, mQuizList.size)
        mBinding.txtQuestion.text = quiz.question
        mBinding.progressBar.progress = mPosition + 1
        // Each new question starts with Skip, so pressing the button before answering moves on
        // without adding to the score.
        mBinding.btnNext.text = "Skip"

        mAdapter.setData(quiz.answers, quiz.correct_answer)
    }

    private fun celebrate(){
        mBinding.konfettiView.build()
            .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
            .setDirection(0.0, 359.0)
            .setSpeed( 1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(12))
            .setPosition( -50f, mBinding.konfettiView.width + 50f, -50f, -50f)
            .streamFor(300, 5000L)
    }

    private fun doNext(){
        mPosition++

        if (mPosition < mQuizList.size) {
            refreshPage()
            // After moving onto the last index, e.g. position 49 of 50, the button reads End
            // before any answer, overriding the Skip that refreshPage set.
            if (mPosition == mQuizList.size - 1) {
                mBinding.btnNext.text = "End"
            }
        } else {
            val alertDialog = AlertDialog.newInstance(
                String.format(Locale.ENGLISH, "You've finished your quiz.\nYour score is %d point%s", mScore, if (mScore > 1) "s" else "")
            ) {
                finish()
            }
            alertDialog.show(supportFragmentManager, alertDialog.tag)
        }
    }

    /**
     * Leaving mid-quiz asks for confirmation before closing. By contrast, the final-score dialog
     * closes the screen from its own action.
     */
    override fun activityFinish() {
        val confirmDialog = ConfirmDialog(R.string.confirm_quit_quiz) {
            finish()
        }

        confirmDialog.show(supportFragmentManager, confirmDialog.tag)
    }

    companion object {
        /**
         * Every quiz takes exactly this many questions from the shuffled pool through subList.
         */
        const val QUESTION_COUNT = 50
    }
}
